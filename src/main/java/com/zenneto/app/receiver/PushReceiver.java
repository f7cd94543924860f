/*
 * Handles JPush custom-message broadcasts. The JSON payload is parsed into a PushBean and recorded
 * in the system or user message cache by messageType. The bean then gets a notification id by
 * contentType and is shown as a push notification when a user is logged in. Notification-opened
 * broadcasts are only logged; any other action, or an intent without extras, does nothing.
 */
package com.zenneto.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.cache.message.SystemMessageCache;
import app.cache.message.UserMessageCache;
import push.notification.NotificationHelper;
import app.qqlogin.UserManager;
import app.util.LogUtils;
import app.json.JsonHelper;

import com.zenneto.app.bean.common.PushBean;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        String msgId = intent.getStringExtra("cn.jpush.android.MSG_ID");
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            String json = bundle.getString("cn.jpush.android.MESSAGE");
            LogUtils.logErrorMessage("PushReceiver 接收自定义消息  ="+json);
            PushBean protocolMessage = JsonHelper.getInstance().parseObjectNullable(json, PushBean.class);
            // JSON that is unparseable or missing yields null, and the message is dropped before
            // anything is recorded.
            if (protocolMessage == null) return;
            protocolMessage.pushMsgId = msgId;
            // Only messageType "notice" counts as a system message; anything else, null included,
            // goes to the user cache.
            if ("notice".equals(protocolMessage.messageType)) {
                SystemMessageCache.getInstance().recordMessage(protocolMessage.userId);
            } else {
                UserMessageCache.getInstance().recordMessage(protocolMessage.userId);
            }
            int contentType = protocolMessage.contentType;
            // Types 100000 and 100001 take an id from the clock cast to int, so successive
            // messages get differing ids; each other listed type gets one fixed id.
            if (100000 == contentType) {
                protocolMessage.noticeId = (int) System.currentTimeMillis();
            } else if (100001 == contentType) {
                protocolMessage.noticeId = (int) System.currentTimeMillis();
            } else if (2 == contentType) {
                protocolMessage.noticeId = 3;
            } else if (21 == contentType) {
                protocolMessage.noticeId = 4;
            } else if (22 == contentType) {
                protocolMessage.noticeId = 13;
            } else if (20 == contentType) {
                protocolMessage.noticeId = 12;
            } else if (24 == contentType) {
                protocolMessage.noticeId = 15;
            } else if (5 == contentType) {
                protocolMessage.noticeId = 8;
            } else if (23 == contentType) {
                protocolMessage.noticeId = 14;
            } else {
                // Unlisted types are shown only when the logged-in user's id matches the message
                // userId, ignoring case. Types 1 and 3 get fixed ids, and others keep the parsed
                // noticeId. The return keeps the general display below from running too.
                if (UserManager.getInstance().isLoggedIn() && UserManager.getInstance().getUserId().equalsIgnoreCase(protocolMessage.userId)) {
                    if (1 == contentType) {
                        protocolMessage.noticeId = 5;
                    } else if (3 == contentType) {
                        protocolMessage.noticeId = 6;
                    }
                    NotificationHelper.getInstance().showPushNotification(protocolMessage);
                }
                return;
            }
            if (UserManager.getInstance().isLoggedIn()) {
                NotificationHelper.getInstance().showPushNotification(protocolMessage);
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            String json = bundle.getString("cn.jpush.android.MESSAGE");
            LogUtils.logErrorMessage("PushReceiver 打开通知消息 ="+json);
        }
    }
}
