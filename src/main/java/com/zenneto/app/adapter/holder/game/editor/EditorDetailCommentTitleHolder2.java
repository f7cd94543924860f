/*
 * Header that lets the user choose a comment order. bind sets the count on orderLayout and
 * installs a listener that forwards each selected order to orderListener. That field is read only
 * when an order is picked, so setOrderListener must have been called before the user taps.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.base.IndexCallback;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.game.recommend.GameArticleCommentOrderLayout;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailCommentTitleHolder2 extends BaseHolder<EditorItemTypeBean<Integer>> {
    @FindView(R.id.y8)
    public GameArticleCommentOrderLayout orderLayout;
    public IndexCallback orderListener;

    public EditorDetailCommentTitleHolder2(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public static IndexCallback getOrderListener(EditorDetailCommentTitleHolder2 holder) {
        return holder.orderListener;
    }

    @Override
    public void bind(EditorItemTypeBean<Integer> data, int position) {
        orderLayout.setListener(new GameArticleCommentOrderLayout.OrderSelectedListener() {
            @Override
            public void onOrderSelected(int order) {
                orderListener.onIndex(order);
            }
        });
        // The count is unboxed from the bound Integer.
        orderLayout.setCount(data.t);
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the holder.
     */
    public EditorDetailCommentTitleHolder2 setOrderListener(IndexCallback orderListener) {
        this.orderListener = orderListener;
        return this;
    }
}
