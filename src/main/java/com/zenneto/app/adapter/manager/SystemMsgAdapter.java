/*
 * Shows SystemMsgBean entries with one layout and a SystemMsgHolder per row, built with this
 * adapter. The view type is ignored, so every message is laid out the same way.
 */
package com.zenneto.app.adapter.manager;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.manager.SystemMsgHolder;
import com.zenneto.app.bean.common.SystemMsgBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class SystemMsgAdapter extends BaseViewAdapter<SystemMsgBean> {
    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.i3;
    }

    @Override
    public BaseHolder<SystemMsgBean> getHolder(View itemView, int viewType) {
        return new SystemMsgHolder(itemView,this);
    }
}
