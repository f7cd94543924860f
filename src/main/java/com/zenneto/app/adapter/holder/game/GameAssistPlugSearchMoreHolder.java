/*
 * Holds the plugin-search "more" row. Binding only attaches a click listener, which sends taps
 * through the click gate to the callback set with setCallback.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.widget.recycler.BaseHolder;

/**
 * 查看更多(搜索插件)
 */
public class GameAssistPlugSearchMoreHolder extends BaseHolder<BaseBean> {

    /**
     * Stays null until setCallback is called; while null, clicks on the row do nothing.
     */
    public GameAssistPlugSearchMoreCallback callback = null;

    public GameAssistPlugSearchMoreHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public static GameAssistPlugSearchMoreCallback getCallback(GameAssistPlugSearchMoreHolder holder) {
        return holder.callback;
    }

    @Override
    public void bind(BaseBean data, int position) {
        super.bind(data, position);

        // A new listener object is made on each bind, and that listener reads the callback from
        // this holder when clicked.
        itemView.setOnClickListener(new GameAssistPlugSearchMoreHolder$new(this));
    }

    public GameAssistPlugSearchMoreHolder setCallback(GameAssistPlugSearchMoreCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface GameAssistPlugSearchMoreCallback {
        void onMoreClick();
    }

}
