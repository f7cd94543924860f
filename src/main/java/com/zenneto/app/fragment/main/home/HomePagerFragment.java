/*
 * Top-level home screen: a view pager of recommend, game ranking and online game tabs, plus an
 * assist-plug tab when the config enables it, under an action bar with a search box. setupPages
 * picks the title array to match the tab set, then adds the pages to the presenter in tab order.
 * Tab changes, whether from the pager or from the recommend list's switch callback, go through
 * onPositionChanged, which also sends a stats event. Search and menu actions send their own events
 * before opening screens.
 */
package com.zenneto.app.fragment.main.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.ui.callback.ItemSelectCallback;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.GameEvents;
import app.format.ConfigManager;
import app.home.HomePagerPresenter;
import app.util.ChannelConfig;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.model.home.HomePagerModel;
import com.zenneto.app.widget.toolbar.ActionBarSearchLayout;

import ken.android.view.FindView;

/**
 * 首页
 */
public class HomePagerFragment extends ViewPagerFragment<HomePagerPresenter> implements HomePagerModel {


    public static int TAB_RECOMMEND = 1;
    public static int TAB_RANKING = 2;
    public static int TAB_ONLINE = 3;
    public static int TAB_PLUG;

    @FindView(R.id.b0)
    public ActionBarSearchLayout searchLayout;

    /**
     * Static accessor so the anonymous search listener can reach the host activity field of the
     * enclosing fragment.
     */
    public static Activity getHostActivity(HomePagerFragment fragment) {
        return fragment.activity;
    }

    @Override
    public String getPageName() {
        return "HomePagerFragment";
    }

    @Override
    public void onFirstMenuAction() {
        super.onFirstMenuAction();
        GameEvents.openGameManagement();
    }

    @Override
    public void onThirdMenuAction() {
        super.onThirdMenuAction();
        GameEvents.openSearch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.K2;
    }

    @Override
    public int getDefaultTabIndex() {
        return 0;
    }

    @Override
    public void setupPages() {
        // Read once per setup. The same value chooses both the title array and whether the fourth
        // page is added, so titles and pages are picked together.
        boolean isShowAssistPlug = ConfigManager.getInstance().isShowAssistPlugTab();
        titleArrayRes = isShowAssistPlug ? R.array.break__4 : R.array.catch__3;
        HomeRecommendFragment recommendFragment = new HomeRecommendFragment();
        recommendFragment.setPageLoadingFlag(false);
        Bundle recommendData = new Bundle();
        recommendData.putInt("type", 1);
        recommendFragment.setArguments(recommendData);

        // Lets the recommend list switch the home pager: a position picked inside it goes through
        // onPositionChanged, the same path as a tab change.
        recommendFragment.setItemListener(new ItemSelectCallback() {
            @Override
            public <T> void onItemSelected(int position, T data) {
                onPositionChanged(position);
            }
        });

        presenter.addFragment(recommendFragment);

        HomeGameRankingFragment gameRankingFragment = new HomeGameRankingFragment();
        gameRankingFragment.setPageLoadingFlag(false);
        gameRankingFragment.setArguments(new Bundle());
        presenter.addFragment(gameRankingFragment);

        HomeOnlineGameFragment onlineGameFragment = new HomeOnlineGameFragment();
        onlineGameFragment.setPageLoadingFlag(false);
        onlineGameFragment.setArguments(new Bundle());
        presenter.addFragment(onlineGameFragment);

        //是否显示游戏插件列表
        if (isShowAssistPlug) {
            HomePlugFragment homePlugFragment = new HomePlugFragment();
            homePlugFragment.setPageLoadingFlag(false);
            Bundle pluData = new Bundle();
            pluData.putInt("type", 4);
            homePlugFragment.setArguments(pluData);

            presenter.addFragment(homePlugFragment);
        }

    }


    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        // A keyword tap first runs onThirdMenuAction, which sends the search event, and then opens
        // the search screen with the tapped position as the search type.
        searchLayout.setSearchClickListener(new ActionBarSearchLayout.OnKeywordSelectedListener() {
            @Override
            public void onKeywordSelected(int position) {
                onThirdMenuAction();
                GameNavigator.openSearchWithType(HomePagerFragment.getHostActivity(HomePagerFragment.this), position);
            }
        });
    }

    @Override
    public void onPresenterReady() {
    }

    /**
     * The menu resource depends on the channel's refresh state.
     */
    @Override
    public int getMenuRes() {
        if (ChannelConfig.refreshState()) {
            return R.menu.catch__3;
        } else {
            return R.menu.break__4;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        searchLayout.setThemeColor(0);
    }


    /**
     * Position 3 is the plug tab and sends its own event. Other positions report their title, so
     * position must be within titles. While titles is null, no event is sent.
     */
    @Override
    public void onPositionChanged(int position) {
        super.onPositionChanged(position);

        String[] titles = this.titles;
        if (titles != null) {
            if (position == 3) {
                GameEvents.openAssistiveTools();
            } else {
                GameEvents.searchGame(titles[position]);
            }
        }

    }





}
