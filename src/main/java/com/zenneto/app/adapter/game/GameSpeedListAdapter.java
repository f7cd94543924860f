/*
 * Binds GameSpeedItemBean rows to GameSpeedListItemHolder views inflated from a single layout,
 * passing on the adapter's item listener and its multiSelect flag.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameSpeedListItemHolder;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

/**
 * @see R.layout.s2
 */
public class GameSpeedListAdapter extends BaseViewAdapter<GameSpeedItemBean> {

    /**
     * Read only when a holder is created, so changing it affects holders built afterwards, not
     * ones that already exist.
     */
    public boolean multiSelect;

    public GameSpeedListAdapter setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.s2;
    }

    @Override
    public BaseHolder<GameSpeedItemBean> getHolder(View view, int viewType) {
        return new GameSpeedListItemHolder(view, this)
                .setExpanded(multiSelect)
                .setItemListener(itemListener);
    }
}
