/*
 * Shows games as vertical items, one GameItemVerticalHolder per bean, with every view type
 * inflating the z7 layout.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameItemVerticalHolder;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameItemVerticalAdapter extends BaseViewAdapter<GameInfoAndTagBean> {


    @Override
    public BaseHolder<GameInfoAndTagBean> getHolder(View root, int type) {
        return new GameItemVerticalHolder(root, this);
    }

    @Override
    public int resolveViewType(Context context, int type) {
        return R.layout.z7;
    }
}
