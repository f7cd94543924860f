/*
 * Abstract broadcast receiver that reads VPN-related intents and passes them to hooks that
 * subclasses implement. onReceive switches on the action string, pulls the matching extras
 * ("data", "status", "time", "package_name") and calls one or more callbacks. Some hooks have
 * empty default bodies. It also keeps a record of the latest session time and game in the default
 * SharedPreferences: time-change broadcasts write it, and the collect-data broadcast reads it,
 * reports the duration through onEventValue when every field is present, and then clears it.
 */
package com.ss.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.util.LogUtils;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class VpnTempReceiver extends BroadcastReceiver {

    public static final String TAG = VpnTempReceiver.class.getSimpleName();

    //ack上报的间隔
    public static final int ACK_TIME = 15;

    /**
     * Writes the elapsed time and the game id, name and package under fixed keys, overwriting the
     * previous record. The long time is narrowed to int, so values above Integer.MAX_VALUE wrap.
     * dataBean must be non-null. apply() commits asynchronously.
     */
    public static void writeUmengVpnTimeLog(Context context, VPNDataBean dataBean, long time) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("time", (int) time).
                putString("game_id", dataBean.gameId).
                putString("game_name", dataBean.name).
                putString("pkg", dataBean.packageName).apply();
    }

    /**
     * Removes the same four keys that writeUmengVpnTimeLog writes, so a later collect-data
     * broadcast finds no session to report.
     */
    public static void clearUmengVpnTimeLog(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .remove("time")
                .remove("game_id")
                .remove("game_name")
                .remove("pkg")
                .apply();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents without an action are ignored.
        if (action == null) return;
        switch (action) {
            case "com.zenneto_VPN_CHANGE_SERVER":
                LogUtils.logInfo(TAG, "ACTION_VPN_CHANGE_SERVER");
                List<VPNDataBean> dataBeanList = intent.getParcelableArrayListExtra("data_list");
                VPNDataBean dataBean = intent.getParcelableExtra("data");
                onUpdateVpnServer(dataBeanList, dataBean);
                break;
            case "com.zenneto_VPN_STATUS_CHANGE":
                // A missing status defaults to 0. A value that matches none of the three status
                // constants reaches no callback.
                int status = intent.getIntExtra("status", 0);
                VPNDataBean mVPNDataBean = intent.getParcelableExtra("data");
                if (VPNStatusHelper.STATUS_RUNNING == status) {

                    onVPNRunning(context, status);

                } else if (VPNStatusHelper.STATUS_STOP == status) {

                    onVPNStop(context, status, mVPNDataBean);

                } else if (VPNStatusHelper.STATUS_START == status) {

                    // Only the START status calls two hooks, onVPNStart and then
                    // onVPNStatusChange. RUNNING and STOP each reach only their own hook.
                    onVPNStart(context, mVPNDataBean);

                    onVPNStatusChange(context, status);
                }
                break;
            case "com.zenneto_VPN_STOP_NOW":
                stopVPNNow();
                break;
            case "com.zenneto_VPN_STOP_NET_CONNECT_FAIL":
                LogUtils.logInfo(TAG, "ACTION_VPN_STOP_NET_CONNECT_FAIL");
                onStopNetConnectFail();
                break;
            case "com.zenneto_VPN_TIME_CHANGE":
                // An absent time extra reads as 0, which also passes the ack check below because 0
                // % 15 == 0.
                long time = intent.getLongExtra("time", 0);
                VPNDataBean timeVPNDataBean = intent.getParcelableExtra("data");
                //做数据统计
                if (timeVPNDataBean != null) {
                    // The stored record is updated only when a bean arrives, but onGameSpeedTime
                    // is called in either case.
                    writeUmengVpnTimeLog(context, timeVPNDataBean, time);
                }

                onGameSpeedTime(time);

                // The ack fires on every multiple of ACK_TIME. For example, time 30 gives 30 % 15
                // == 0, so onAckTime runs, while 31 does not. It also needs a bean with a positive
                // port and a non-empty serverId.
                if (time % ACK_TIME == 0) {
                    if (timeVPNDataBean != null && timeVPNDataBean.port > 0 && !TextUtils.isEmpty(timeVPNDataBean.serverId)) {
                        int port = timeVPNDataBean.port ;
                        onAckTime(context, port, timeVPNDataBean.serverId);
                    }
                }
                break;
            case "com.zenneto_VPN_REPORT":
                LogUtils.logInfoMessage("VPNStatusHelper.ACTION_VPN_REPORT");
                VPNDataBean data = intent.getParcelableExtra("data");
                onVpnConnectReport(context, data);

                break;
            case "com.zenneto_VPN_LOG":
            // Both actions share this handler. The action string is passed on so the subclass can
            // tell them apart.
            case "com.zenneto_VPN_DOWNLOAD_FAILED":
                LogUtils.logInfoMessage("VPNStatusHelper.ACTION_VPN_FAILED");
                String msg = intent.getStringExtra("data");
                onVpnConnectLog(context, action, msg);
                break;
            case "com.zenneto_VPN_CONNECT_FAILED":
                VPNDataBean vpnDataBean = intent.getParcelableExtra("data");
                onVpnConnectFailed(context, vpnDataBean);
                break;
            case "com.zenneto_VPN_NOTIFICATION":
                LogUtils.logDebugMessage("ACTION_VPN_NOTIFICATION");
                onVpnNotification(context);
                break;
            case "com.zenneto_VPN_APP_CLOSE":
                String packageName = intent.getStringExtra("package_name");
                LogUtils.logDebugMessage("ACTION_VPN_APP_CLOSE " + packageName);
                onAppClose(packageName);
                break;
            case "com.zenneto_VPN_APP_ACCOUNT_IS_LOGGED":
                onAppAccountIsLoggedIn(intent.getStringExtra("data"));
                break;
            case "com.zenneto_VPN_PING":
                VPNNetStatusBean mVPNNetStatusBean = intent.getParcelableExtra("data");
                // A ping broadcast without a status bean is dropped.
                if (mVPNNetStatusBean != null) {
                    onGameSpeedNetStatus(mVPNNetStatusBean);
                }
                break;
            case "com.zenneto_VPN_PING_SERVER_START":
                VPNDataBean pingDataBean = intent.getParcelableExtra("data");
                // The ping service starts only when a bean is supplied. Stopping it needs no data.
                if (pingDataBean != null) {
                    PingService.startPingService(context, pingDataBean);
                }
                break;
            case "com.zenneto_VPN_PING_SERVER_STOP":
                PingService.stopPingService(context);
                break;
            case "com.zenneto_VPN_FORCED_STOPPED":
                onVpnForcedStopped(intent.getStringExtra("data"));
                break;
            case "com.zenneto_SWITCH_VPN_CONNECTED":
                onSwitchVpnConnected(intent.getStringExtra("data"));
                break;
            case "com.zenneto_VPN_COLLECT_DATA":
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                int vpnTime = preferences.getInt("time", 0);
                String gameId = preferences.getString("game_id", "");
                String gameName = preferences.getString("game_name", "");
                String packageStr = preferences.getString("pkg", "");
                // Reports only when all four stored values are present. For example, a stored time
                // of 0 (no prior time-change broadcast) skips the report. The map passed on is new
                // and empty.
                if (vpnTime > 0 && !TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(packageStr) && !TextUtils.isEmpty(gameName)) {
                    Map<String, String> reportDuration = new TreeMap<>();
                    onEventValue(context, reportDuration, vpnTime);
                }
                // The record is cleared whether or not it was reported, so each session is counted
                // at most once.
                clearUmengVpnTimeLog(context);
                break;
        }
    }

    /**
     * Receives the stored session duration and the empty map built in onReceive.
     */
    public abstract void onEventValue(Context context, Map<String, String> valueMap, int duration);

    public abstract void onVPNRunning(Context context, int status);

    public abstract void stopVPNNow();

    public abstract void onUpdateVpnServer(List<VPNDataBean> dataBeanList, VPNDataBean dataBean);

    public abstract void onStopNetConnectFail();

    public abstract void onGameSpeedTime(long time);

    public abstract void onVPNStop(Context context, int status, VPNDataBean mVPNDataBean);

    /**
     * Default does nothing. It runs before onVPNStatusChange for the START status.
     */
    public void onVPNStart(Context context, VPNDataBean vpnDataBean) {

    }

    public abstract void onVPNStatusChange(Context context, int status);

    public abstract void onAckTime(Context context, int port, String serverId);

    public void onVpnConnectReport(Context context, VPNDataBean data) {
    }

    public void reportConnectToUm(Context context, boolean success, VPNDataBean dataBean) {
    }

    public abstract void onVpnConnectLog(Context context, String action, String msg);

    public abstract void onVpnConnectFailed(Context context, VPNDataBean vpnDataBean);

    public void onVpnNetStatusCheck(Context context, VPNDataBean dataBean, long delay) {

    }

    /**
     * 通知栏的回调
     */
    public abstract void onVpnNotification(Context context);

    /**
     * Default ignores app-close broadcasts.
     */
    public void onAppClose(String packageName) {
    }

    public abstract void onAppAccountIsLoggedIn(String data);

    public abstract void onVpnForcedStopped(String data);

    public abstract void onGameSpeedNetStatus(VPNNetStatusBean netStatusBean);

    public abstract void onSwitchVpnConnected(String vpnConnectTime);
}
