/*
 * Supplies the recycler adapter for the activity tag list: every position gets the same layout,
 * and each row is bound by an ActivityTagListHolder that receives this adapter.
 */
package com.zenneto.app.adapter.game.activity;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.activity.ActivityTagListHolder;
import com.zenneto.app.bean.game.activity.ActivityBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

/**
 * 活动标签列表
 */
public class ActivityTagListAdapter extends BaseViewAdapter<ActivityBean> {

    @Override
    public int resolveViewType(Context context, int position) {
        // The position is not checked, so all rows share R.layout.z0.
        return R.layout.z0;
    }

    @Override
    public BaseHolder<ActivityBean> getHolder(View v, int viewType) {
        return new ActivityTagListHolder(v, this);
    }
}
