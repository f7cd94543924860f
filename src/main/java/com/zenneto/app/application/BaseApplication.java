/*
 * Root Application that forwards each process-level lifecycle event (attach, create, configuration
 * change, low memory, terminate) to the static hooks of ProcessApplication. On creation it finds
 * the running process name by pid, compares it with the package name to decide whether this is the
 * main process, and publishes both before calling onCreateStatic. A static initializer registers a
 * VPNApplication, with MainActivity as its main class, before any instance exists. The activity
 * lifecycle callbacks have empty bodies.
 */
package com.zenneto.app.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ss.android.ui.VPNApplication;
import com.zenneto.app.activity.MainActivity;
import com.zenneto.lib.application.ProcessApplication;

import java.util.List;

public class BaseApplication extends FilterApp implements
        Application.ActivityLifecycleCallbacks {
    static {
        VPNApplication.setMainClass(MainActivity.class);

        VPNApplication currentApp = new VPNApplication();
        ProcessApplication.addApplication(currentApp.getCurrentProcessName(), currentApp);
    }

    public boolean isMainProcess;
    public String currentProcessName;

    /**
     * Scans the running processes for the entry whose pid equals this process's; returns an empty
     * string when none matches, and the last match when several do.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        String processName = "";
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName;
            }
        }
        return processName;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Forwarded after super so the base context is attached first.
        ProcessApplication.attachBaseContextStatic(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ProcessApplication.onConfigurationChangedStatic(newConfig);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        currentProcessName = getProcessName(this);
        // The default process is named after the package, e.g. "com.example" against
        // "com.example:remote" for a secondary one; only an exact match counts as main.
        isMainProcess = getApplicationContext().getPackageName().equals(currentProcessName);
        // Name and flag are set before onCreateStatic so the static hook can read them.
        ProcessApplication.setCurrentProcessName(currentProcessName);
        ProcessApplication.setMainProcess(isMainProcess);
        ProcessApplication.onCreateStatic();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ProcessApplication.onLowMemoryStatic();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ProcessApplication.onTerminateStatic();
    }

    @Override
    public void onActivityCreated(Activity activity,
                                  Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
