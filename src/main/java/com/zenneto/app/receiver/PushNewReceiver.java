/*
 * Receives JPush SDK callbacks, calls each superclass method first and then only logs the data at
 * error level under the JIGUANG tag. The one callback with logic is onCommandResult: for command
 * code 10000 with extras, it reads a token and a numeric platform code and logs them together.
 */
package com.zenneto.app.receiver;

import android.content.Context;

import app.util.LogUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 *极光接收消息的广播接收器
 */
public class PushNewReceiver extends JPushMessageReceiver {

    public static final String LOG_TAG = "JIGUANG";

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jMessage) {
        super.onAliasOperatorResult(context, jMessage);
        LogUtils.logError(LOG_TAG,"注册以及解除注册别名时回调:"+jMessage.toString());
    }



    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        LogUtils.logError(LOG_TAG,"[onCommandResult] " + cmdMessage);
        // Only command 10000 carrying an extras bundle is inspected further; any other command is
        // just logged above.
        if (cmdMessage != null && cmdMessage.cmd == 10000) {
            if (cmdMessage.extra != null) {
                String mRId = cmdMessage.extra.getString("token");
                String platform = "unkown";
                // Maps the numeric platform code to a label for the log line. Unlisted codes, such
                // as 7, or 0 when the key is absent, keep the "unkown" default.
                switch (cmdMessage.extra.getInt("platform")) {
                    case 1:
                        platform = "小米";
                        break;
                    case 2:
                        platform = "华为";
                        break;
                    case 3:
                        platform = "魅族";
                        break;
                    case 4:
                        platform = "OPPO";
                        break;
                    case 5:
                        platform = "VIVO";
                        break;
                    case 6:
                        platform = "ASUS";
                        break;
                    case 8:
                        platform = "FCM";
                        break;
                }

                LogUtils.logError(LOG_TAG,"获取到 " + platform + " 的token:" + mRId);
            }
        }
    }




    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        // The boolean connection state is logged only; nothing in this class stores it.
        LogUtils.logError(LOG_TAG,"连接极光服务器onConnected:"+b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtils.logError(LOG_TAG,"PushNewReceiver自定义消息onMessage:"+customMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        LogUtils.logError(LOG_TAG,"PushNewReceiver推送通知："+notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        LogUtils.logError(LOG_TAG,"PushNewReceiver打开通知："+notificationMessage.toString());
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        // The registration string is logged as received and not kept.
        LogUtils.logError(LOG_TAG,"注册极光时的回调onRegister"+s);
    }
}
