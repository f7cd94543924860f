/*
 * Drives the mixed home recommendation list, where each BaseBean reports its own view-type code.
 * Two matching switch statements turn that code into a layout and a holder class. Codes 0 to 5, 11
 * and 55 get their own holders, and any other code falls back to a default layout bound by an
 * EmptyHolder. A switch listener can be stored on the adapter, and it is handed only to the
 * assist-tools holder when that holder is built.
 */
package com.zenneto.app.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import app.ui.callback.ItemSelectCallback;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendActivityOrCustomLandscapeHolder;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendAssistToolsHolder;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameLandScapeHolder;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameOrCustomVerticalHolder;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendHotCategoriesHolder;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendSlideHolder;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.header.EmptyHolder;

public class HomeRecommendAdapter extends BaseViewAdapter<BaseBean> {

    /**
     * Read only when a code-4 holder is created, so it has to be set before that row is first
     * bound; a null value is passed through unchanged.
     */
    public ItemSelectCallback switchListener;


    @Override
    public int resolveViewType(Context context, int viewType) {
        // Several codes share a layout: 1, 3, 11 and 55 all return Y7, and 2, 4 and 5 return Z7.
        // The holder switch below is what tells those rows apart, so the two switches must stay in
        // step when a code is added.
        switch (viewType) {
            case 0:
                return R.layout.W7;
            case 1:
                return R.layout.Y7;
            case 2:
            case 4:
            case 5:
                return R.layout.Z7;
            case 3:
                return R.layout.Y7;
            case 11:
            case 55:
                return R.layout.Y7;
        }

        return R.layout.I7;
    }

    @Override
    public BaseHolder getHolder(View itemView, int viewType) {
        switch (viewType) {
            case 0:
                return new RecommendSlideHolder(itemView, this);

            case 1:
                return new RecommendGameLandScapeHolder(itemView, this);

            case 2:
                // One holder class serves both codes 2 and 5 and is given the code as its last
                // argument; codes 11 and 55 work the same way with the vertical holder.
                return new RecommendActivityOrCustomLandscapeHolder(itemView, this, 2);

            case 3:
                return new RecommendHotCategoriesHolder(itemView, this);

            case 4:
                return new RecommendAssistToolsHolder(itemView, this).setHandler(switchListener);

            case 5:
                return new RecommendActivityOrCustomLandscapeHolder(itemView, this, 5);

            case 11:
                return new RecommendGameOrCustomVerticalHolder(itemView, this,11);

            case 55:
                return new RecommendGameOrCustomVerticalHolder(itemView, this,55);
        }

        return new EmptyHolder(itemView, this);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so a null entry in items would throw here before
        // any layout is chosen.
        return items.get(position).getViewType();
    }

    /**
     * Returns this adapter so the call can be chained right after construction.
     */
    public HomeRecommendAdapter setSwitchListener(ItemSelectCallback switchListener) {
        this.switchListener = switchListener;
        return this;
    }
}
