/*
 * Shows three lists of games for one publisher id, passed on from the presenter together with the
 * event id. The lists are ordered by release time, popularity and score. Each page is a
 * GamePublisherFragment whose order_by argument picks the sort. The tab titles come from array
 * try__4, so that array's order must follow the order in which the pages are added. The title bar
 * is turned off on every page through has_title false.
 */
package com.zenneto.app.fragment.game.publisher;

import android.os.Bundle;
import android.view.View;

import app.game.page.GameCategoryPage;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.model.game.category.GameTagCategoryTypePagerModel;

public class GamePublisherTypePagerFragment extends ViewPagerFragment<GameCategoryPage>
        implements GameTagCategoryTypePagerModel{

    @Override
    public int getLayoutId() {
        return R.layout.h1;
    }

    @Override
    public void setupPages() {
        // The arguments are merged into each page's existing bundle.
        GamePublisherFragment releaseTimePage = new GamePublisherFragment();
        Bundle releaseTimeArgs = new Bundle();
        releaseTimeArgs.putString("id", presenter.getId());
        releaseTimeArgs.putString("event_id", presenter.getEventId());
        releaseTimeArgs.putString("order_by", "releaseTime");
        releaseTimeArgs.putBoolean("has_title", false);
        releaseTimePage.getArguments().putAll(releaseTimeArgs);
        presenter.addFragment(releaseTimePage);

        GamePublisherFragment hotPage = new GamePublisherFragment();
        Bundle hotArgs = new Bundle();
        hotArgs.putString("id", presenter.getId());
        hotArgs.putString("event_id", presenter.getEventId());
        hotArgs.putString("order_by", "hot");
        hotArgs.putBoolean("has_title", false);
        hotPage.getArguments().putAll(hotArgs);
        presenter.addFragment(hotPage);

        GamePublisherFragment scorePage = new GamePublisherFragment();
        Bundle scoreArgs = new Bundle();
        scoreArgs.putString("id", presenter.getId());
        scoreArgs.putString("event_id", presenter.getEventId());
        scoreArgs.putString("order_by", "score");
        scoreArgs.putBoolean("has_title", false);
        scorePage.getArguments().putAll(scoreArgs);
        presenter.addFragment(scorePage);

        // Titles come from a resource array instead of per-page strings.
        titleArrayRes = R.array.try__4;
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        // Runs after base setup, so tabWidget already exists.
        tabWidget.setDirty(true);
    }

    @Override
    public String getPageName() {
        return "GamePublisherTypePagerFragment";
    }
}
