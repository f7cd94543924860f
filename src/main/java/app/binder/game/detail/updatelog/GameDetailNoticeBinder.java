/*
 * Stores the notice view found in the given layout into the holder. The constructor's listener and
 * data steps do nothing.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoNoticeHolder;

/**
 * 游戏详情-公告
 */

public class GameDetailNoticeBinder {

    public GameDetailNoticeBinder(GameDetailInfoNoticeHolder holder, View view){

        bindViews(holder, view);

        bindListeners(holder, view);

        bindData(holder, view);
    }

    private void bindListeners(GameDetailInfoNoticeHolder holder, View view) {
    }

    private void bindData(GameDetailInfoNoticeHolder holder, View view) {
    }

    private void bindViews(GameDetailInfoNoticeHolder holder, View view) {
        // Left null when the layout has no view with this id.
        holder.noticeView = view.findViewById(R.id.fragment_game_detail_info_notice);
    }
}
