/*
 * Broadcasts VPN service events to receivers inside this same app. Each send method builds an
 * Intent with one of the ACTION_ constants, attaches its payload under the KEY_ extras, and hands
 * it to sendAppBroadcast, which limits delivery to this app's package. All status changes share
 * ACTION_VPN_STATUS_CHANGE and are told apart by the int under KEY_STATUS; every other event has
 * its own action. ACTION_LIST collects every action constant in one array. sendOpenPackageName is
 * different: it starts LocalVpnService directly instead of broadcasting.
 */
package com.ss.android.helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.ui.LocalVpnService;

import java.util.ArrayList;

public class VPNStatusHelper {
    public static final String TAG = VPNStatusHelper.class.getSimpleName();

    /**
     * Status codes carried under KEY_STATUS. The values do not form a range: no constant equals 4,
     * and START is 5. Receivers must therefore compare against these constants rather than test
     * bounds.
     */
    public static final int STATUS_IDE = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_STOP = 3;
    public static final int STATUS_START = 5;
    public static final int SWITCH_STATUS_SUCCESS = 10;

    /**
     * Sender and receivers must use the same key and the same type for each payload. KEY_TIME
     * carries a long. KEY_DATA carries a VPNDataBean, a VPNNetStatusBean or a String, depending on
     * the action.
     */
    public static final String KEY_DATA_LIST = "data_list";
    public static final String KEY_DATA = "data";
    public static final String KEY_STATUS = "status";
    public static final String KEY_TIME = "time";
    public static final String KEY_PKG = "pkg";
    public static final String KEY_GAME_ID = "game_id";
    public static final String KEY_GAME_NAME = "game_name";

    /**
     * Action strings. sendAppBroadcast sets this app's package on each Intent, so these actions
     * only reach this app's receivers.
     */
    public static final String ACTION_VPN_STATUS_CHANGE = "com.zenneto_VPN_STATUS_CHANGE"; // 状态变化
    public static final String ACTION_VPN_TIME_CHANGE = "com.zenneto_VPN_TIME_CHANGE"; // 时间
    public static final String ACTION_VPN_CHANGE_SERVER = "com.zenneto_VPN_CHANGE_SERVER"; // 切换服务器
    public static final String ACTION_VPN_ACK = "com.zenneto_VPN_ACK";

    public static final String ACTION_VPN_STOP_NOW = "com.zenneto_VPN_STOP_NOW";
    public static final String ACTION_VPN_STOP_NET_CONNECT_FAIL = "com.zenneto_VPN_STOP_NET_CONNECT_FAIL";

    public static final String ACTION_VPN_PING = "com.zenneto_VPN_PING"; // 返回ping
    public static final String ACTION_VPN_PING_SERVER_START = "com.zenneto_VPN_PING_SERVER_START"; // 启动ping
    public static final String ACTION_VPN_PING_SERVER_STOP = "com.zenneto_VPN_PING_SERVER_STOP"; // 停止ping
    public static final String ACTION_VPN_REPORT = "com.zenneto_VPN_REPORT"; // 返回切换服务器状态
    public static final String ACTION_VPN_LOG = "com.zenneto_VPN_LOG";

    public static final String ACTION_VPN_DOWNLOAD_FAILED = "com.zenneto_VPN_DOWNLOAD_FAILED";

    public static final String ACTION_VPN_CONNECT_FAILED = "com.zenneto_VPN_CONNECT_FAILED";
    public static final String ACTION_VPN_NOTIFICATION = "com.zenneto_VPN_NOTIFICATION";

    public static final String ACTION_VPN_COLLECT_DATA = "com.zenneto_VPN_COLLECT_DATA"; // 收集系统数据
    public static final String ACTION_VPN_APP_CLOSE = "com.zenneto_VPN_APP_CLOSE";
    public static final String ACTION_VPN_APP_ACCOUNT_IS_LOGGED = "com.zenneto_VPN_APP_ACCOUNT_IS_LOGGED";

