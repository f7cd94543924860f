/*
 * Extends BaseApplication with an ordered startup. onCreate schedules onAsyncInit on a cached pool
 * and refreshes VpnHelper before super.onCreate, then, only in the main process, initAfterStart
 * initialises DownloadNoticeManager and runs onDeferredInit on a pool thread. onAsyncInit and
 * onDeferredInit are empty here and are filled by subclasses through their overrides.
 * registerReceivers registers five dynamic broadcast receivers.
 */
package com.zenneto.app.application;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.util.ThreadPools;
import app.vpn.util.VpnHelper;
import ocr.link.OcrLinkBroadcaster;
import push.notification.DownloadNoticeManager;

import com.ss.android.helper.VPNStatusHelper;
import com.zenneto.app.receiver.MinuteTimeTickReceiver;
import com.zenneto.app.receiver.NetworkChangeReceiver;
import com.zenneto.app.receiver.OcrLinkReceiver;
import com.zenneto.app.receiver.PackageInstalledReceiver;
import com.zenneto.app.receiver.VpnReceiver;

public class InitApplication extends BaseApplication {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    public void initAfterStart() {
        DownloadNoticeManager.getInstance().init(this);
        // onDeferredInit runs off the main thread, so overrides must not touch views.
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                onDeferredInit();
            }
        });
    }

    private void onPrivateInit() {


    }

    public void onAsyncInit() {

    }

    public void onDeferredInit() {

    }

    public int initCount = 0;

    @Override
    public void onCreate() {

        // Scheduled before super.onCreate, so onAsyncInit may run before isMainProcess and the
        // ProcessApplication hooks are set.
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                onAsyncInit();
            }
        });



        VpnHelper.getInstance().refresh();

        super.onCreate();

        // isMainProcess is set in BaseApplication.onCreate, so this check has to follow
        // super.onCreate().
        if (isMainProcess) {
            initAfterStart();
        }
    }

    public void registerReceivers() {
        // OCR 链接广播
        IntentFilter ocrIntentFilter = new IntentFilter();
        for (String action : OcrLinkBroadcaster.ACTIONS) {
            ocrIntentFilter.addAction(action);
        }
        registerReceiver(new OcrLinkReceiver(), ocrIntentFilter);

        // vpn状态变更广播接收器
        IntentFilter vpnIntentFilter = new IntentFilter();
        for (String action : VPNStatusHelper.ACTION_LIST) {
            vpnIntentFilter.addAction(action);
        }
        registerReceiver(new VpnReceiver(), vpnIntentFilter);

        // 应用包变更
        IntentFilter packageFilter = new IntentFilter();
        for (String action : PackageInstalledReceiver.packageActions) {
            packageFilter.addAction(action);
        }
        // Package broadcasts carry a package: data URI, and a filter with actions but no data
        // scheme would not match them.
        packageFilter.addDataScheme("package");
        registerReceiver(new PackageInstalledReceiver(), packageFilter);

        // 网络切换
        IntentFilter networkFilter = new IntentFilter();
        for (String action : NetworkChangeReceiver.ACTIONS) {
            networkFilter.addAction(action);
        }
        registerReceiver(new NetworkChangeReceiver(), networkFilter);

        // 每分钟时间广播
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK reaches only receivers registered in code, not ones declared in the
        // manifest.
        registerReceiver(new MinuteTimeTickReceiver(), timeFilter);

    }

}
