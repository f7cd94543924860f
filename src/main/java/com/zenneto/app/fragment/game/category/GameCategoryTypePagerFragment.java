/*
 * Builds a three-tab pager for one category in which every tab is a GameCategoryDetailFragment.
 * Each tab gets the presenter's id, sub id and title-based event names, and the tabs differ only
 * in order_by ("releaseTime", "hot", "score") and flag. setupPages adds the fragments to the
 * presenter in tab order and then points titleArrayRes at the tab-title array, so that array must
 * list titles in the same order. onPageChosen reports each tab switch, tagged with the presenter
 * title and a label for the tab.
 */
package com.zenneto.app.fragment.game.category;

import android.os.Bundle;
import android.view.View;

import app.common.service.ui.stats.CustomListEvents;
import app.game.page.GameCategoryPage;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.model.game.category.GameTagCategoryTypePagerModel;

/**
 * 分类下按最新、热门、口碑排序的分页列表
 */

public class GameCategoryTypePagerFragment extends ViewPagerFragment<GameCategoryPage> implements GameTagCategoryTypePagerModel {
    /**
     * Tab positions follow the order of addFragment calls in setupPages; only the first two
     * positions have named constants.
     */
    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;

    @Override
    public void setupPages() {
        GameCategoryDetailFragment fragment;
        Bundle bundle;
        // Each tab gets a new fragment and a new Bundle, so no arguments are shared between the
        // three pages.
        fragment = new GameCategoryDetailFragment();
        bundle = new Bundle();
        bundle.putString("id", this.presenter.getId());
        bundle.putString("event_id", this.presenter.getEventId());
        bundle.putString("sub_id", this.presenter.getSubId());
        bundle.putString("order_by", "releaseTime");
        bundle.putBoolean("has_title", false);
        bundle.putBoolean("flag", false);
        bundle.putString("event_id", "custom_list");
        // Event names pair the category title with a fixed action label through
        // CustomListEvents.formatPair, so reports can be grouped per category.
        bundle.putString("event_down_name",  CustomListEvents.formatPair(this.presenter.getTitle(), "下载"));
        bundle.putString("event_reverse_name", CustomListEvents.formatPair(this.presenter.getTitle(), "预约"));
        // Merges into the arguments the fragment already holds instead of replacing them;
        // getArguments() must not be null here or this line throws NullPointerException.
        fragment.getArguments().putAll(bundle);
        // The first addFragment call becomes position 0, which onPageChosen treats as the
        // release-time tab.
        this.presenter.addFragment(fragment);
        fragment = new GameCategoryDetailFragment();
        bundle = new Bundle();
        bundle.putString("id", this.presenter.getId());
        bundle.putString("event_id", this.presenter.getEventId());
        bundle.putString("sub_id", this.presenter.getSubId());
        bundle.putString("order_by", "hot");
        bundle.putBoolean("has_title", false);
        // flag is false only for the release-time tab; the "hot" and "score" tabs both pass true.
        bundle.putBoolean("flag", true);
        bundle.putString("event_id", "custom_list");
        bundle.putString("event_down_name",  CustomListEvents.formatPair(this.presenter.getTitle(), "下载"));
        bundle.putString("event_reverse_name", CustomListEvents.formatPair(this.presenter.getTitle(), "预约"));
        fragment.getArguments().putAll(bundle);
        this.presenter.addFragment(fragment);
        fragment = new GameCategoryDetailFragment();
        bundle = new Bundle();
        bundle.putString("id", this.presenter.getId());
        bundle.putString("event_id", this.presenter.getEventId());
        bundle.putString("sub_id", this.presenter.getSubId());
        bundle.putString("order_by", "score");
        bundle.putBoolean("has_title", false);
        bundle.putBoolean("flag", true);
        bundle.putString("event_id", "custom_list");
        bundle.putString("event_down_name",  CustomListEvents.formatPair(this.presenter.getTitle(), "下载"));
        bundle.putString("event_reverse_name", CustomListEvents.formatPair(this.presenter.getTitle(), "预约"));
        fragment.getArguments().putAll(bundle);
        this.presenter.addFragment(fragment);
        // Set after the pages are added; the array's entries label positions 0, 1 and 2 in the
        // same order as the fragments.
        this.titleArrayRes = R.array.game_category_type_tabs;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        tabWidget.setDirty(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_category_type_pager;
    }

    @Override
    public void onPageChosen(int position) {
        // The base pager handles the page change before the tab event is reported; any position
        // other than 0 to 2 reports nothing.
        super.onPageChosen(position);
        if (position == 0) {
            CustomListEvents.trackCustomList(this.presenter.getTitle(), "最新更新");
        } else if (position == 1) {
            CustomListEvents.trackCustomList(this.presenter.getTitle(), "热门推荐");
        } else if (position == 2) {
            CustomListEvents.trackCustomList(this.presenter.getTitle(), "口碑最佳");
        }
    }

    @Override
    public String getPageName() {
        return "GameTagCategoryTypePagerFragment";
    }
}
