/*
 * Shows special category entries from AdItemBean items, one GameSpecialCategoryHolder each, with
 * every view type using the r2 layout.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameSpecialCategoryHolder;
import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

/**
 * 专区
 */
public class GameSpecialCategoryAdapter extends BaseViewAdapter<AdItemBean> {


    @Override
    public BaseHolder<AdItemBean> getHolder(View root, int type) {
        return new GameSpecialCategoryHolder(root, this);
    }

    @Override
    public int resolveViewType(Context context, int type) {
        return R.layout.r2;
    }
}
