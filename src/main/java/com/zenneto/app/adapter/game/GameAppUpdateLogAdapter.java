/*
 * Shows a game's version history in a recycler. Every row uses layout U0 and a
 * GameAppUpdateLogHolder that receives the adapter's GameInfo when it is created.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameAppUpdateLogHolder;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.VersionInfo;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameAppUpdateLogAdapter extends BaseViewAdapter<VersionInfo> {

    public GameInfo gameInfo;

    @Override
    public int resolveViewType(Context context, int position) {
        return R.layout.U0;
    }

    @Override
    public BaseHolder<VersionInfo> getHolder(View view, int viewType) {
        // The GameInfo is read at holder creation, so setGameInfo must come before rows are built.
        return new GameAppUpdateLogHolder(view, this).setGameInfo(gameInfo);
    }

    /**
     * Chainable. Holders created earlier keep the previous value.
     */
    public GameAppUpdateLogAdapter setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }
}
