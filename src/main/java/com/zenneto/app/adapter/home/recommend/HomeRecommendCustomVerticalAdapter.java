/*
 * Binds rows of MultiListBean wrapping HomeIndexAreaItem data, giving every row the same layout
 * and a RecommendCustomVerticalItemHolder built with this adapter. The viewType argument is
 * ignored by both methods, so any type code a row reports gets this single layout.
 */
package com.zenneto.app.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendCustomVerticalItemHolder;
import com.zenneto.app.bean.home.HomeIndexAreaItem;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomeRecommendCustomVerticalAdapter extends BaseViewAdapter<HomeNewRecommendBean.MultiListBean<HomeIndexAreaItem>> {
    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.S7;
    }

    @Override
    public BaseHolder<HomeNewRecommendBean.MultiListBean<HomeIndexAreaItem>> getHolder(View itemView, int viewType) {
        return new RecommendCustomVerticalItemHolder(itemView,this);
    }
}
