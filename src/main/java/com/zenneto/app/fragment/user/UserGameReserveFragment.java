package com.zenneto.app.fragment.user;

import android.view.View;

import app.ui.account.ReservationListPage;

import com.zenneto.app.fragment.game.GameListFragment;

public class UserGameReserveFragment extends GameListFragment<ReservationListPage> {

    @Override
    public String getPageName() {
        return "UserGameReserveFragment";
    }

    /**
     * Drops the list dividers only after super.onViewReady has set the default ones, as the
     * collect page does after a delete.
     */
    @Override
    public void onViewReady(View v) {
        super.onViewReady(v);
        this.recyclerView.setDividerSize(0);
    }
}
