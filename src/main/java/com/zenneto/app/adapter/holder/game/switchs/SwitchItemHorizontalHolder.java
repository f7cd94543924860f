/*
 * Binds one switch speed item into a horizontal row. It tags the row view with the item id, loads
 * the rounded icon into the icon layout's base image, fills the name and English-name labels, and
 * hands the whole bean to the speed button. A tap on the row opens the game detail screen for that
 * bean.
 */
package com.zenneto.app.adapter.holder.game.switchs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;
import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class SwitchItemHorizontalHolder extends BaseHolder<SwitchSpeedItemBean> {

    @FindView(R.id.vc)
    public GameIconLayout icon;

    @FindView(R.id.zc)
    public TextView nameText;

    @FindView(R.id.xc)
    public TextView nameEnText;

    @FindView(R.id.s7)
    public GameSpeedLayoutBtn speedBtn;

    public SwitchItemHorizontalHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(SwitchSpeedItemBean bean, int position) {
        super.bind(bean, position);
        // The tag is replaced on every bind, so a recycled row carries the id of its current item
        // rather than the previous one.
        itemView.setTag(bean.getId());
        ImageLoader.loadRoundedImage(icon.getBaseIcon(), bean.getIcon());
        nameText.setText(bean.getName());
        nameEnText.setText(bean.getNameEn());
        speedBtn.bindSwitchBean(bean);
        itemView.setOnClickListener(view -> GameNavigator.openGameDetailFromSwitch(getContext(), bean));
    }
}
