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

/**
 * Options are copied into each holder when it is created. Call the setters before the list first
 * binds, because holders already built keep their old values.
 */
public class GameItemHorizontalAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    /**
     * By default only dev-recommend display is on. The ints are passed as 0 and the fragment and
     * decoration as null.
     */
    public boolean selectable = true;
    public boolean bordered = false;
    public boolean compact = false;
    public boolean padded = false;
    public boolean divider = false;
    public int rankOffset = 0;
    public int columns = 0;
    public int padding = 0;
    public GameInfoReceiver decoration = null;
    public Fragment fragment = null;

    public GameItemHorizontalAdapter setDivider(boolean divider) {
        this.divider = divider;
        return this;
    }

    public GameItemHorizontalAdapter setPadded(boolean padded) {
        this.padded = padded;
        return this;
    }

    public GameItemHorizontalAdapter setCompact(boolean compact) {
        this.compact = compact;
        return this;
    }

    @Override
    public BaseHolder<GameInfoAndTagBean> getHolder(View root, int type) {
        // Field names differ from the holder options they feed: selectable→dev recommend,
        // divider→rank, bordered→ellipsis, columns/padding→background
        // resources, decoration→stat helper, padded→extra.
        return new GameItemHorizontalHolder(root, this).setShowDevRecommend(selectable)
                .setShowVersionInfo(compact)
                .setShowRank(divider)
                .setRankOffset(rankOffset)
                .setShowEllipsis(bordered)
                .setFragment(fragment)
                .setBackgroundRes(columns)
                .setFirstBackgroundRes(padding)
                .setStatHelper(decoration)
                .setShowExtra(padded);
    }

    public GameItemHorizontalAdapter setBordered(boolean bordered) {
        this.bordered = bordered;
        return this;
    }

    public GameItemHorizontalAdapter setDecoration(GameInfoReceiver decoration) {
        this.decoration = decoration;
        return this;
    }

    public GameItemHorizontalAdapter setSpanCount(int rankOffset) {
        this.rankOffset = rankOffset;
        return this;
    }

    public GameItemHorizontalAdapter setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GameItemHorizontalAdapter setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public GameItemHorizontalAdapter setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    public GameItemHorizontalAdapter setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    @Override
    public int resolveViewType(Context context, int type) {
        return R.layout.y7;
    }
}
