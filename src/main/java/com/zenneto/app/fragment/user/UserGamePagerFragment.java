/*
 * Builds a two-tab pager of the user's games. The tab titles come from a string array resource.
 * The collected-games page is added before the reserved-games page, and each page has its page
 * loading flag turned off.
 */
package com.zenneto.app.fragment.user;

import app.ui.account.CollectionListPage;
import app.ui.account.ReservationListPage;
import app.ui.base.pager.PagerFragment;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.base.ViewPagerTitleFragment;

public class UserGamePagerFragment extends ViewPagerTitleFragment<PagerFragment> {

    /**
     * Tab indices follow the order in which setupPages adds fragments. Collect is added first, so
     * it is tab 0 and reserve is tab 1; reordering the addFragment calls would break both
     * constants.
     */
    public static final int TAB_COLLECT = 0;

    public static final int TAB_RESERVE = 1;

    @Override
    public String getPageName() {
        return "UserGamePagerFragment";
    }

    @Override
    public void setupPages() {
        titleArrayRes = R.array.user_game_tabs;

        BaseFragment<CollectionListPage> collectFragment = new UserGameCollectFragment();
        collectFragment.setPageLoadingFlag(false);
        presenter.addFragment(collectFragment);

        BaseFragment<ReservationListPage> reserveFragment = new UserGameReserveFragment();
        reserveFragment.setPageLoadingFlag(false);
        presenter.addFragment(reserveFragment);
    }
}
