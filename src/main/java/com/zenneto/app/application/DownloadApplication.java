/*
 * Links download requests from the UI to the download services and reacts to their results. Each
 * start method asks for storage through BoxApplication.instance.requestStorage and does its work
 * in the setPriority callback: tracking the event, checking free space, and for app downloads
 * routing to the Wi-Fi setting page when on mobile data with Wi-Fi-only enabled. As a listener of
 * both download managers, registered in onDeferredInit, it reports a cancelled app download and
 * runs installIfOutdated, and it unzips finished resource files. onCreate stores the instance and
 * points both installers at AppUtils.installApk.
 */
package com.zenneto.app.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.capk.install.CapkInstaller;
import app.capk.install.game.GameInstallManager;
import app.common.service.net.download.DownloadActions;
import app.common.service.net.download.DownloadManager;
import app.common.service.ui.AppUtils;
import app.common.service.ui.dialog.SettingsHelper;
import app.common.service.ui.nav.PageNavigator;
import app.common.service.ui.nav.PermissionLauncher;
import app.callback.iface.ProgressDialogAdapter;
import app.download.task.DownloadManager2;
import app.download.task.ResourceFileBean;
import app.mvp.BasePresenter;
import app.settings.request.DownloadCompleteRequest;
import app.util.Md5Utils;
import app.util.NetworkUtils;
import app.capk.install.StorageUtils;
import app.util.ToastUtil;

import com.zenneto.app.R;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.services.DownloadServer;
import com.zenneto.app.services.ResourceDownloadServer;

