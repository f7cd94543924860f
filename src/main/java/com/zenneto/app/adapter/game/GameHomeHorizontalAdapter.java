/*
 * Shows games in a horizontal row, one GameHomeHorizontalItemHolder per bean, with every view type
 * inflating the c2 layout.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.home.GameHomeHorizontalItemHolder;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameHomeHorizontalAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    @Override
    public BaseHolder<GameInfoAndTagBean> getHolder(View root, int type) {
        return new GameHomeHorizontalItemHolder(root, this);
    }

    // Same text order as the other game lists: event id, download name, click name.
    public BaseViewAdapter<GameInfoAndTagBean> setup(String eventId, String clickName, String downName) {
        // The last two parameters trade places on the way to setTexts, and the fourth text is
        // empty: setup("e", "c", "d") calls setTexts("e", "d", "c", "").
        return setTexts(eventId, downName, clickName, "");
    }

    @Override
    public int resolveViewType(Context context, int type) {
        return R.layout.c2;
    }
}
