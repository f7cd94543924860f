/*
 * Finds the scrolling article view in the given layout and keeps it in the holder. Nothing else is
 * bound.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoTopicListHolder;

/**
 * 游戏详情-专题列表
 */

public class GameDetailTopicListBinder {

    public GameDetailTopicListBinder(GameDetailInfoTopicListHolder holder, View view){

        bindViews(holder, view);

        bindListeners(holder, view);

        bindData(holder, view);
    }

    private void bindListeners(GameDetailInfoTopicListHolder holder, View view) {
    }

    private void bindData(GameDetailInfoTopicListHolder holder, View view) {
    }

    private void bindViews(GameDetailInfoTopicListHolder holder, View view) {
        // The lookup searches only under view, so views outside this layout do not affect the
        // holder.
        holder.articleView = view.findViewById(R.id.CustomScrollUpDownArticle);
    }
}
