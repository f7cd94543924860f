/*
 * Binds a level-1 category title in the right-hand list, showing its name, the number of tags
 * under it, and a selected state for the row at the adapter's selectedTagId.
 */
package com.zenneto.app.adapter.holder.game;

import android.graphics.LinearGradient;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameCategoryRightLabelAdapter;
import com.zenneto.app.bean.game.tag.GameTagAllBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class GameCategoryRightLabelTitleHolder extends BaseHolder<GameTagAllBean> {

    @FindView(R.id.hH)
    public TextView titleView;

    @FindView(R.id.iH)
    public TextView countView;

    public GameCategoryRightLabelAdapter rightLabelAdapter;

    public GameCategoryRightLabelTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        rightLabelAdapter = (GameCategoryRightLabelAdapter) adapter;
    }

    public LinearGradient gradient;

    @Override
    public void bind(GameTagAllBean data, int position) {
        super.bind(data, position);

        titleView.setText(data.name);
        // The count is the size of tagList, so tagList must be non-null.
        countView.setText(String.valueOf(data.tagList.size()));

        titleView.setSelected(position == rightLabelAdapter.selectedTagId);
        // When this row is the selected one, selectedIndex is synced to selectedTagId, so the two
        // adapter fields agree once that row has been bound.
        if (position == rightLabelAdapter.selectedTagId) {
            rightLabelAdapter.selectedIndex = rightLabelAdapter.selectedTagId;
        }
    }

}
