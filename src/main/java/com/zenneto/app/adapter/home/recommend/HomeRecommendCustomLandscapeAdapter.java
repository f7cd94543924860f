/*
 * Binds HomeIndexAreaItem rows with one layout and a RecommendCustomLandscapeItemHolder for every
 * row, ignoring the view type. It shares its layout id with HomeRecommendActivitySelectionAdapter,
 * and only the holder class differs between the two.
 */
package com.zenneto.app.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendCustomLandscapeItemHolder;
import com.zenneto.app.bean.home.HomeIndexAreaItem;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomeRecommendCustomLandscapeAdapter extends BaseViewAdapter<HomeIndexAreaItem> {
    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.Q7;
    }

    @Override
    public BaseHolder<HomeIndexAreaItem> getHolder(View itemView, int viewType) {
        return new RecommendCustomLandscapeItemHolder(itemView,this);
    }
}
