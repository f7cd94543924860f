/*
 * Lists ApkInfoBean entries, inflating every row from one layout and binding it with a
 * GameSpeedTellUsItemHolder.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameSpeedTellUsItemHolder;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameSpeedTellUsAdapter extends BaseViewAdapter<ApkInfoBean> {

    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.E2;
    }

    @Override
    public BaseHolder<ApkInfoBean> getHolder(View view, int viewType) {
        // Holders get only the view and this adapter; no item listener is attached.
        return new GameSpeedTellUsItemHolder(view, this);
    }
}