    public static final String ACTION_VPN_FORCED_STOPPED = "com.zenneto_VPN_FORCED_STOPPED";
    public static final String ACTION_SWITCH_VPN_CONNECTED = "com.zenneto_SWITCH_VPN_CONNECTED";

    /**
     * Holds all 19 action constants declared above, in declaration order. A new action that is not
     * added here will be missing from anything built from this array.
     */
    public static final String[] ACTION_LIST = {
            ACTION_VPN_STATUS_CHANGE,
            ACTION_VPN_TIME_CHANGE,
            ACTION_VPN_CHANGE_SERVER,
            ACTION_VPN_ACK,
            ACTION_VPN_STOP_NOW,
            ACTION_VPN_STOP_NET_CONNECT_FAIL,
            ACTION_VPN_PING,
            ACTION_VPN_PING_SERVER_START,
            ACTION_VPN_PING_SERVER_STOP,
            ACTION_VPN_REPORT,
            ACTION_VPN_LOG,
            ACTION_VPN_DOWNLOAD_FAILED,
            ACTION_VPN_CONNECT_FAILED,
            ACTION_VPN_NOTIFICATION,
            ACTION_VPN_COLLECT_DATA,
            ACTION_VPN_APP_CLOSE,
            ACTION_VPN_APP_ACCOUNT_IS_LOGGED,
            ACTION_VPN_FORCED_STOPPED,
            ACTION_SWITCH_VPN_CONNECTED
    };

    public static void sendVPNStop(Context context, VPNDataBean data) {
        sendVPNStatus(context, STATUS_STOP, data);
    }

    public static void sendVPNHasRunning(Context context, VPNDataBean data) {
        sendVPNStatus(context, STATUS_RUNNING, data);
    }

