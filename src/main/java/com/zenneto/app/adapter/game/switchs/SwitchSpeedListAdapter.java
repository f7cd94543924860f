package com.zenneto.app.adapter.game.switchs;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.switchs.SwitchSpeedListItemHolder;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

/**
 * Console (switch) games of SwitchSpeedListFragment: every row is the switch-style game row s8
 * bound by SwitchSpeedListItemHolder.
 */
public class SwitchSpeedListAdapter extends BaseViewAdapter<SwitchSpeedItemBean> {

    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.s8;
    }

    @Override
    public BaseHolder<SwitchSpeedItemBean> getHolder(View view, int viewType) {
        return new SwitchSpeedListItemHolder(view, this);
    }
}
