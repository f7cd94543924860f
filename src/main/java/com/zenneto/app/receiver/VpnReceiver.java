/*
 * Adapts VPN service callbacks from VpnTempReceiver to the app. State changes go to
 * VpnSpeedStarter and SpeedStatusNotifier. Connection outcomes are reported through server
 * requests, analytics events and a local log file, and user-facing failures become toasts. The
 * vpnRunning field is set when the VPN reports running and cleared on a stop for a logged-in user,
 * so the helper cache is cleared only on a stop that follows a running report. stopVPNNow is the
 * shared shutdown path, used when the sped-up game closes or the VPN is forcibly stopped.
 */
package com.zenneto.app.receiver;

import android.content.Context;
import android.text.TextUtils;

import app.common.service.ui.InstalledAppManager;
import app.vpn.speed.listener.SpeedStatusNotifier;
import app.vpn.speed.listener.VpnSpeedStarter;
import app.common.service.ui.nav.GameNavigator;
import push.notification.NotificationHelper;
import app.qqlogin.UserManager;
import app.common.service.net.request.ClientPlatformRequest;
import app.common.service.net.request.NodeUnavailableRequest;
import app.common.service.net.request.ServerIdsRequest;
import app.common.service.net.request.UploadStatusRequest;
import app.api.BoosterApi;
import app.common.service.net.response.callback.RequestCallback;
import app.util.DialogMapFactory;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.vpn.util.VpnHelper;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.ui.VpnTempReceiver;
import com.umeng.analytics.MobclickAgent;
import com.zenneto.app.R;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.services.LogService;

import java.util.List;
import java.util.Map;

public class VpnReceiver extends VpnTempReceiver {

    public static final String TAG = VpnReceiver.class.getSimpleName();
    /**
     * Set true by onVPNRunning and reset only in onVPNStop while a user is logged in; it guards
     * the BoosterApi cache clear.
     */
    public boolean vpnRunning;

    @Override
    public void onAckTime(Context context, int time, String gameId) {
        OnAckReceiver.sendAck(context, time, gameId, "vpn");
    }

    @Override
    public void onAppAccountIsLoggedIn(String otherAccount) {
        // Forces a re-login with otherAccount only when a user is currently logged in; with no
        // user, the callback does nothing.
        if (UserManager.getInstance().isLoggedIn()) {
            UserManager.getInstance().forceReLogin(true, otherAccount);
        }
    }


    /**
     * app关闭时，需要把VPN关掉
     */
    @Override
    public void onAppClose(String packageName) {
        super.onAppClose(packageName);
        // Stops the VPN only when it is running and the closed package is the one in the current
        // VPN data; closing any other app leaves it on.
        if (!TextUtils.isEmpty(packageName) && VpnSpeedStarter.getInstance().isRunning()) {
            VPNDataBean bean = VpnSpeedStarter.getInstance().getVPNDataBean();
            if (bean != null && packageName.equals(bean.packageName)) {
                stopVPNNow();
            }
        }
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean status) {
        VpnSpeedStarter.getInstance().onGameSpeedNetStatus(status);
    }

    @Override
    public void onGameSpeedTime(long time) {
        VpnSpeedStarter.getInstance().onGameSpeedTime(time);
    }

    @Override
    public void onStopNetConnectFail() {
        VpnSpeedStarter.getInstance().onStopNetConnectFail();
    }

    @Override
    public void onSwitchVpnConnected(String bean) {
        SpeedStatusNotifier.getInstance().onSwitchSpeedStatus(10);
    }

    @Override
    public void onVPNRunning(Context context, int status) {
        // Marks the run active before forwarding, so a later onVPNStop knows to clear the helper
        // cache.
        vpnRunning = true;
        VpnHelper.getInstance().showMessage(VpnSpeedStarter.getInstance().getIP());
        VpnSpeedStarter.getInstance().onVPNStatusChange(status);
    }

    @Override
    public void onVPNStart(Context context, VPNDataBean bean) {
        Map<String, String> map = DialogMapFactory.createMap();
        map.put("game_id", bean.gameId);
        map.put("ip", bean.ip);
        map.put("serverId", bean.serverId);
        map.put("status", "start");
        // The analytics event id includes the server id, so each server gets its own event:
        // serverId 7 gives speed_server_7.
        String eventId = "speed_server_" + bean.serverId;
        MobclickAgent.onEvent(context, eventId, map);
    }

    @Override
    public void onVPNStatusChange(Context context, int status) {
        VpnSpeedStarter.getInstance().onGameSpeedRunning(5);
    }

