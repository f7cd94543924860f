/*
 * Renders a native advertisement row in search results from an InformationSelfRenderAdBean. It
 * fills the icon, title and description from the ad response and hands the container, the
 * clickable views and the media view to that response. The list of clickable views is built once
 * in the constructor and reused on every bind.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;

import com.bravonor.adsdk.bean.NativeAdResponse2;
import com.bravonor.adsdk.view.KjMediaView;
import com.bravonor.adsdk.view.KjNativeAdContainer;
import com.zenneto.app.R;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.InformationSelfRenderAdBean;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.text.GameNameTextView;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class GameSearchSelfRenderAdHolder extends BaseHolder<BaseBean> {
    @FindView(R.id.nz)
    public KjNativeAdContainer adContainer;
    @FindView(R.id.xw)
    public GameIconLayout iconLayout;
    @FindView(R.id.yw)
    public GameNameTextView titleView;
    @FindView(R.id.tw)
    public TextView descView;
    @FindView(R.id.vw)
    public GameDownloadHorizontalIBtn actionButton;
    @FindView(R.id.ak)
    public KjMediaView mediaView;

    /**
     * Holds the icon, title, description and action button in that order, and is passed unchanged
     * to bindAdToView on every bind.
     */
    public List<View> clickableViews;

    public GameSearchSelfRenderAdHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Filled once here, so its contents stay the same for the life of the holder.
        clickableViews = new ArrayList<>();
        clickableViews.add(iconLayout);
        clickableViews.add(titleView);
        clickableViews.add(descView);
        clickableViews.add(actionButton);
    }

    @Override
    public void bind(BaseBean bean, int position) {
        super.bind(bean, position);
        // The cast requires the adapter to bind only InformationSelfRenderAdBean here; any other
        // BaseBean throws ClassCastException.
        InformationSelfRenderAdBean renderAdBean = (InformationSelfRenderAdBean) bean;
        NativeAdResponse2 response2 = renderAdBean.nativeAdResponse2;
        // Without a response, nothing on the row is changed or bound.
        if (response2 == null) return;
        String icon = response2.getIconUrl();
        String title = response2.getTitle();
        String desc = response2.getDesc();
        ImageLoader.loadRoundedImage(iconLayout.getBaseIcon(), icon);
        titleView.setText(title);
        descView.setText(desc);
        // The button gets a fixed label rather than one from the ad response.
        actionButton.setText("浏览");
        response2.bindAdToView(adContainer, null, clickableViews);
        response2.bindMediaView(mediaView);
    }
}
