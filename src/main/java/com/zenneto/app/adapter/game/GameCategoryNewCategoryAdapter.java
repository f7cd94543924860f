/*
 * Lists games for a category. Every row uses layout y7 and a horizontal game item holder set to
 * hide developer recommendations, show the bespeak control and tags, and use the category name as
 * its sort key.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameItemHorizontalHolder;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameCategoryNewCategoryAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    public String categoryName;

    @Override
    public int resolveViewType(Context context, int position) {
        return R.layout.y7;
    }

    /**
     * Chainable. The name is read when each holder is created, so it must be set before rows are
     * built.
     */
    public GameCategoryNewCategoryAdapter setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    @Override
    public BaseHolder<GameInfoAndTagBean> getHolder(View view, int viewType) {
        // Holder options are fixed for this list, except for the sort key, which comes from
        // categoryName.
        return new GameItemHorizontalHolder(view, this)
                .setShowDevRecommend(false)
                .setShowBespeak(true)
                .setShowTags(true)
                .setSortKey(categoryName);
    }
}
