/*
 * Makes the developer section's title view clickable, so taps reach the holder's onMoreClick
 * through GameDetailPublisherClickListener. It stores no views and binds no data.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoPublisherHolder;

/**
 * 游戏详情-开发商
 */

public class GameDetailPublisherBinder {

    public GameDetailPublisherBinder(GameDetailInfoPublisherHolder holder, View view){

        bindViews(holder, view);

        bindListeners(holder, view);

        bindData(holder, view);
    }

    private void bindListeners(GameDetailInfoPublisherHolder holder, View view) {
        // The layout must contain this title id, or findViewById returns null and
        // setOnClickListener throws a NullPointerException.
        View titleView = view.findViewById(R.id.fragment_game_detail_info_game_recommend_title);
        titleView.setOnClickListener(new GameDetailPublisherClickListener(this, holder));
    }

    private void bindData(GameDetailInfoPublisherHolder holder, View view) {
    }

    private void bindViews(GameDetailInfoPublisherHolder holder, View view) {
    }
}
