/*
 * Shows GameInfoAndTagBean entries in one row layout, each bound by a
 * GameSpeedRecommendListItemHolder.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameSpeedRecommendListItemHolder;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameSpeedRecommendListAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.B2;
    }

    @Override
    public BaseHolder<GameInfoAndTagBean> getHolder(View view, int viewType) {
        // No item listener is handed to the holder here, unlike in GameSpeedListAdapter.
        return new GameSpeedRecommendListItemHolder(view, this);
    }
}
