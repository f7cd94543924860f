package com.zenneto.app.fragment.game.publisher;

import android.os.Bundle;
import android.view.View;

import app.game.page.GameCategoryPage;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.model.game.category.GameTagCategoryTypePagerModel;

/**
 * Per-publisher pager with three fixed sort orders of the same list.
 */
public class GamePublisherTypePagerFragment extends ViewPagerFragment<GameCategoryPage>
        implements GameTagCategoryTypePagerModel{

    @Override
    public int getLayoutId() {
        return R.layout.h1;
    }

    @Override
    public void setupPages() {
        // All three pages share the publisher id and event id. They differ only in order_by:
        // releaseTime, hot and score, in that order.
        GamePublisherFragment categoryPage = new GamePublisherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", presenter.getId());
        bundle.putString("event_id", presenter.getEventId());
        bundle.putString("order_by", "releaseTime");
        bundle.putBoolean("has_title", false);
        categoryPage.getArguments().putAll(bundle);
        presenter.addFragment(categoryPage);

        GamePublisherFragment categoryPage1 = new GamePublisherFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("id", presenter.getId());
        bundle1.putString("event_id", presenter.getEventId());
        bundle1.putString("order_by", "hot");
        bundle1.putBoolean("has_title", false);
        categoryPage1.getArguments().putAll(bundle1);
        presenter.addFragment(categoryPage1);

        GamePublisherFragment categoryPage2 = new GamePublisherFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("id", presenter.getId());
        bundle2.putString("event_id", presenter.getEventId());
        bundle2.putString("order_by", "score");
        bundle2.putBoolean("has_title", false);
        categoryPage2.getArguments().putAll(bundle2);
        presenter.addFragment(categoryPage2);

        // Tab titles come from this array resource, and its entries must follow the page order
        // above.
        titleArrayRes = R.array.try__4;
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        tabWidget.setDirty(true);
    }

    @Override
    public String getPageName() {
        return "GamePublisherTypePagerFragment";
    }
}
