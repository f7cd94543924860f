/*
 * Builds a two-tab pager of GameReserveItemFragment pages. Each page gets a "type" argument and
 * has_title set to false, and is handed to the presenter; the tab titles come from a string array
 * resource. Once created, the pager registers itself as the application's current fragment, and
 * once its view is ready it resets the toolbar and marks the tab widget dirty. Any options menu
 * item jumps to the reserve tab of the user's game pages.
 */
package com.zenneto.app.fragment.game.reserve;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.ui.reserve.GameReservePagerFragment2;
import app.common.service.report.page.UserCenterActivity;

import com.zenneto.app.R;
import com.zenneto.app.application.AmApplication;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.fragment.user.UserGamePagerFragment;
import com.zenneto.app.model.pager.IViewPagerModel;

public class GameReservePagerFragment extends ViewPagerFragment<GameReservePagerFragment2> implements IViewPagerModel {
    @Override
    public void setupPages() {
        // Tab i gets type mTypes[i], so the first tab loads type 3 and the second loads type 1;
        // the loop bound of 2 has to stay equal to this array's length.
        int[] mTypes = {3, 1};
        this.titleArrayRes = R.array.goto__4;
        for (int i = 0; i < 2; i++) {
            GameReserveItemFragment fragment = new GameReserveItemFragment();
            Bundle args = new Bundle();
            args.putInt("type", mTypes[i]);
            args.putBoolean("has_title", false);
            fragment.setArguments(args);
            this.presenter.addFragment(fragment);
        }
    }

    @Override
    public void onViewReady(View contentView) {
        super.onViewReady(contentView);
        this.actionToolbar.reset();
        this.tabWidget.setDirty(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmApplication.instance.setCurrentFragment(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens the user's reserved games, because the item id is never checked.
        UserCenterActivity.postOpenUserPage(UserGamePagerFragment.TAB_RESERVE);
        return true;
    }

    @Override
    public String getPageName() {
        return "GameReservePagerFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.h2;
    }

    @Override
    public int getMenuRes() {
        return R.menu.default__2;
    }
}
