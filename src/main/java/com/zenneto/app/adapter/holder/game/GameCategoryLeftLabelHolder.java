/*
 * Binds one level-1 category row in the left list and keeps the selection state on the shared
 * GameCategoryLeftLabelAdapter. The row at selectedIndex gets selected, bold text and the selected
 * icon. Every other row gets plain text and the unselected icon. bind then attaches a listener
 * carrying this position. The static getters let that listener reach the holder's adapter, item
 * listener and bound data.
 */
package com.zenneto.app.adapter.holder.game;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;
import app.common.view.adapter.ItemClickListener;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameCategoryLeftLabelAdapter;
import com.zenneto.app.bean.game.tag.GameTagAllBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class GameCategoryLeftLabelHolder extends BaseHolder<GameTagAllBean> {

    @FindView(R.id.gH)
    public ImageView iconView;

    @FindView(R.id.hH)
    public TextView titleView;

    public GameCategoryLeftLabelAdapter leftLabelAdapter;

    public GameCategoryLeftLabelHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The adapter is cast here, so this holder works only with a GameCategoryLeftLabelAdapter;
        // any other type throws ClassCastException.
        leftLabelAdapter = (GameCategoryLeftLabelAdapter) adapter;
    }

    public static ItemClickListener getItemClickListener(GameCategoryLeftLabelHolder holder) {
        return holder.itemListener;
    }

    public static GameCategoryLeftLabelAdapter getAdapter(GameCategoryLeftLabelHolder holder) {
        return holder.leftLabelAdapter;
    }

    public static RecyclerView.Adapter getRecyclerAdapter(GameCategoryLeftLabelHolder holder) {
        return holder.adapter;
    }

    /**
     * Returns the same adapter object as getRecyclerAdapter.
     */
    public static RecyclerView.Adapter getListAdapter(GameCategoryLeftLabelHolder holder) {
        return holder.adapter;
    }

    public static Object getBoundData(GameCategoryLeftLabelHolder holder) {
        return holder.data;
    }

    @Override
    public void bind(GameTagAllBean data, int position) {
        super.bind(data, position);
        // While the selected row is bound, its position is copied into selectedTagId, so a later
        // click knows which row to refresh as deselected.
        if (position == leftLabelAdapter.selectedIndex) {
            leftLabelAdapter.selectedTagId = leftLabelAdapter.selectedIndex;
        }

        titleView.setText(data.name);
        if (leftLabelAdapter.selectedIndex == position) {
            titleView.setSelected(true);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            ImageLoader.loadWithErrorAndPlaceholder(iconView, data.icon, R.drawable.d4);
        } else {
            titleView.setSelected(false);
            titleView.setTypeface(Typeface.DEFAULT);
            ImageLoader.loadWithErrorAndPlaceholder(iconView, data.unSelectedIcon, R.drawable.c4);
        }

        itemView.setOnClickListener(new GameCategoryLeftLabelHolder$new(this, position));
    }
}
