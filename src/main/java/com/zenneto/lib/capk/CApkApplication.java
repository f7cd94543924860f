/*
 * Hub for install events, built as an Application object by attach around a host application and
 * exposed through a static instance that the install receiver reads. attach binds the host as base
 * context, then runs onCreate, which sets instance and registers the receiver, and only after that
 * stores the listener. Every report and notify method forwards to the listener and does nothing
 * while none is set, so events arriving before attach finishes are dropped.
 */
package com.zenneto.lib.capk;

import android.app.Application;
import android.content.Intent;

import app.capk.install.InstallCallback;

public class CApkApplication extends Application {

    /**
     * Request code handed to the listener's startActivity when the installer's confirmation screen
     * must be shown.
     */
    public static final int REQUEST_INSTALL = 340;
    public static CApkApplication instance;

    public interface Listener {

        void onStarted();
        void onFinished();
        void startActivity(Intent intent, int requestCode);

        void onInfo(String packageName, String title, String message);

        void onResult(boolean success, InstallCallback callback);

    }

    public CApkApplication.Listener listener;

    public static void attach(final Application application, CApkApplication.Listener listener) {

        CApkApplication capkApplication = new CApkApplication();

        // This instance is built by hand here, so attachBaseContext gives it the host application
        // as its context before onCreate runs.
        capkApplication.attachBaseContext(application);

        capkApplication.onCreate();

        capkApplication.setListener(listener);

    }

    public static CApkApplication getInstance() {
        return instance;
    }

    public void reportInfo(String packageName, String title, String content) {
        if (null != listener) {
            listener.onInfo(packageName, title, content);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void startUserAction(Intent intent) {
        if (null != listener) {
            listener.startActivity(intent, REQUEST_INSTALL);
        }
    }

    public void notifyResult(boolean success, InstallCallback callback) {
        if (null != listener) {
            listener.onResult(success, callback);
        }
    }

    public void notifyStarted() {
        if (null != listener) {
            listener.onStarted();
        }
    }

    public void notifyFinished() {
        if (null != listener) {
            listener.onFinished();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        InstallerReceiver.register(this);
    }
}
