/*
 * Shows one helper's title in a cell of the horizontal helper strip inside a speed-list row, and
 * hands the bound item to setClickListener, the route by which a tap can reach the helper listener
 * that GameSpeedListItemHolder installs to fetch helper details.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class GameSpeedListHelperHolder extends BaseHolder<GameHelperTypeItemBean> {
    @FindView(R.id.MG)
    public TextView titleView;

    public GameSpeedListHelperHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }


    @Override
    public void bind(GameHelperTypeItemBean item, int position) {
        super.bind(item, position);
        titleView.setText(item.title);
        //点击事件
        setClickListener(item);

    }


}
