/*
 * Keeps installed-app state in step with package broadcasts and follows up on new installs. A
 * removal drops the package from InstalledAppManager. An addition adds it, reports it through
 * MyGamesRequest so that non-empty results reach SpeedItemNotifier, and, when
 * SettingsHelper.isInstallEndToDel is true, deletes the cached APK on a background thread if its
 * version code matches the installed one. Exceptions are printed and swallowed at several levels,
 * so an addApp failure or a cleanup failure does not stop the rest.
 */
package com.zenneto.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.common.service.ui.AppUtils;
import app.common.service.ui.InstalledAppManager;
import app.common.service.ui.dialog.SettingsHelper;
import app.vpn.speed.listener.SpeedItemNotifier;
import app.common.service.net.request.MyGamesRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.util.LogUtils;
import app.util.ThreadPools;

import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.io.File;
import java.util.List;

import org.json.JSONArray;

/**
 * @desc 获取安装列表检测对应的加速游戏
 */
public class PackageInstalledReceiver extends BroadcastReceiver {

    public static final String TAG = PackageInstalledReceiver.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /**
     * Wraps the single package name in a JSON array string because the request takes a list of
     * names. The request is asynchronous, so this method returns before any result arrives and the
     * callback fires later.
     */
    private void reportInstalledPackage(final Context context, final String packageName) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(packageName);
        MyGamesRequest request = new MyGamesRequest();
        request.setPackageNames(jsonArray.toString());
        request.setCallback(new RequestCallback<List<GameSpeedItemBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameSpeedItemBean>> response) {
                super.onSuccess(response);
                // An empty or missing result is dropped here, so listeners never see an empty list
                // for a package.
                if (response.data == null || response.data.isEmpty()) {
                    return;
                }
                SpeedItemNotifier.getInstance().onSpeedItemsLoaded(packageName, response.data);
            }
        });
        request.execute();
    }


    /**
     * Lists the actions for registering this receiver; onReceive only branches on PACKAGE_ADDED
     * and PACKAGE_REMOVED, so the other two only reach the debug log.
     */
    public static final String[] packageActions = {
            "android.intent.action.PACKAGE_ADDED",
            "android.intent.action.PACKAGE_INSTALL",
            "android.intent.action.MY_PACKAGE_REPLACED",
            "android.intent.action.PACKAGE_REMOVED"
    };

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        try {
            // The package name is the scheme-specific part of the data URI:
            // package:com.example.game gives com.example.game. An intent with no data throws here
            // and ends in the outer catch.
            final String packageName = intent.getData().getSchemeSpecificPart();
            LogUtils.logDebugMessage("PackageInstalledReceiver :" + packageName);
            if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                InstalledAppManager.getInstance().uninstallApp2(packageName);
            } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                // Read before adding so the installed version code can be compared with the cached
                // APK below; if the package is not found, the exception skips every later step.
                final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                // This inner catch lets an addApp failure still be followed by the server report
                // and the cache cleanup.
                try {
                    InstalledAppManager.getInstance().addApp(packageInfo, false);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                reportInstalledPackage(context, packageName);
                if (SettingsHelper.getInstance().isInstallEndToDel()) {
                    ThreadPools.getInstance().executeCached(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String filePath = AppUtils.getInstance().getCachedValue(packageName);
                                if (!TextUtils.isEmpty(filePath)) {
                                    File file = new File(filePath);
                                    if (file.exists()) {
                                        try {
                                            PackageInfo apkInfo = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
                                            // Deletes only when the archive parses and its version
                                            // code equals the installed one: cached 12 with
                                            // installed 12 deletes, while cached 11 with installed
                                            // 12 keeps both the file and its cache entry.
                                            if (apkInfo != null && apkInfo.versionCode == packageInfo.versionCode) {
                                                AppUtils.getInstance().removeCache(packageName);
                                                file.delete();
                                            }
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                            LogUtils.logErrorWithThrowable(PackageInstalledReceiver.getTag(), packageName, exception);
                                        }
                                    } else {
                                        // When the file is already gone, or the path below is
                                        // empty, only the stale cache entry is removed.
                                        AppUtils.getInstance().removeCache(packageName);
                                    }
                                } else {
                                    AppUtils.getInstance().removeCache(packageName);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
