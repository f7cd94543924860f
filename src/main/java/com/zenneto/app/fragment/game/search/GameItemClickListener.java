/*
 * Handles a click on one recommended game tile by opening the game search page with that game's id
 * as the query, then recording a search event. ViewClickAspect.isClickAllowed is asked first,
 * keyed on this listener's toString, and a refusal ends the click. Exceptions from opening the
 * page or recording the event are caught and printed.
 */
package com.zenneto.app.fragment.game.search;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.SearchGameEvents;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.GameInfoAndTagBean;

public class GameItemClickListener implements View.OnClickListener{
    public final GameSearchRecommendListFragment fragment;
    public final GameInfoAndTagBean bean;


    public GameItemClickListener(GameSearchRecommendListFragment fragment, GameInfoAndTagBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if ( ! ViewClickAspect.isClickAllowed(this.toString()) ) return;
        try {
            this.openGameDetail(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openGameDetail(View view) {
        // The numeric game id becomes a string query, so the tile leads to search results rather
        // than to a detail page.
        GameNavigator.openGameSearchByQuery(GameSearchRecommendListFragment.activityOf(fragment), String.valueOf(bean.game.id));
        SearchGameEvents.onCatch();
    }
}
