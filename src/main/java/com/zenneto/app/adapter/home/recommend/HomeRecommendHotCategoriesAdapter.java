/*
 * Binds HomeIndexAreaItem rows for the hot-categories section with one layout and a
 * RecommendHotCategoriesItemHolder per row. It is the row-level counterpart to the code-3 holder
 * in HomeRecommendAdapter. The view type is not consulted.
 */
package com.zenneto.app.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendHotCategoriesItemHolder;
import com.zenneto.app.bean.home.HomeIndexAreaItem;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomeRecommendHotCategoriesAdapter extends BaseViewAdapter<HomeIndexAreaItem> {
    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.T7;
    }

    @Override
    public BaseHolder<HomeIndexAreaItem> getHolder(View itemView, int viewType) {
        return new RecommendHotCategoriesItemHolder(itemView,this);
    }
}
