/*
 * Makes the related-recommendations title clickable, so taps reach the holder's openGameDetail
 * through GameDetailRecommendClickListener. It stores no views and binds no data.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoRecommendHolder;

/**
 * 游戏详情-相关推荐
 */

public class GameDetailRecommendBinder {

    public GameDetailRecommendBinder(GameDetailInfoRecommendHolder holder, View view){

        bindViews(holder, view);

        bindListeners(holder, view);

        bindData(holder, view);
    }

    private void bindListeners(GameDetailInfoRecommendHolder holder, View view) {
        // findViewById returns null when the id is missing, and the setOnClickListener call below
        // needs a non-null view.
        View titleView = view.findViewById(R.id.fragment_game_detail_info_game_interrelated_title);
        titleView.setOnClickListener(new GameDetailRecommendClickListener(this, holder));
    }

    private void bindData(GameDetailInfoRecommendHolder holder, View view) {
    }

    private void bindViews(GameDetailInfoRecommendHolder holder, View view) {
    }
}
