/*
 * One list page of the message pager that shows SystemMsgBean rows through SystemMsgAdapter with
 * row dividers turned off; its "type" and "has_title" arguments are supplied by the parent pager.
 */
package com.zenneto.app.fragment.manager.msg;

import android.view.View;

import app.ui.msg.SystemMsgPage;
import app.ui.message.SystemMessageCallback;

import com.zenneto.app.adapter.manager.SystemMsgAdapter;
import com.zenneto.app.bean.common.SystemMsgBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

/**
 * 消息栏下的一个子页
 *
 */
public class SystemMsgFragment extends RecycleFragment<SystemMsgPage, SystemMsgBean> implements SystemMessageCallback {

    @Override
    public String getPageName() {
        return "SystemMsgFragment";
    }

    @Override
    public void onViewReady(View v) {
        super.onViewReady(v);
        // Set after super.initView so this page's list drops the default 0.5dp dividers.
        recyclerView.setDividerSize(0);
    }

    @Override
    public BaseViewAdapter<SystemMsgBean> createAdapter() {
        // Each call returns a new SystemMsgAdapter for SystemMsgBean rows.
        return new SystemMsgAdapter();
    }
}
