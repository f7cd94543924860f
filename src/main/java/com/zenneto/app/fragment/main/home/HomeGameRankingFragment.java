/*
 * Game section of the home pager: a nested view pager of four HomeFragment pages, added to the
 * presenter in this order: a recommended list (type 3), a hot list (type 2), a ranking list and a
 * badge list. A custom tab strip and the pager are kept in step both ways. Tab clicks go to
 * onPositionChanged, and page swipes reach onPageSelected, which calls moveToTab.
 */
package com.zenneto.app.fragment.main.home;

import android.os.Bundle;
import android.view.View;

import app.home.RankingListPresenter;
import app.common.view.adapter.ItemClickListener;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.model.home.HomeGameRankingModel;
import com.zenneto.app.widget.custom.PagerTabConstraintLayout;

/**
 * 首页-游戏
 */
public class HomeGameRankingFragment extends ViewPagerFragment<RankingListPresenter> implements HomeGameRankingModel {
    @Override
    public String getPageName() {
        return "HomeGameRankingFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.N2;
    }

    public PagerTabConstraintLayout tabLayout;

    /**
     * Page order fixes tab order, so positions 0 to 3 map to these four blocks. Only the first two
     * carry a type argument. The badge page skips setShowNumber(false), so it keeps the default of
     * showing numbers.
     */
    @Override
    public void setupPages() {
        HomeFragment recommendFragment = new HomeFragment();
        recommendFragment.setPageLoadingFlag(false);
        recommendFragment.setShowNumber(false);
        Bundle recommendData = new Bundle();
        recommendData.putInt("type", 3);
        recommendFragment.setArguments(recommendData);
        presenter.addFragment(recommendFragment);

        HomeFragment hotFragment = new HomeFragment();
        hotFragment.setPageLoadingFlag(false);
        hotFragment.setShowNumber(false);
        Bundle hotData = new Bundle();
        hotData.putInt("type", 2);
        hotFragment.setArguments(hotData);
        presenter.addFragment(hotFragment);

        HomeFragment rankingFragment = new HomeFragment();
        rankingFragment.setPageLoadingFlag(false);
        rankingFragment.setShowNumber(false);
        rankingFragment.setRankingFlag(true);
        rankingFragment.setArguments(new Bundle());
        presenter.addFragment(rankingFragment);

        HomeFragment badgeFragment = new HomeFragment();
        badgeFragment.setPageLoadingFlag(false);
        badgeFragment.setShowBadge(true);
        badgeFragment.setArguments(new Bundle());
        presenter.addFragment(badgeFragment);
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        tabLayout = view.findViewById(R.id.se);
        tabLayout.setSimpleTabListener(new ItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer data) {
                onPositionChanged(position);
            }
        });
        // Starts the tab strip on the first page, matching the first page added in setupPages.
        tabLayout.moveToTab(0);
    }

    /**
     * Runs when the pager changes page, including on swipes; moving the tab here keeps the strip
     * in line with a page reached without a tab click.
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        tabLayout.moveToTab(position);
    }


}
