/*
 * Binds one ActivityBean into a row: banner icon, ad flag, name, a start–end date range, and a
 * status computed by comparing the current clock with the bean's start and end times. Each bind
 * attaches a fresh ActivityTagClickListener carrying this holder and the bean, so a recycled row
 * always opens the item it now shows.
 */
package com.zenneto.app.adapter.holder.game.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;
import app.time.TimeFormatter;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.activity.ActivityBean;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class ActivityTagListHolder extends BaseHolder<ActivityBean> {
    @FindView(R.id.wh)
    public GameIconLayout iconLayout;
    @FindView(R.id.dI)
    public TextView nameText;
    @FindView(R.id.bI)
    public TextView timeText;
    @FindView(R.id.ZH)
    public TextView statusText;

    public ActivityTagListHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ActivityBean bean, int position) {
        super.bind(bean, position);
        ImageLoader.loadWithPlaceholders(iconLayout.getBaseIcon(), bean.banner, 10, R.color.U);
        iconLayout.setAdIconEnabled(bean.isShowAdFlag());
        String time;
        boolean isPlaying;
        String status;
        nameText.setText(bean.name);
        time = TimeFormatter.getInstance().formatDateDotted(bean.startTime) + " - " + TimeFormatter.getInstance().formatDateDotted(bean.endTime);
        timeText.setText(time);
        // Start is inclusive and end exclusive: with startTime 1000 and endTime 2000, curr 1000 is
        // ongoing, curr 2000 is ended and curr 999 is not started. Status is computed only at bind
        // time and is not refreshed while the row stays on screen; statusText is selected only in
        // the ongoing case.
        long curr = System.currentTimeMillis();
        if (curr >= bean.startTime && curr < bean.endTime) {
            isPlaying = true;
            status = "进行中";
        } else if (curr >= bean.endTime) {
            isPlaying = false;
            status = "已结束";
        } else {
            isPlaying = false;
            status = "未开始";
        }
        statusText.setSelected(isPlaying);
        statusText.setText(status);
        itemView.setOnClickListener(new ActivityTagClickListener(this, bean));
    }
}