public class DownloadApplication extends PermissionApplication
        implements app.common.service.net.download.DownloadListener, app.download.task.DownloadListener {
    public static DownloadApplication getInstance() {
        return instance3;
    }
    /**
     * Set in onCreate and null before it, so the static helpers that call getInstance() need the
     * application already created.
     */
    public static DownloadApplication instance3;

    /**
     * 开始下载；处于非 WiFi 网络且设置了仅 WiFi 下载时，先进入 WiFi 下载设置
     */
    public static void startDownload(Context context, final DownloadFileBean fileBean, final String toastMessage, final String eventName, final String eventParam) {
        BoxApplication.instance.requestStorage(new ProgressDialogAdapter() {
            @Override
            public void setPriority(int which) {
                BasePresenter.trackEvent(eventName, eventParam);
                // Space is checked against fileBean.getTotalBytes(); if it falls short a toast is
                // shown and nothing starts.
                if (!StorageUtils.hasEnoughSpace(fileBean.getTotalBytes())) {
                    ToastUtil.getInstance().showResource(R.string.Me);
                    return;
                }
                // The redirect happens only when a network is connected, it is not Wi-Fi, and the
                // Wi-Fi-only setting is on; with no network at all the service is still started.
                if (NetworkUtils.getInstance().isNetworkConnected() && !NetworkUtils.getInstance().isWifiConnected()
                        && SettingsHelper.getInstance().isDownByWifi()) {
                    PageNavigator.openWifiDownloadSetting(DownloadApplication.getInstance(), fileBean);
                } else {
                    // This passes through a second requestStorage round before the service starts.
                    startDownloadService(DownloadApplication.getInstance(), fileBean, toastMessage);
                }
            }

            @Override
            public boolean isReady() {
                return true;
            }
        });

    }

    /**
     * Starts the service with no space or network check; getStatus supplies the R.string.te text
     * for the storage request, and the toast shows only for a non-empty toastMessage.
     */
    public static void startDownloadService(Context context, final DownloadFileBean fileBean, final String toastMessage) {
        BoxApplication.instance.requestStorage(new ProgressDialogAdapter() {
            @Override
            public String getStatus() {
                return DownloadApplication.getInstance().getString(R.string.te);
            }

            @Override
            public void setPriority(int which) {
                DownloadServer.startDownload(DownloadApplication.getInstance(), fileBean);
                if (!TextUtils.isEmpty(toastMessage)) {
                    ToastUtil.getInstance().show2(toastMessage);
                }
            }

            @Override
            public boolean isReady() {
                return true;
            }
        });

    }

    /**
     * Same flow as startDownload for resource files, without the Wi-Fi check: it tracks the event,
     * checks space, then starts ResourceDownloadServer directly.
     */
    public static void startResourceDownload(Context context, final ResourceFileBean fileBean, final String toastMessage, final String eventName, final String eventParam) {
        BoxApplication.instance.requestStorage(new ProgressDialogAdapter() {
            @Override
            public String getStatus() {
                return DownloadApplication.getInstance().getString(R.string.te);
            }

            @Override
            public void setPriority(int which) {
                BasePresenter.trackEvent(eventName, eventParam);
                if (!StorageUtils.hasEnoughSpace(fileBean.getTotalBytes())) {
                    ToastUtil.getInstance().showResource(R.string.Me);
                    return;
                }
                ResourceDownloadServer.startDownload(DownloadApplication.getInstance(), fileBean);
                if (!TextUtils.isEmpty(toastMessage)) {
                    ToastUtil.getInstance().show2(toastMessage);
                }
            }

            @Override
            public boolean isReady() {
                return true;
            }
        });

    }
    public static void stopDownloadService(String id) {
        DownloadServer.cancelItem(BoxApplication.instance, id);
    }
    public static void stopResourceDownloadService(String id) {
        ResourceDownloadServer.cancelItem(BoxApplication.instance, id);
    }

    /**
     * Pauses every item in DownloadServer rather than binding to it.
     */
    public static void bindDownloadServer(Context context) {
        DownloadServer.pauseAll(context);
    }
    /**
     * Pauses every item in ResourceDownloadServer.
     */
    public static void bindResourceDownloadServer(Context context) {
        ResourceDownloadServer.pauseAll(context);
    }
    public static void pauseDownload(String id) {
        DownloadServer.pauseItem(BoxApplication.instance, id);
    }
    public static void pauseResourceDownload(String id) {
        ResourceDownloadServer.pauseItem(BoxApplication.instance, id);
    }

    @Override
    public void onDownloadCreated(DownloadFileBean fileBean) {

    }

    @Override
    public void onDownloadStarted(DownloadFileBean fileBean) {

    }

    @Override
    public void onDownloadProgress(DownloadFileBean fileBean) {

    }

    @Override
    public void onDownloadUpdated(DownloadFileBean fileBean) {

    }

    @Override
    public void onDownloadCompleted(DownloadFileBean fileBean) {

    }

    /**
     * Sends DownloadCompleteRequest with type 2 when the package is this app itself and 1
     * otherwise; any exception there, such as from a null ext, is only logged so that
     * installIfOutdated still runs.
     */
    @Override
    public void onDownloadCancelled(DownloadFileBean fileBean) {
        try {
            new DownloadCompleteRequest()
                    .setVersionId(String.valueOf(fileBean.ext.versionId))
                    .setType(fileBean.pkgName.equals(getPackageName()) ? 2 : 1)
                    .setContext(this)
                    .execute();
        }catch (Exception e){
            e.printStackTrace();
        }
        DownloadActions.getInstance().installIfOutdated(fileBean, true);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean fileBean) {

    }

    @Override
    public void onWait(ResourceFileBean fileBean) {

    }

    @Override
    public void onStart(ResourceFileBean fileBean) {

    }

    @Override
    public void onProgress(ResourceFileBean fileBean) {

    }

    @Override
    public void onFinish(ResourceFileBean fileBean) {
        // A finished resource file goes straight to unzipping.
        DownloadManager2.getInstance().startUnzip(fileBean);
    }

    @Override
    public void onFailed(ResourceFileBean fileBean) {

    }

    @Override
    public void onPause(ResourceFileBean fileBean) {

    }

    @Override
    public void onCancel2(ResourceFileBean fileBean) {

    }

    @Override
    public void onReady(ResourceFileBean fileBean) {

    }

    @Override
    public void onDownloadRemoved(DownloadFileBean fileBean) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance3 = this;
        // The apk that a single-apk capk or an apk's infoplay entry yields goes to the installer.
        CapkInstaller.getInstance().setInstallListener(new CapkInstaller.SingleFileListener() {
            @Override
            public void onInstalled(String packageName, String savePath) {
                AppUtils.getInstance().installApk(packageName, savePath);
            }
        });
        // Game installs finish through the same AppUtils.installApk path, with the game apk id in
        // the package-name argument.
        GameInstallManager.getInstance().setCallback(new GameInstallManager.InstallCallback() {
            @Override
            public void onComplete(String gameApkId, String path) {
                AppUtils.getInstance().installApk(gameApkId, path);
            }
        });
    }

    /**
     * Installs the downloaded apk unless an expected signature is set and differs from the
     * installed package's. With no expected signature it installs at once; if the package is not
     * installed, getPackageInfo throws and the catch installs anyway. A case-insensitive mismatch
     * of the MD5 opens the signature notice instead of installing.
     */
    public void checkSignatureAndInstall(final DownloadFileBean fileBean) {
        final String packageName = fileBean.pkgName;
        final String filePath = fileBean.savePath;
        final String signature = fileBean.ext.signature;
        Runnable installRunnable = new Runnable() {
            @Override
            public void run() {
                AppUtils.getInstance().installApk(packageName, filePath);
            }
        };
        if (TextUtils.isEmpty(signature)) {
            installRunnable.run();
        } else {
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                // 注意, 这里是signatures,后面要加s.
                String sign = Md5Utils.md5OfBytes(packageInfo.signatures[0].toByteArray());
                if (!signature.equalsIgnoreCase(sign)) {
                    PermissionLauncher.startSignatureNotice(this, packageName);
                } else {
                    installRunnable.run();
                }
            } catch (Exception e) {
                e.printStackTrace();
                installRunnable.run();
            }
        }
    }

    @Override
    public void onDeferredInit() {
        super.onDeferredInit();
        // Registration waits for deferred init, so download events before it are not seen here;
        // both the imported manager and the one in app.download.task get this listener.
        DownloadManager.getInstance().addListener(this);
        app.download.task.DownloadManager.getInstance().addListener(this);
    }
}