    @Override
    public void onVPNStop(Context context, int status, VPNDataBean bean) {
        if (UserManager.getInstance().isLoggedIn()) {
            if (vpnRunning) {
                vpnRunning = false;
                // Cleared once per running period; a later stop with no new onVPNRunning skips it.
                BoosterApi.clearHelperCache();
            }
        }
        VpnSpeedStarter.getInstance().onVPNStatusChange(status);
        if (bean == null) {
            // A stop that arrives without a bean shows a toast.
            ToastUtil.getInstance().showResource(R.string.bf);
        }
    }

    @Override
    public void onVpnConnectFailed(Context context, VPNDataBean bean) {
        ToastUtil.getInstance().showMessage(context.getString(R.string.af));
        // The failure toast shows even without a bean. Only the node-unavailable report needs the
        // bean's user and mapping ids, and it is sent only for a logged-in user.
        if (bean == null) {
            return;
        }
        if (UserManager.getInstance().isLoggedIn()) {
            new NodeUnavailableRequest()
                    .setUserId(bean.userId)
                    .setMappingId(bean.mappingId)
                    .execute();
        }
    }

    @Override
    public void onVpnConnectLog(Context context, String action, String pkgName) {
        try {
            ClientPlatformRequest request = new ClientPlatformRequest(pkgName);
            // The action picks the request path; any other action leaves the path as constructed.
            if ("com.zenneto_VPN_LOG".equals(action)) {
                request.setPath("mu/ccNodes/appClientLog");
            } else if ("com.zenneto_VPN_DOWNLOAD_FAILED".equals(action)) {
                request.setPath("#");
            }
            request.setContext(context).setCallback(new RequestCallback<String>() {
                @Override
                public void onSuccess(EntityResponseBean<String> response) {
                    LogUtils.logDebugMessage("bean=" + response.data);
                }

                @Override
                public void onFailure(EntityResponseBean<String> bean) {
                    LogUtils.logDebugMessage("bean=" + bean.msg);
                }
            }).execute();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onVpnConnectReport(Context context, VPNDataBean bean) {
        if (bean == null) {
            return;
        }
        if (UserManager.getInstance().isLoggedIn()) {
            // domainResult maps to status 1 on success and 0 on failure, and mappingId is sent as
            // the game id.
            new UploadStatusRequest()
                    .setStatus(bean.domainResult ? 1 : 0)
                    .setGameId(bean.mappingId)
                    .setServerId(bean.serverId)
                    .execute();
        }
        // Failed servers are recorded via ServerIdsRequest whatever the login state, and every
        // report is written to the local log.
        if (!bean.domainResult) {
            ServerIdsRequest.addServerId(bean.serverId);
        }
        logConnectResult(context, bean, bean.domainResult);
    }

    @Override
    public void onVpnForcedStopped(String cause) {
        stopVPNNow();
    }

    @Override
    public void onVpnNotification(Context context) {
        try {
            GameSpeedCCBean bean = VpnSpeedStarter.getInstance().parseSpeedGameCC();
            // Opens the speed detail page when the parsed bean has a game id, otherwise calls
            // launchPlugApp; parse errors are caught and printed.
            if (bean.gameId != null) {
                GameNavigator.openSpeedDetail(context, bean, 0);
            } else {
                InstalledAppManager.launchPlugApp(context);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onUpdateVpnServer(List<VPNDataBean> servers, VPNDataBean defaultChoice) {

    }

    @Override
    public void onEventValue(Context context, Map<String, String> map, int value) {

    }

    /**
     * Builds a log entry from ip, port, the masked password, the test result and the success flag,
     * and hands it to LogService to write.
     */
    public static void logConnectResult(Context context, VPNDataBean bean, boolean isSuccess) {
        // the password is masked so that it is not written to the log
        String content = "ip=" + bean.ip
                + "," + "port=" + bean.port
                + "," + "password=" + "***" + "\n";
        content += bean.testResult;
        content += "isSuccess >>>> " + isSuccess;
        LogService.startWrite(context, LogService.buildLog(content));
    }

    @Override
    public void reportConnectToUm(Context context, boolean isSuccess, VPNDataBean bean) {
        try {
            Map<String, String> map = DialogMapFactory.createMap();
            map.put("game_id", bean.gameId);
            map.put("ip", bean.ip);
            map.put("serverId", bean.serverId);
            map.put("status", isSuccess ? "success" : "fail");
            String eventId = "speed_server_" + bean.serverId;
            MobclickAgent.onEvent(context, eventId, map);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shared by onAppClose and onVpnForcedStopped.
     */
    @Override
    public void stopVPNNow() {
        NotificationHelper.getInstance().cancelNotification(7);
        VpnSpeedStarter.getInstance().stopVPN();
    }
}
