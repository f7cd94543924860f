/*
 * Shows game search results in a recycler. Every row uses layout Z0 and a GameBtSearchItemHolder
 * that receives this adapter.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameBtSearchItemHolder;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameBtSearchAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    @Override
    public int resolveViewType(Context context, int position) {
        return R.layout.Z0;
    }

    @Override
    public BaseHolder<GameInfoAndTagBean> getHolder(View view, int viewType) {
        // One holder type for every view type.
        return new GameBtSearchItemHolder(view, this);
    }
}