    /**
     * Produces the same status Intent as sendVPNStatus with STATUS_START. Only the order of the
     * two putExtra calls differs, and that has no effect on the Intent.
     */
    public static void sendVPNHasStart(Context context, VPNDataBean data) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_STATUS_CHANGE);
        if (null != data) {
            intent.putExtra(KEY_DATA, data);
        }
        intent.putExtra(KEY_STATUS, STATUS_START);
        sendAppBroadcast(context, intent);
    }

    /**
     * The data argument is optional. When it is null, KEY_DATA is left out entirely, so receivers
     * must cope with a missing bean. The status int is always present.
     */
    public static void sendVPNStatus(Context context, int status, VPNDataBean data) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_STATUS_CHANGE);
        intent.putExtra(KEY_STATUS, status);
        if (null != data) {
            intent.putExtra(KEY_DATA, data);
        }
        sendAppBroadcast(context, intent);
    }

    /**
     * 加速器的运行时间变化
     */
    public static void sendVPNTime(Context context, VPNDataBean data, final long time) {
        // time is stored as a long, so receivers must read it with a long getter. Unlike the
        // status methods, data is put without a null check.
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_TIME_CHANGE);
        intent.putExtra(KEY_TIME, time);
        intent.putExtra(KEY_DATA, data);
        sendAppBroadcast(context, intent);
    }

    /**
     * 切换服务器
     */
    public static void sendVPNChangeServer(Context context, VPNDataBean data, ArrayList<VPNDataBean> list) {
        // Sends the current bean and the candidate server list in one broadcast, under KEY_DATA
        // and KEY_DATA_LIST.
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_CHANGE_SERVER);
        intent.putExtra(KEY_DATA, data);
        intent.putExtra(KEY_DATA_LIST, list);
        sendAppBroadcast(context, intent);
    }

    /**
     * ping已经完成
     */
    public static void sendPingResult(Context context, VPNNetStatusBean netStatusBean) {
        // The bean is dereferenced for this log line before the Intent is built. A null
        // netStatusBean therefore throws here, and nothing is broadcast.
        Log.i(TAG, "sendPingResult" + netStatusBean.getLostPoint() +
                ", " + netStatusBean.getMs() + ", " + netStatusBean.getUpPoint());
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_PING);
        intent.putExtra(KEY_DATA, netStatusBean);
        sendAppBroadcast(context, intent);
    }

    /**
     * Signal-only event: the action string alone is the message, and no extras are attached.
     */
    public static void sendVPNAck(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_ACK);
        sendAppBroadcast(context, intent);
    }

    public static void sendVPNHasStopNow(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_STOP_NOW);
        sendAppBroadcast(context, intent);
    }

    public static void sendVPNHasStopUnConnect(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_STOP_NET_CONNECT_FAIL);
        sendAppBroadcast(context, intent);
    }

    public static void sendVPNPingServerStart(Context context, VPNDataBean dataBean) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_PING_SERVER_START);
        intent.putExtra(KEY_DATA, dataBean);
        sendAppBroadcast(context, intent);
    }

    public static void sendVPNPingServerStop(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_PING_SERVER_STOP);
        sendAppBroadcast(context, intent);
    }

    /**
     * This overload and the String overload below share a name but use different actions. A bean
     * argument broadcasts ACTION_VPN_REPORT; a String argument broadcasts ACTION_VPN_LOG. The
     * argument type decides which receivers see it.
     */
    public static void sendVPNConnectStatus(Context context, VPNDataBean dataBean) {
        Intent intent = new Intent();
        intent.putExtra(KEY_DATA, dataBean);
        intent.setAction(ACTION_VPN_REPORT);
        sendAppBroadcast(context, intent);
    }

    public static void sendVPNConnectStatus(Context context, String data) {
        Log.i(TAG, "sendVPNLog" + data);
        Intent intent = new Intent();
        intent.putExtra(KEY_DATA, data);
        intent.setAction(ACTION_VPN_LOG);
        sendAppBroadcast(context, intent);
    }

    /**
     * Only writes to the log. It builds no Intent, so ACTION_VPN_DOWNLOAD_FAILED is not broadcast
     * from here.
     */
    public static void sendDownloadFailedLog(Context context, String data) {
        Log.i(TAG, "sendDownloadFailedLog" + data);
    }

    public static void sendConnectFailedStatus(Context context, VPNDataBean dataBean) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_CONNECT_FAILED);
        intent.putExtra(KEY_DATA, dataBean);
        sendAppBroadcast(context, intent);
    }

    /**
     * Returns the bare action Intent without sending it and without setting a package. Delivery is
     * left entirely to the caller.
     */
    public static Intent getNotificationIntent() {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_NOTIFICATION);
        return intent;
    }

    /**
     * 发送消息采集数据
     */
    public static void sendVPNCollectDATA(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_COLLECT_DATA);
        sendAppBroadcast(context, intent);
    }

    /**
     * 发送要打开的包名给服务
     *
     * @param context
     * @param pkg
     */
    public static void sendOpenPackageName(Context context, String pkg) {
        // Starts the service directly rather than broadcasting. The explicit component targets
        // LocalVpnService, and "TYPE" set to "open_package_name" marks the kind of request. The
        // package travels under "package_name", not KEY_PKG.
        Intent intent = new Intent(context, LocalVpnService.class);
        intent.putExtra("TYPE", "open_package_name");
        intent.putExtra("package_name", pkg);
        LocalVpnService.startService(context, intent);
    }

    /**
     * 发送app账户是否登录
     */
    public static void sendAppAccountIsLoggedMsg(Context context, String data) {
        // The login state is sent as a String under KEY_DATA, not as a boolean.
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_APP_ACCOUNT_IS_LOGGED);
        intent.putExtra(KEY_DATA, data);
        sendAppBroadcast(context, intent);
    }

    public static void sendForcedStop(Context context, String data) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_FORCED_STOPPED);
        intent.putExtra(KEY_DATA, data);
        sendAppBroadcast(context, intent);
    }

    public static void switchVpnConnected(Context context, String str) {
        Intent intent = new Intent();
        intent.setAction(ACTION_SWITCH_VPN_CONNECTED);
        intent.putExtra(KEY_DATA, str);
        sendAppBroadcast(context, intent);
    }

    /**
     * Pinning the package restricts delivery to receivers in this app. Every method above that
     * broadcasts goes through here, so context must be non-null for all of them.
     */
    private static void sendAppBroadcast(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
