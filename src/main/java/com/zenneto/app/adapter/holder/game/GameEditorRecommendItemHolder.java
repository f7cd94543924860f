/*
 * Binds an editor-recommend card. The item view itself must be a GameRecommendView, which receives
 * the bean, and BaseHolder's setClickListener is given the same bean.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.card.GameRecommendView;

import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;
import com.zenneto.app.widget.recycler.BaseHolder;

public class GameEditorRecommendItemHolder extends BaseHolder<GameEditorRecommendBean> {

    public GameEditorRecommendItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameEditorRecommendBean data, int position) {
        super.bind(data, position);

        ((GameRecommendView) itemView).bindGameInfo(data);
        setClickListener(data);
    }
}
