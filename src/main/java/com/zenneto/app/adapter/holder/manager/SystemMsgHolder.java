/*
 * Fills a message row from a SystemMsgBean and makes the row rebroadcast that message's push
 * payload when tapped. bind picks one of two presentations by the push message type. A notice gets
 * a bold title, its body text and a hidden badge. Any other type shows the message content in the
 * title slot (up to five lines) and the reply text below it (up to two lines). Both paths set
 * nickname, time and avatar, each with a different image loader call.
 */
package com.zenneto.app.adapter.holder.manager;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;
import app.time.TimeFormatter;
import push.notification.NoticeIntents;
import app.util.LogUtils;

import com.zenneto.app.R;
import com.zenneto.app.bean.common.MsgBean;
import com.zenneto.app.bean.common.PushBean;
import com.zenneto.app.bean.common.SystemMsgBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

/**
 * 系统通知模板
 */
public class SystemMsgHolder extends BaseHolder<SystemMsgBean> {
    @FindView(R.id.Tf)
    public ImageView avatarView;
    @FindView(R.id.Uf)
    public TextView nicknameView;
    @FindView(R.id.Vf)
    public TextView badgeView;
    @FindView(R.id.Wf)
    public TextView timeView;
    @FindView(R.id.Xf)
    public TextView titleView;
    @FindView(R.id.Sf)
    public TextView contentView;


    public SystemMsgHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);

    }

    @Override
    public void bind(SystemMsgBean bean, int position) {
        super.bind(bean, position);


        timeView.setText(TimeFormatter.getInstance().formatTimeAgo(Long.valueOf(bean.msgBean.createTime)));
        LogUtils.logDebugMessage("bean.userInfo.headIcon=" + bean.userInfo.headIcon);
        // The literal is compared first, so a null messageType takes the else branch rather than
        // throwing.
        if ("notice".equals(bean.msgBean.getPushMsg().messageType)) { //公告
            nicknameView.setText(bean.userInfo.nickName);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setText(bean.msgBean.msgTitle);
            contentView.setText(bean.msgBean.msgContent);
            badgeView.setVisibility(View.GONE);
            ImageLoader.loadWithErrorAndPlaceholder(avatarView, bean.userInfo.headIcon, 0);
        } else {
            nicknameView.setText(bean.userInfo.nickName);
            titleView.setMaxLines(5);
            titleView.setText(bean.msgBean.msgContent);
            contentView.setText(bean.toReplyContent);
            contentView.setMaxLines(2);

            ImageLoader.loadUserAvatar(avatarView, bean.userInfo.headIcon);
        }

        // A fresh listener per bind captures this bean, so a recycled row never fires for the
        // message it showed before.
        itemView.setOnClickListener(new SystemMsgHolder$new(this, bean));
    }
    /**
     * 发送推送消息广播
     */
    public void sendPushBroadcast(MsgBean bean){
        PushBean pushBean = bean.getPushMsg();
        // gameType is written onto the object getPushMsg returns before the intent is built, so
        // the broadcast carries it.
        pushBean.gameType = bean.gameType;
        Intent intent = NoticeIntents.createNoticeIntent("ACTION_PUSH_MSG", pushBean);
        getContext().sendBroadcast(intent);
    }
}
