/*
 * Click handler for a banner page that starts a game search for the clicked recommendation.
 */
package com.zenneto.app.adapter.game;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.bean.game.speed.GameSpeedItemRecommendBean;

public class ItemClickListener implements View.OnClickListener {
    public final GameSpeedAdImagePagerAdapter adapter;
    public final GameSpeedItemRecommendBean bean;

    public ItemClickListener(GameSpeedAdImagePagerAdapter adapter, GameSpeedItemRecommendBean recommendBean) {
        this.adapter = adapter;
        this.bean = recommendBean;
    }


    @Override
    public void onClick(View v) {
        // The item's gameId is turned into a string and used as the search query, opened from the
        // clicked view's context.
        GameNavigator.openGameSearchByQuery(v.getContext(),String.valueOf(bean.item.gameId));
    }



}
