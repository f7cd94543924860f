/*
 * Lists a game's version history in a recycler page whose adapter is built with the presenter's
 * game info, so the rows are shown for that game.
 */
package com.zenneto.app.fragment.game.detail;

import android.view.View;

import app.core.ui.contract.game.detail.VersionListener;
import app.common.service.report.send.detail.GameVersionFragment;

import com.zenneto.app.adapter.game.GameAppUpdateLogAdapter;
import com.zenneto.app.bean.game.VersionInfo;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

/**
 * 详情，版本更新
 */
public class GameDetailAppUpdateLogFragment extends RecycleFragment<GameVersionFragment, VersionInfo> implements VersionListener {

    @Override
    public String getPageName() {
        return "GameDetailAppUpdateLogFragment";
    }

    @Override
    public BaseViewAdapter<VersionInfo> createAdapter() {
        // The game info is read from the presenter once, when the adapter is created.
        return new GameAppUpdateLogAdapter().setGameInfo(presenter.getGameInfo());
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
    }

}
