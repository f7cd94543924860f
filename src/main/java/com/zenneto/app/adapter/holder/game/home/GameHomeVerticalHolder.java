/*
 * Holds a vertical section row of the game home list. It only passes the view and adapter to
 * BaseHolder and adds no binding of its own.
 */
package com.zenneto.app.adapter.holder.game.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.widget.recycler.BaseHolder;

/**
 * （游戏首页）纵向
 */
public class GameHomeVerticalHolder extends BaseHolder<BaseBean> {

    public GameHomeVerticalHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

}
