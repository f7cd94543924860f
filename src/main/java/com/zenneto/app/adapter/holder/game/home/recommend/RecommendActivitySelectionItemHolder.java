/*
 * Shows one activity banner in a recommend list and ties its tap to the listener that turns the
 * activity into a helper item.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.activity.ActivityBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.lib.views.icon.RoundedCornersIconView;

import ken.android.view.FindView;

public class RecommendActivitySelectionItemHolder extends BaseHolder<ActivityBean> {

    @FindView(R.id.Pg)
    public RoundedCornersIconView bannerView;

    public RecommendActivitySelectionItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ActivityBean data, int position) {
        super.bind(data, position);

        // Loads the banner model into the rounded icon view, using a colour placeholder.
        new ImageLoader.ImageRequestBuilder()
                .setContext(getContext())
                .setModel(data.banner)
                .setImageView(bannerView)
                .usePlaceholderColor()
                .into2();

        // A new listener is made on every bind, so a tap always uses the bean this row currently
        // shows.
        itemView.setOnClickListener(new RecommendActivitySelectionItemHolder$new(this, data));
    }
}
