/*
 * Adapter for ranking rows that hands two display flags to each HomeRankingItemHolder it creates;
 * every row uses the same layout.
 */
package com.zenneto.app.adapter.home;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomeRankingAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    public boolean showRankNumber = true;
    public boolean bespeakMode = false;

    @Override
    public BaseHolder<GameInfoAndTagBean> getHolder(View view, int viewType) {
        // Flags are copied into the holder when it is created, so set them before holders are
        // made; later changes don't reach existing holders.
        return new HomeRankingItemHolder(view, this).setShowRankNumber(showRankNumber).setBespeakMode(bespeakMode);
    }

    public HomeRankingAdapter setShowRankNumber(boolean showRankNumber) {
        this.showRankNumber = showRankNumber;
        return this;
    }

    public HomeRankingAdapter setBespeakMode(boolean bespeakMode) {
        this.bespeakMode = bespeakMode;
        return this;
    }

    @Override
    public int resolveViewType(Context context, int position) {
        return R.layout.M2;
    }
}
