/*
 * Binds an AdItemBean into a special-category tile. The item view first receives the bean, then
 * the bean's banner is loaded into that same view, then the title is set and the holder's click
 * listener is attached through setClickListener.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.widget.game.category.GameSpecialCategoryItemView;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class GameSpecialCategoryHolder extends BaseHolder<AdItemBean> {

    @FindView(R.id.sc)
    public GameSpecialCategoryItemView categoryView;
    @FindView(R.id.tc)
    public TextView titleView;

    public GameSpecialCategoryHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(AdItemBean bean, int position) {
        super.bind(bean, position);
        categoryView.setAdItem(bean);
        // The banner loads into categoryView itself, after setAdItem, using the holder's context.
        new ImageLoader.ImageRequestBuilder()
                .setContext(getContext())
                .setModel(bean.getBanner())
                .setImageView(categoryView)
                .into2();
        titleView.setText(bean.title);
        setClickListener(bean);
    }
}
