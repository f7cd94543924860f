/*
 * Runs one VPN session for a chosen set of apps. A start intent carries a VPNDataBean; the service
 * then goes foreground, builds a tunnel interface limited to the bean's packages, and hands the
 * interface's file descriptor and JSON settings to the native proxy library loaded in the static
 * block. The static entry points protectfd, set4gSockFd and onConnectState reach the live service
 * through the static localVpnService field, and onConnectState turns result codes into changeState
 * calls. changeState keeps the static isRunning flag, the one-second running timer and the
 * VPNStatusHelper broadcasts in step. When needVPN is false, no interface or proxy is started; the
 * service only goes foreground and reports CONNECTED.
 */
package com.ss.android.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import app.util.LogUtils;
import app.util.NetworkUtils;
import app.util.FileUtils2;

import com.speedup.library.R;
import com.ss.android.LocalVPNServiceBinder;
import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.utils.WifiUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LocalVpnService extends VpnService {
    public static final String TAG = LocalVpnService.class.getSimpleName();
    public static final String CHANNEL_ID = "channelId";
    public static final String KEY_TYPE = "TYPE";
    public static final String KEY_START = "start";
    public static final String KEY_STOP = "stop";
    public static final String KEY_DATA = "data";
    public static final String KEY_OPEN_PACKAGE_NAME = "open_package_name";
    public static final String KEY_PACKAGE_NAME = "package_name";
    /**
     * VPN_ADDRESS is added to the interface as a /24 and SWITCH_VPN_ADDRESS as a single /32 host
     * address; VPN_ROUTE with prefix 0 sends all IPv4 traffic of the allowed apps into the tunnel.
     */
    public static final String VPN_ADDRESS = "10.179.21.5";
    public static final String SWITCH_VPN_ADDRESS = "6.6.6.6";

    public static final String VPN_ROUTE = "0.0.0.0";
    public static final String VPN_DNS = "10.179.21.6";
    /**
     * Static, so it is shared by the service instance and the static callbacks. It turns true on
     * the first CONNECTED and false on STOPPED, FORCE_STOPPED or onDestroy. A start intent that
     * arrives while it is true is ignored.
     */
    public static boolean isRunning = false;

    /**
     * State codes passed to changeState. Each code except UPLOAD has its own branch there; UPLOAD
     * falls through all branches and has no effect.
     */
    public class BaseService {
        public static final int CONNECTED = 0; // 已连接
        public static final int STOPPED = 1;
        public static final int STOPPING = 2;
        public static final int FORCE_STOPPED = 3;
        public static final int UPLOAD = 4;
        public static final int FAILED_DOWNLOAD = 5; // 下载失败
        public static final int FAILED_CONNECT = 6; // 连接失败
        public static final int FAILED_CONNECT_BLOCK = 7;
        public static final int FAILED_APP_ACCOUNT_IS_LOGGED = 8;
        public static final int VPN_FORCED_STOPPED = 9;
        public static final int SWITCH_VPN_CONNECTED = 10; // 加速成功
    }

    /**
     * Created lazily by onBind, so every bind gets the same binder instance.
     */
    public LocalVPNServiceBinder mLocalVPNServiceBinder;
    public Context mContext;
    /**
     * Set in onCreate so that static methods such as protectfd and onConnectState can call
     * instance methods. Callers that use it before the service exists get null.
     */
    public static LocalVpnService localVpnService;
    /**
     * Static, so it outlives one start intent. A stop intent and later callbacks use the bean
     * saved by the last accepted start.
     */
    public static VPNDataBean mVPNDataBean;
    public ParcelFileDescriptor vpnInterface = null;
    /**
     * While true, STOPPED, FORCE_STOPPED and STOPPING reports are dropped, and a CONNECTED report
     * skips checkNet and the has-running broadcast. Each start intent and each first CONNECTED
     * clear it.
     */
    public boolean mChangeServer;
    public Timer mTimer;
    /**
     * Whole seconds since the session connected. The timer thread increments it, and each stop
     * resets it to 0.
     */
    public long mRunningTme;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        localVpnService = this;
        // The channel has to exist before startForeground posts a notification on API 26 and up.
        createNotificationChannel(this);
        try {
            // A failure to start SwitchService is only printed, so the VPN service is still
            // created.
            SwitchService.startSwitchService(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.logInfo(TAG, "onStartCommand intent=" + intent);
        if (intent != null) {
            String type = intent.getStringExtra(KEY_TYPE);
            LogUtils.logInfo(TAG, "KEY_TYPE =" + type);
            if (KEY_START.equalsIgnoreCase(type)) {
                mChangeServer = false;
                LogUtils.logInfo(TAG, "isRunning =" + isRunning);
                // A repeated start while connected keeps the current bean and tunnel; only
                // mChangeServer has been reset above.
                if (!isRunning) {
                    mVPNDataBean = intent.getParcelableExtra(KEY_DATA);
                    LogUtils.logInfo(TAG, "mVPNDataBean =" + mVPNDataBean);
                    // A missing bean, proxy URL or package name is reported as stopped at once; no
                    // notification or interface is created.
                    if (mVPNDataBean == null || TextUtils.isEmpty(mVPNDataBean.getProxyUrl()) || TextUtils.isEmpty(mVPNDataBean.packageName)) {
                        VPNStatusHelper.sendVPNHasStopNow(this);
                    } else {
                        // 启用网络监听
                        NetworkUtils.getInstance().requestNetwork();
                        if (mVPNDataBean.needVPN) {
                            // If startVPN fails, closeVpn removes the notification and any
                            // interface that was half built, and STOPPED resets the timer and
                            // tells listeners.
                            if (!startVPN(mVPNDataBean)) {
                                closeVpn();
                                changeState(BaseService.STOPPED, "");
                            }
                        } else {
                            // With no tunnel needed, the service still goes foreground, because a
                            // start through startForegroundService requires it. It then reports
                            // CONNECTED directly, with a ping of 0 in the notification.
                            startForegroundService(this, 0);
                            changeState(BaseService.CONNECTED, "");
                        }
                    }
                }
            } else if (KEY_STOP.equalsIgnoreCase(type)) {
                // A VPN session is torn down through closeVpn. Otherwise there is no interface, so
                // only the notification is removed and STOPPED is reported.
                if (mVPNDataBean != null && mVPNDataBean.needVPN) {
                    closeVpn();
                } else {
                    stopForeground(true);
                    changeState(BaseService.STOPPED, "");
                }
            } else if (KEY_OPEN_PACKAGE_NAME.equals(type)) {
                // Only records which app was opened. A null bean means nothing was started, so the
                // value is dropped.
                String packageName = intent.getStringExtra(KEY_PACKAGE_NAME);
                if (mVPNDataBean != null) {
                    mVPNDataBean.openPackageName = packageName;
                }
            }
        }
        // With START_STICKY the system may restart the service with a null intent; the null check
        // above makes such a restart a no-op.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.e("LocalVpnSerivce", "onDestroy");
        stopForeground(true);
        super.onDestroy();
        mChangeServer = false;
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The stop broadcast is sent only if a CONNECTED was seen, so a session that never
        // connected does not report a stop here.
        if (isRunning) {
            VPNApplication.mApplication.stop();
            VPNStatusHelper.sendVPNStop(mContext, mVPNDataBean);
        }
        // stopProxy runs on its own thread, so the native shutdown does not hold up onDestroy on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                stopProxy();
            }
        }).start();
        isRunning = false;
    }

    static {
        // Runs when the class is initialised, before any of the native methods declared at the
        // bottom can be called.
        System.loadLibrary("proxyjni");
    }

    public static void createNotificationChannel(Context context) {
        // Notification channels exist only from API 26. On older devices this does nothing, and
        // the builder below sets no channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = context.getString(R.string.app_name);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Reads mVPNDataBean.name, so it needs a start to have stored a bean first. For example, a
     * ping of 35 gives the text "网络延迟：35ms" after the app name and "正在加速" plus the bean name in
     * the title.
     */
    public static void startForegroundService(Service service, long ping) {
        String title = service.getResources().getString(R.string.app_name) + "正在加速" + mVPNDataBean.name;
        String content = "网络延迟：" + ping + "ms";
        startForegroundService(service, title, content);
    }

    /**
     * Always uses notification id 1, so each call replaces the one foreground notification.
     * changeNetState relies on this to refresh the delay text. setDefaults(0) turns off sound,
     * vibration and lights, and a tap sends the broadcast from
     * VPNStatusHelper.getNotificationIntent.
     */
    public static void startForegroundService(Service service, String title, String content) {
        Notification.Builder builder = new Notification.Builder(service);
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setDefaults(0)
                .setContentText(content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        Notification notification = builder.build();
        Intent notificationIntent = VPNStatusHelper.getNotificationIntent();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(service.getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pendingIntent;
        service.startForeground(1, notification);
    }

    /**
     * From API 26 a background start must use startForegroundService. The service then has to call
     * startForeground, which startVPN does, or onStartCommand itself when needVPN is false.
     */
    public static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Returns false on any exception, and onStartCommand then closes the VPN. The order matters:
     * go foreground, reuse or establish the interface, build the config strings, then start the
     * proxy with the interface descriptor and an MTU of 1500.
     */
    private boolean startVPN(VPNDataBean vpnDataBean) {
        LogUtils.logInfo(TAG, "serverCfg", vpnDataBean.serverCfg);
        LogUtils.logInfo(TAG, "downloadCfg", vpnDataBean.downloadCfg);
        try {
            startForegroundService(this, 0);
            LogUtils.logInfo(TAG, "vpnInterface", vpnInterface);
            // A non-null vpnInterface is reused as is. closeVpn sets it back to null, so the next
            // start builds a new one.
            if (vpnInterface == null) {
                Builder builder = new Builder();
                builder.addAddress(VPN_ADDRESS, 24);
                builder.addAddress(SWITCH_VPN_ADDRESS, 32);
                // 将所有流量路由到 VPN 接口
                builder.addRoute(VPN_ROUTE, 0);
                builder.addDnsServer(VPN_DNS);
                builder.addDnsServer("114.114.114.114");
                addAllowedApplication(builder, vpnDataBean);
                Intent configureIntent = new Intent(this, VPNActivity.class);
                builder.setConfigureIntent(PendingIntent.getActivity(this, 0, configureIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                // establish returns null when the app has no VPN permission. The getFd call below
                // then throws, and the catch turns that into a false result.
                vpnInterface = builder.setSession("CC").establish();
            }
            // Wraps each raw config into a single-key JSON object, with an empty value defaulting
            // to an empty object or array. For example, a serverCfg of "[{\"id\":1}]" becomes
            // {"serverCfg": [{"id":1}]}, and an empty downloadCfg becomes {"downloadCfg": {}}.
            String downloadCfg = String.format("{\"downloadCfg\": %s}", TextUtils.isEmpty(vpnDataBean.downloadCfg) ? "{}" : vpnDataBean.downloadCfg);
            String serverCfg = String.format("{\"serverCfg\": %s}", TextUtils.isEmpty(vpnDataBean.serverCfg) ? "[]" : vpnDataBean.serverCfg);
            LogUtils.logInfo(TAG, "serverCfg after", serverCfg);
            LogUtils.logInfo(TAG, "downloadCfg after", downloadCfg);
            // A mappingId that is not numeric throws NumberFormatException, which makes startVPN
            // return false.
            int mappingId = Integer.parseInt(vpnDataBean.mappingId);
            // 启动代理
            String proxyJson = getStartProxyJson(vpnDataBean);
            startProxy(proxyJson, vpnInterface.getFd(), 1500, vpnDataBean.userId, mappingId, serverCfg, downloadCfg, vpnDataBean.customConf, FileUtils2.getCacheDirPath(mContext));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Once any app is allowed, only allowed apps use the tunnel. If every package fails or the
     * list is empty, the builder keeps its default of routing all apps. In fake mode the bean's
     * own packageName is skipped while the other packages are still added.
     */
    public void addAllowedApplication(Builder builder, VPNDataBean vpnDataBean) {
        try {
            boolean isFake = vpnDataBean.isFakeSpeed();
            LogUtils.logInfoMessage("addAllowedApplication: isFake = " + isFake);
            for (String pkgName : vpnDataBean.packageNames) {
                try {
                    if (isFake) {
                        if (!pkgName.equals(vpnDataBean.packageName)) {
                            builder.addAllowedApplication(pkgName); // 允许指定应用程序通过 VPN
                            LogUtils.logInfoMessage("addAllowedApplication:" + pkgName);
                        }
                    } else {
                        builder.addAllowedApplication(pkgName); // 允许指定应用程序通过 VPN
                        LogUtils.logInfoMessage("addAllowedApplication:" + pkgName);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the first JSON argument of startProxy. It returns "" for a null bean or if a put
     * fails.
     */
    private String getStartProxyJson(VPNDataBean vpnDataBean) {
        if (vpnDataBean == null) {
            return "";
        }
        String dns1;
        // On Wi-Fi the proxy gets the Wi-Fi link's first DNS server; on any other network it gets
        // the fixed fallback address.
        if (NetworkUtils.getInstance().isWifiConnected()) {
            dns1 = WifiUtil.getIns(getApplication()).getDns1();
        } else {
            dns1 = "114.114.114.114";
        }
        JSONObject object = new JSONObject();
        try {
            object.put("dns1", dns1);
            object.put("serverHost", vpnDataBean.clientSocketIpAddress);
            object.put("serverPort", vpnDataBean.clientSocketPort);
            object.put("verifyClientConnect", vpnDataBean.getVerifyClientConnect());
            object.put("token", vpnDataBean.getToken());
            object.put("speedLimit", vpnDataBean.getSpeedLimit());
            object.put("enable2Channel", vpnDataBean.getChannelMode());
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Order matters. The notification is dropped first, the native proxy is stopped on a
     * background thread, and onRevoke runs. Then the interface descriptor is closed, which tears
     * down the tunnel, and the field is nulled so the next startVPN establishes a fresh interface.
     */
    private void closeVpn() {
        stopForeground(true);
        LogUtils.logDebugMessage("closeVpn isRunning=" + isRunning);
        new Thread(new Runnable() {
            @Override
            public void run() {
                stopProxy();
            }
        }).start();
        onRevoke();
        try {
            if (vpnInterface != null) {
                vpnInterface.close();
                vpnInterface = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onClose() {
    }

    /**
     * With start true, any previous timer is cancelled and the count reset. The new timer fires at
     * once and then every 1000 ms, so the first broadcast carries 1, and after 60 ticks it carries
     * 60. With start false, the collect-data broadcast is sent, the timer is cancelled and the
     * count goes back to 0.
     */
    public void onVpnTimeSchedule(Context context, boolean start) {
        if (start) {
            if (mTimer != null) {
                mTimer.cancel();
                mRunningTme = 0;
            }
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mRunningTme++;
                    VPNStatusHelper.sendVPNTime(context, mVPNDataBean, mRunningTme);
                }
            }, 0, 1000);
        } else {
            VPNStatusHelper.sendVPNCollectDATA(context);
            if (mTimer != null) {
                mTimer.cancel();
            }
            mRunningTme = 0;
        }
    }

    /**
     * protect makes traffic on this socket bypass the VPN interface. The proxy's own upstream
     * connections therefore do not loop back into the tunnel.
     */
    public static void protectfd(int fd) {
        LogUtils.logDebug(TAG, "protect fd1111=" + fd);
        boolean ret = localVpnService.protect(fd);
        LogUtils.logDebug(TAG, "protect fd2222=" + fd + " ret=" + ret);
    }

    /**
     * Handles state 1 (connection results), 6 (account messages inside a nested "data" JSON
     * string), 2 (download failure), 5 (no action) and 8 (server switch succeeded). optInt returns
     * 0 for a missing key, so a state-1 payload without "code" is handled as connected. For
     * example, {"code":0,"delay":35,"loss":2} gives CONNECTED, the notification text "网络延迟：35ms",
     * and a ping broadcast with ms 35 and lostPoint 2.
     */
    public static void onConnectState(int state, String s) {
        LogUtils.logError("hhhhh", "type=" + state + ",onConnectState " + s);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (state == 1) {
            try {
                JSONObject object = new JSONObject(s);
                int code = object.optInt("code");
                int delay = object.optInt("delay");
                int loss = object.optInt("loss");
                if (localVpnService != null) {
                    if (code == 0) {
                        localVpnService.changeState(BaseService.CONNECTED, "");
                        localVpnService.changeNetState(delay, loss);
                    } else if (code == 4 || code == -1) {
                        // 停止
                        if (code == -1) {
                            localVpnService.changeState(BaseService.FAILED_CONNECT, s);
                            localVpnService.stopProxy();
                        }
                        localVpnService.changeState(BaseService.STOPPED, "");
                    } else if (code == 3) {
                        localVpnService.changeState(BaseService.STOPPING, "");
                    } else if (code == 100) {
                        // code 100 leaves the state unchanged
                    } else if (code == 7) {
                        localVpnService.changeState(BaseService.FAILED_CONNECT_BLOCK, "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (state == 6) {
            try {
                JSONObject object = new JSONObject(s);
                int upThrow = object.optInt("upThrow");
                if (upThrow == 1) {
                    String data = object.optString("data");
                    JSONObject jsonObject = new JSONObject(data);
                    String time = jsonObject.optString("time");
                    int code = jsonObject.optInt("code");

                    if (localVpnService != null) {
                        if (code == 1) {
                            localVpnService.changeState(BaseService.FAILED_APP_ACCOUNT_IS_LOGGED, time);
                        } else if (code == 2) {
                            localVpnService.changeState(BaseService.VPN_FORCED_STOPPED, "");
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (state == 2) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // The raw payload string is passed on unchanged as the download-failure log text.
            localVpnService.changeState(BaseService.FAILED_DOWNLOAD, s);
        } else if (state == 5) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
        } else if (state == 8) {
            // 切换服务器加速成功
            LogUtils.logError("hhhhh", "switch加速成功");
            if (localVpnService != null) {
                if (mVPNDataBean != null) {
                    // Records the switch result on the shared bean, so later readers of the bean
                    // can see it without having received the broadcast.
                    mVPNDataBean.mSwitchSpeedStatus = BaseService.SWITCH_VPN_CONNECTED;
                }
                localVpnService.changeState(BaseService.SWITCH_VPN_CONNECTED, "");
            }
        }
    }

    /**
     * Called for each successful state-1 report. It redraws the notification with the new delay
     * and broadcasts the delay and loss through VPNStatusHelper.
     */
    public void changeNetState(int ms, int lost) {
        startForegroundService(this, ms);
        VPNNetStatusBean netStatusBean = new VPNNetStatusBean();
        netStatusBean.ms = ms;
        netStatusBean.lostPoint = lost;
        VPNStatusHelper.sendPingResult(mContext, netStatusBean);
    }

    /**
     * Only the first CONNECTED while not running starts the timer and, unless mChangeServer is
     * set, runs checkNet and the has-running broadcast. Later CONNECTED reports from each ping
     * only keep isRunning true. STOPPED does not check isRunning, so a stop after a failed start
     * still stops the timer and sends the stop broadcast.
     */
    public void changeState(int state, String data) {
        if (state == BaseService.CONNECTED) {
            if (!isRunning) {
                if (!mChangeServer) {
                    VPNApplication.mApplication.checkNet(mVPNDataBean);
                    VPNStatusHelper.sendVPNHasRunning(mContext, mVPNDataBean);
                }
                mChangeServer = false;
                onVpnTimeSchedule(mContext, true);
            }
            isRunning = true;
        } else if (state == BaseService.STOPPED || state == BaseService.FORCE_STOPPED) {
            LogUtils.logInfo(TAG, "changeState STOP: " + state + " isRunning " + isRunning + " mChangeServer " + mChangeServer);
            if (mChangeServer) {
                return;
            }
            onVpnTimeSchedule(mContext, false);
            VPNApplication.mApplication.stop();
            VPNStatusHelper.sendVPNStop(mContext, mVPNDataBean);
            isRunning = false;
        } else if (state == BaseService.STOPPING) {
            if (mChangeServer) {
                return;
            }
        } else if (state == BaseService.FAILED_DOWNLOAD) {
            VPNStatusHelper.sendDownloadFailedLog(mContext, data);
        } else if (state == BaseService.FAILED_CONNECT) {
            VPNStatusHelper.sendVPNConnectStatus(mContext, data);
            VPNStatusHelper.sendConnectFailedStatus(mContext, mVPNDataBean);
            VPNStatusHelper.sendDownloadFailedLog(mContext, data);
        } else if (state == BaseService.FAILED_CONNECT_BLOCK) {
            VPNStatusHelper.sendVPNHasStopUnConnect(mContext);
        } else if (state == BaseService.FAILED_APP_ACCOUNT_IS_LOGGED) {
            VPNStatusHelper.sendAppAccountIsLoggedMsg(mContext, data);
        } else if (state == BaseService.VPN_FORCED_STOPPED) {
            //断开VPN链接
            VPNStatusHelper.sendForcedStop(mContext, data);
        } else if (state == BaseService.SWITCH_VPN_CONNECTED) {
            VPNStatusHelper.switchVpnConnected(mContext, data);
        }
    }

    /**
     * Passes the native socket to NetworkUtils to bind. onStartCommand calls requestNetwork on the
     * same NetworkUtils instance when it accepts a start.
     */
    public static void set4gSockFd(int sockFd) {
        LogUtils.logDebug(TAG, "set4gSockFd fd1111=" + sockFd);
        NetworkUtils.getInstance().bindSocketToNetwork(sockFd);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (mLocalVPNServiceBinder == null) {
            mLocalVPNServiceBinder = new LocalVPNServiceBinder();
        }
        return mLocalVPNServiceBinder;
    }

    /**
     * The proxy reads and writes packets on the given interface descriptor with the given MTU. Its
     * settings come from the proxy JSON, the wrapped server and download configs, the custom
     * config and a cache directory path.
     */
    public final native void startProxy(String proxyJson, int fd, int mtu, String user, int mappingId, String serverJson, String configJson, String customConfig, String savePath);

    public final native void stopProxy();

    public final native void closeProxy();
}
