/*
 * Download-list variant of GameSpeedListAdapter that keeps its data and item listener but inflates
 * its own row layout and builds GameSpeedDownloadListItemHolder rows.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameSpeedDownloadListItemHolder;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;

public class GameSpeedDownloadListAdapter extends GameSpeedListAdapter {


    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.I1;
    }

    @Override
    public BaseHolder<GameSpeedItemBean> getHolder(View view, int viewType) {
        // The inherited multiSelect flag is passed as the holder's speeding state here, not as an
        // expanded state.
        return new GameSpeedDownloadListItemHolder(view, this)
                .setSpeeding(multiSelect)
                .setItemListener(itemListener);
    }
}
