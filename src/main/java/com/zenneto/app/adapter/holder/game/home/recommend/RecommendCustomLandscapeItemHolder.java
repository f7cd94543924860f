/*
 * Binds a landscape recommendation card: it loads the item's img into a rounded icon using a
 * placeholder color, shows the item's title, and sets a whole-card ItemClickListener that routes
 * clicks to GameNavigator.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.bean.home.HomeIndexAreaItem;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.lib.views.icon.RoundedCornersIconView;

import ken.android.view.FindView;

public class RecommendCustomLandscapeItemHolder extends BaseHolder<HomeIndexAreaItem> {

    @FindView(R.id.Pg)
    public RoundedCornersIconView icon;
    @FindView(R.id.PG)
    public TextView title;
    public RecommendCustomLandscapeItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(HomeIndexAreaItem data, int position) {
        super.bind(data, position);
        // A fresh image request is issued on every bind with the current item's img.
        new ImageLoader.ImageRequestBuilder()
                .setContext(getContext())
                .setModel(data.img)
                .setImageView(icon)
                .usePlaceholderColor()
                .into2();

        // Visibility is set explicitly on each bind rather than relying on the layout's initial
        // state.
        title.setVisibility(View.VISIBLE);
        title.setText(data.title);

        // Each bind replaces the card's listener, so a click always uses the item last bound.
        itemView.setOnClickListener(new ItemClickListener(this, data));
    }
}
