/*
 * Shows one game in a horizontal home row: a rounded icon, tag badges taken from the bean, and the
 * name. It also attaches a click listener that reads this holder's page name and tag through the
 * two static accessors.
 */
package com.zenneto.app.adapter.holder.game.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

/**
 * 主页的某个游戏
 */
public class GameHomeHorizontalItemHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.sb)
    public GameIconLayout iconLayout;

    @FindView(R.id.tb)
    public TextView nameView;

    public GameHomeHorizontalItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    // 供点击监听类访问
    public static String pageNameOf(GameHomeHorizontalItemHolder holder) {
        // Returns the BaseHolder text1 value, which the click listener uses as the page name when
        // it tracks the tap.
        return holder.text1;
    }

    public static String pageTagOf(GameHomeHorizontalItemHolder holder) {
        // Returns text3, which the click listener passes as the tag argument of the tracking
        // event.
        return holder.text3;
    }

    @Override
    public void bind(GameInfoAndTagBean data, int position) {
        super.bind(data, position);

        ImageLoader.loadRoundedImage(iconLayout.getBaseIcon(), data.game.versionInfo.icon);

        iconLayout.bindTagBean(data);
        nameView.setText(data.game.name);

        itemView.setOnClickListener(new GameHomeHorizontalItemHolder$new(this, data));
    }

}
