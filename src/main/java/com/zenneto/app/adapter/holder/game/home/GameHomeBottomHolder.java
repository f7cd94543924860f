/*
 * Holds the bottom row of the game home list. It adds nothing to BaseHolder, so the row shows only
 * what its item view already contains.
 */
package com.zenneto.app.adapter.holder.game.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.widget.recycler.BaseHolder;

/**
 * 底部
 */
public class GameHomeBottomHolder extends BaseHolder<BaseBean> {

    public GameHomeBottomHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

}
