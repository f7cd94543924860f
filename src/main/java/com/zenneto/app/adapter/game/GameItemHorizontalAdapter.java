/*
 * Shows game rows on the y7 layout and carries a set of display options into each
 * GameItemHorizontalHolder. The setters only store values and return this; getHolder copies every
 * option into a holder at the moment it is built. Options changed after rows exist therefore leave
 * those rows as they were until new holders are created.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.callback.loop.GameInfoReceiver;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameItemHorizontalHolder;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameItemHorizontalAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    /**
     * By default only dev-recommend display is on. The ints are passed as 0 and the fragment and
     * statHelper as null.
     */
    public boolean showDevRecommend = true;
    public boolean showEllipsis = false;
    public boolean showVersionInfo = false;
    public boolean showExtra = false;
    public boolean showRank = false;
    public int rankOffset = 0;
    /**
     * Android never issues 0 as a resource id, so the default passes no real background to the
     * holder.
     */
    public int backgroundRes = 0;
    /**
     * Given to the holder separately from backgroundRes; 0 by default, like backgroundRes.
     */
    public int firstBackgroundRes = 0;
    public GameInfoReceiver statHelper = null;
    public Fragment fragment = null;

    /**
     * Each setter stores one option for holders built afterwards and returns this so calls can
     * chain.
     */
    public GameItemHorizontalAdapter setShowRank(boolean showRank) {
        this.showRank = showRank;
        return this;
    }

    public GameItemHorizontalAdapter setShowExtra(boolean showExtra) {
        this.showExtra = showExtra;
        return this;
    }

    public GameItemHorizontalAdapter setShowVersionInfo(boolean showVersionInfo) {
        this.showVersionInfo = showVersionInfo;
        return this;
    }

    @Override
    public BaseHolder<GameInfoAndTagBean> getHolder(View root, int type) {
        // Every option is read here, so each holder keeps a snapshot of the adapter's settings
        // taken at creation.
        return new GameItemHorizontalHolder(root, this).setShowDevRecommend(showDevRecommend)
                .setShowVersionInfo(showVersionInfo)
                .setShowRank(showRank)
                .setRankOffset(rankOffset)
                .setShowEllipsis(showEllipsis)
                .setFragment(fragment)
                .setBackgroundRes(backgroundRes)
                .setFirstBackgroundRes(firstBackgroundRes)
                .setStatHelper(statHelper)
                .setShowExtra(showExtra);
    }

    public GameItemHorizontalAdapter setShowEllipsis(boolean showEllipsis) {
        this.showEllipsis = showEllipsis;
        return this;
    }

    public GameItemHorizontalAdapter setStatHelper(GameInfoReceiver statHelper) {
        this.statHelper = statHelper;
        return this;
    }

    public GameItemHorizontalAdapter setRankOffset(int rankOffset) {
        this.rankOffset = rankOffset;
        return this;
    }

    public GameItemHorizontalAdapter setFirstBackgroundRes(int firstBackgroundRes) {
        this.firstBackgroundRes = firstBackgroundRes;
        return this;
    }

    public GameItemHorizontalAdapter setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public GameItemHorizontalAdapter setShowDevRecommend(boolean showDevRecommend) {
        this.showDevRecommend = showDevRecommend;
        return this;
    }

    public GameItemHorizontalAdapter setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    @Override
    public int resolveViewType(Context context, int type) {
        return R.layout.y7;
    }
}
