/*
 * Backs a list of ActivityBean rows with a single layout and a single holder type, so every row is
 * bound by a RecommendActivitySelectionItemHolder that receives this adapter. The view type is
 * never consulted, and the layout id returned here is the same one
 * HomeRecommendCustomLandscapeAdapter uses.
 */
package com.zenneto.app.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendActivitySelectionItemHolder;
import com.zenneto.app.bean.game.activity.ActivityBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomeRecommendActivitySelectionAdapter extends BaseViewAdapter<ActivityBean> {
    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.Q7;
    }

    @Override
    public BaseHolder<ActivityBean> getHolder(View itemView, int viewType) {
        return new RecommendActivitySelectionItemHolder(itemView,this);
    }
}
