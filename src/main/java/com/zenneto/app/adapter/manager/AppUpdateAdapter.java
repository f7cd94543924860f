/*
 * Lists GameInfoAndTagBean entries for the update screen, giving every row the same layout and an
 * AppUpdateItemHolder built with this adapter; the view type is never read.
 */
package com.zenneto.app.adapter.manager;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.manager.AppUpdateItemHolder;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class AppUpdateAdapter extends BaseViewAdapter<GameInfoAndTagBean> {
    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.G2;
    }

    @Override
    public BaseHolder<GameInfoAndTagBean> getHolder(View itemView, int viewType) {
        return new AppUpdateItemHolder(itemView, this);
    }
}
