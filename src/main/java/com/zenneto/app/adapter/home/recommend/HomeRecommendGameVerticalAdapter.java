/*
 * Binds rows of MultiListBean wrapping GameInfoAndTagBean data with one layout and a
 * RecommendGameVerticalItemHolder for each row. Neither method consults the view type, so every
 * row in the list is laid out and bound identically.
 */
package com.zenneto.app.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameVerticalItemHolder;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomeRecommendGameVerticalAdapter extends BaseViewAdapter<HomeNewRecommendBean.MultiListBean<GameInfoAndTagBean>> {
    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.V7;
    }

    @Override
    public BaseHolder<HomeNewRecommendBean.MultiListBean<GameInfoAndTagBean>> getHolder(View itemView, int viewType) {
        return new RecommendGameVerticalItemHolder(itemView,this);
    }
}
