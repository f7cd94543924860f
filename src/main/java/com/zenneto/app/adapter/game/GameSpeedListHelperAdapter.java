/*
 * Lists GameHelperTypeItemBean entries, inflating every row from one layout into a
 * GameSpeedListHelperHolder.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameSpeedListHelperHolder;
import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

/**
 * @see com.zenneto.app.R.layout.D7
 */
public class GameSpeedListHelperAdapter  extends BaseViewAdapter<GameHelperTypeItemBean> {

    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.D7;
    }

    @Override
    public BaseHolder<GameHelperTypeItemBean> getHolder(View view, int viewType) {
        // Each holder gets the item listener set on the adapter at the moment the holder is built.
        return new GameSpeedListHelperHolder(view, this)
                .setItemListener(itemListener);
    }
}
