/*
 * Shows one category name in a list and highlights it when its position matches the selection
 * shared by every instance. The listener built in bind changes that selection and reaches this
 * holder's adapter, data and item callback through the static accessors.
 */
package com.zenneto.app.adapter.holder.game.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.view.adapter.ItemClickListener;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.home.AssistPlugCategoryItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

/**
 * 辅助插件-分类
 */
public class AssistPlugCategoryHolder extends BaseHolder<AssistPlugCategoryItemBean> {

    /**
     * Static, so one selection covers every holder of this type. As an int field it starts at 0,
     * so the first row shows as selected until a tap changes it.
     */
    public static int selectedPosition; // 选中位置

    @FindView(R.id.iG)
    public TextView nameView;

    public AssistPlugCategoryHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    // 供点击监听类访问
    public static RecyclerView.Adapter adapterOf(AssistPlugCategoryHolder holder) {
        return holder.adapter;
    }

    public static Object itemOf(AssistPlugCategoryHolder holder) {
        return holder.data;
    }

    public static ItemClickListener callbackOf(AssistPlugCategoryHolder holder) {
        return holder.itemListener;
    }

    @Override
    public void bind(AssistPlugCategoryItemBean data, int position) {
        super.bind(data, position);

        nameView.setText(data.name);
        nameView.setSelected(position == selectedPosition);

        itemView.setOnClickListener(new AssistPlugCategoryHolder$new(this, position, data));
    }
}
