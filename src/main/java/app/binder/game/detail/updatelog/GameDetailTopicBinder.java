/*
 * Stores the topic article title view from the given layout into the holder. The listener and data
 * steps are empty.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoTopicHolder;

/**
 * 游戏详情-专题文章
 */

public class GameDetailTopicBinder {

    public GameDetailTopicBinder(GameDetailInfoTopicHolder holder, View view){

        bindViews(holder, view);

        bindListeners(holder, view);

        bindData(holder, view);
    }

    private void bindListeners(GameDetailInfoTopicHolder holder, View view) {
    }

    private void bindData(GameDetailInfoTopicHolder holder, View view) {
    }

    private void bindViews(GameDetailInfoTopicHolder holder, View view) {
        // Null when the layout lacks this id, since findViewById then finds no match.
        holder.titleView = view.findViewById(R.id.fragment_game_detail_info_topic);
    }
}
