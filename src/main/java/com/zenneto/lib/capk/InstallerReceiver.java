/*
 * Receives PackageInstaller session results through the IntentSender built here.
 * createInstallIntentSender makes a broadcast PendingIntent whose action is the app package plus
 * this class's full name, and register listens for that same action on the application, so the
 * installer's status reply reaches onReceive. onReceive launches the confirmation screen through
 * CApkApplication when user action is pending, only logs success, and passes failure messages to
 * CapkInstaller.
 */
package com.zenneto.lib.capk;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.capk.install.CapkInstaller;

public class InstallerReceiver extends BroadcastReceiver {

    public static final String TAG = InstallerReceiver.class.getSimpleName();

    /**
     * Full class name, appended to the package name so the action is specific to this app and this
     * receiver.
     */
    public static final String ACTION_SUFFIX = InstallerReceiver.class.getName();

    public InstallerReceiver() {
    }

    public static IntentSender createInstallIntentSender(Context context, int session) {
        Intent intent = new Intent(context.getPackageName() + "." + ACTION_SUFFIX);
        // The installer adds the status extras, so the intent must stay mutable (Android 12+),
        // and a mutable one must name its package (Android 14+).
        intent.setPackage(context.getPackageName());

        // The session id is the request code, so each session gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one for that session.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                session,
                intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent.getIntentSender();
    }

    public static void register(Application application) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(application.getPackageName() + "." + ACTION_SUFFIX);
        // Only this app's own PendingIntent sends it (Android 13+ wants that said).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(new InstallerReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(new InstallerReceiver(), intentFilter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME);
        // -999 marks a missing status extra; it matches no case and lands in the default failure
        // branch.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999);
        Log.i(TAG, "onReceive: " + action + "; packageName: " + packageName + "; status: " + status);
        switch (status) {
            case PackageInstaller.STATUS_PENDING_USER_ACTION: {
                Bundle bundle = intent.getExtras();
                Log.i(TAG, "STATUS_PENDING_USER_ACTION " + bundle);
                if (null != bundle) {
                    // EXTRA_INTENT holds the installer's confirmation activity, started with
                    // REQUEST_INSTALL; getInstance is non-null when this receiver was registered
                    // from CApkApplication.onCreate, which sets instance first.
                    Intent startIntent = (Intent) bundle.get(Intent.EXTRA_INTENT);

                    CApkApplication.getInstance().startUserAction(startIntent);
                }
            }
            break;
            case PackageInstaller.STATUS_SUCCESS:
                Log.i(TAG, "STATUS_SUCCESS");
                break;
            case PackageInstaller.STATUS_FAILURE:
            case PackageInstaller.STATUS_FAILURE_ABORTED:
            case PackageInstaller.STATUS_FAILURE_BLOCKED:
            case PackageInstaller.STATUS_FAILURE_CONFLICT:
            case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
            case PackageInstaller.STATUS_FAILURE_INVALID:
            // The listed failures and any other status, including the -999 default, share this
            // path, and the inner switch picks the message.
            default: {
                String title = "分包安装错误！";
                String content = "";
                // Listed failures get a generic message, STATUS_FAILURE_STORAGE gets the low-space
                // message, and any other status leaves content empty.
                switch (status) {
                    case PackageInstaller.STATUS_FAILURE:
                    case PackageInstaller.STATUS_FAILURE_ABORTED:
                    case PackageInstaller.STATUS_FAILURE_CONFLICT:
                    case PackageInstaller.STATUS_FAILURE_INVALID:
                    case PackageInstaller.STATUS_FAILURE_BLOCKED:
                    case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE: {
                        content = "安装失败，可能当前设备不支持！";
                    }
                    break;

                    case PackageInstaller.STATUS_FAILURE_STORAGE: {
                        content = "安装失败，空间不足，请清理重试！";
                    }
                    break;
                }
                // The fixed title is reported only when the package is known; the message is
                // reported only when non-empty, even with a null package, so an unknown status
                // with no package reports nothing.
                if (!TextUtils.isEmpty(packageName)) {
                    CapkInstaller.getInstance().notifyFailDetail(packageName, title);
                }
                if (!TextUtils.isEmpty(content)) {
                    CapkInstaller.getInstance().notifyFail(packageName, content);
                }
            }
        }
    }

}
