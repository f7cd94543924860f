/*
 * Gives every game detail row holder one shared base, bound to GameDetailItemBean, so a single
 * adapter can handle all of them.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;

public class GameDetailBaseItemHolder extends BaseHolder<GameDetailItemBean> {

    public GameDetailBaseItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }
}
