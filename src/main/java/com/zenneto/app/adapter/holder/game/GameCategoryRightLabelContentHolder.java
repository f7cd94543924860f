/*
 * Binds one level-1 category's tag group on the right side by filling a grid with one inflated
 * text chip per GameTagInfo, each chip with its own click listener.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameCategoryRightLabelAdapter;
import com.zenneto.app.bean.game.tag.GameTagAllBean;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.lib.widget.custom.CustomGridLayout;

import java.util.List;

import ken.android.view.FindView;

public class GameCategoryRightLabelContentHolder extends BaseHolder<GameTagAllBean> {

    @FindView(R.id.L8)
    public CustomGridLayout gridLayout;

    public GameCategoryRightLabelAdapter rightLabelAdapter;

    public GameCategoryRightLabelContentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        // Cast so the chip listener can read the adapter's expanded flag; any other adapter type
        // throws ClassCastException here.
        rightLabelAdapter = (GameCategoryRightLabelAdapter) adapter;
    }

    public static GameCategoryRightLabelAdapter getAdapter(GameCategoryRightLabelContentHolder holder) {
        return holder.rightLabelAdapter;
    }

    @Override
    public void bind(GameTagAllBean data, int position) {
        super.bind(data, position);

        List<GameTagInfo> list = data.tagList;
        // Clearing first stops a recycled holder from keeping the chips of its previous data; an
        // empty tagList leaves an empty grid, while a null one throws.
        gridLayout.removeAllViews();
        for (GameTagInfo info : list) {
            TextView tagView = (TextView) ViewUtils.inflateView(getContext(), R.layout.f1);
            tagView.setText(info.name);

            tagView.setOnClickListener(new GameCategoryRightLabelContentHolder$new(this, info));

            gridLayout.addView(tagView);
        }

    }
}
