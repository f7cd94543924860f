/*
 * Binds one assist plugin search result: it shows the plugin name and makes the whole row open the
 * game detail screen.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.search.GameSearchAssistPlugBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class GameAssistPlugSearchHolder extends BaseHolder<GameSearchAssistPlugBean> {

    @FindView(R.id.eG)
    public TextView nameView;

    public GameAssistPlugSearchHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameSearchAssistPlugBean item, int position) {
        super.bind(item, position);
        nameView.setText(item.name);
        // A fresh listener on each bind captures this item, so a recycled row opens the item it
        // currently shows.
        itemView.setOnClickListener(new GameAssistPlugSearchHolder$new(this, item));
    }
}
