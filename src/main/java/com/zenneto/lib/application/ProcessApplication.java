/*
 * Keeps a static registry of ProcessApplication objects grouped by process name and lets a real
 * host application forward its lifecycle callbacks to them through the static forwarding methods.
 * Each forwarder walks every registered list. attachBaseContextStatic calls every application; the
 * others call an application only if its getCurrentProcessName is empty or equals the stored
 * current process name. Objects are registered with addApplication, and setCurrentProcessName must
 * run before the filtered forwarders, or applications with a process name are skipped. Subclasses
 * put their startup work in runOnMainThread and runOnThread, which onCreate invokes.
 */
package com.zenneto.lib.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import app.json.ListenerRegistry;
import app.util.ThreadPools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProcessApplication extends Application {

    /**
     * Maps a process name to the applications registered under it; the map is concurrent, but the
     * lists it holds are plain ArrayLists.
     */
    public static ConcurrentHashMap<String, List<ProcessApplication>> mProcessApplicationMap = new ConcurrentHashMap<>();
    /**
     * Compared against each application's own process name in the filtered forwarders.
     */
    public static String mCurrentProcessName = "";
    public static boolean mainProcess;

    /**
     * Duplicates are not checked, so registering the same object twice makes every forwarder call
     * it twice.
     */
    public static void addApplication(String processName,ProcessApplication application) {
        List<ProcessApplication> listenerList = getProcessApplicationList(processName);
        listenerList.add(application);
    }

    /**
     * Set by the first attachBaseContext so that later calls return early.
     */
    public boolean mAttach;

    /**
     * An empty or null result means the application receives every filtered callback; otherwise it
     * receives one only when the result equals mCurrentProcessName.
     */
    public abstract String getCurrentProcessName();

    /**
     * Returns the existing list, or creates, stores and returns an empty one, so addApplication
     * never gets null.
     */
    public static List<ProcessApplication> getProcessApplicationList(String processName) {
        List<ProcessApplication> applicationList = mProcessApplicationMap.get(processName);
        if (applicationList == null) {
            applicationList = new ArrayList<>();
            mProcessApplicationMap.put(processName, applicationList);
        }
        return applicationList;
    }

    @Override
    public void attachBaseContext(final Context base) {
        // ContextWrapper throws if its base context is set twice, so this flag lets
        // attachBaseContextStatic be called more than once.
        if (mAttach) {
            return;
        }
        mAttach = true;
        super.attachBaseContext(base);
    }

    public static void attachBaseContextStatic(final Context context) {
        // Reaches every registered application in every list with no process-name filter, unlike
        // the other forwarders.
        ListenerRegistry.execuRunnable(mProcessApplicationMap.values(), new ListenerRegistry.BroadcastTask<List<ProcessApplication>>() {
            @Override
            public void run(List<ProcessApplication> data) {
                ListenerRegistry.execuRunnable(data, new ListenerRegistry.BroadcastTask<ProcessApplication>() {
                    @Override
                    public void run(ProcessApplication application) {
                        application.attachBaseContext(context);
                    }
                });
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // runOnMainThread runs synchronously on the calling thread before onCreate returns.
        // runOnThread is handed to a cached thread pool and may run after, or during, later
        // callbacks.
        runOnMainThread();
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                runOnThread();
            }
        });
    }

    /**
     * Empty hook for subclasses, called from onCreate on the caller's thread.
     */
    public void runOnMainThread() {
    }

    /**
     * Empty hook for subclasses, called on a pool thread, so it must not touch views.
     */
    public void runOnThread() {
    }

    public static  void onCreateStatic() {
        ListenerRegistry.execuRunnable(mProcessApplicationMap.values(), new ListenerRegistry.BroadcastTask<List<ProcessApplication>>() {
            @Override
            public void run(List<ProcessApplication> data) {
                ListenerRegistry.execuRunnable(data, new ListenerRegistry.BroadcastTask<ProcessApplication>() {
                    @Override
                    public void run(ProcessApplication application) {
                        // An empty name means no process restriction, so the application is
                        // created in every process.
                        if(TextUtils.isEmpty(application.getCurrentProcessName())){
                            application.onCreate();
                        }else{
                            // Example: with mCurrentProcessName set to a name A, an application
                            // reporting A is created and one reporting a different name B is
                            // skipped.
                            if (mCurrentProcessName.equals(application.getCurrentProcessName())) {
                                application.onCreate();
                            }
                        }

                    }
                });
            }
        });
    }

    public static void onTerminateStatic() {
        ListenerRegistry.execuRunnable(mProcessApplicationMap.values(), new ListenerRegistry.BroadcastTask<List<ProcessApplication>>() {
            @Override
            public void run(List<ProcessApplication> data) {
                ListenerRegistry.execuRunnable(data, new ListenerRegistry.BroadcastTask<ProcessApplication>() {
                    @Override
                    public void run(ProcessApplication application) {
                        if(TextUtils.isEmpty(application.getCurrentProcessName())){
                            application.onTerminate();
                        }else{
                            if (mCurrentProcessName.equals(application.getCurrentProcessName())) {
                                application.onTerminate();
                            }
                        }

                    }
                });
            }
        });

    }


    public static void onConfigurationChangedStatic(final Configuration config) {
        ListenerRegistry.execuRunnable(mProcessApplicationMap.values(), new ListenerRegistry.BroadcastTask<List<ProcessApplication>>() {
            @Override
            public void run(List<ProcessApplication> data) {
                ListenerRegistry.execuRunnable(data, new ListenerRegistry.BroadcastTask<ProcessApplication>() {
                    @Override
                    public void run(ProcessApplication application) {
                        if(TextUtils.isEmpty(application.getCurrentProcessName())){
                            application.onConfigurationChanged(config);
                        }else{
                            if (mCurrentProcessName.equals(application.getCurrentProcessName())) {
                                application.onConfigurationChanged(config);
                            }
                        }
                    }
                });
            }
        });


    }

    public static void onLowMemoryStatic() {
        ListenerRegistry.execuRunnable(mProcessApplicationMap.values(), new ListenerRegistry.BroadcastTask<List<ProcessApplication>>() {
            @Override
            public void run(List<ProcessApplication> data) {
                ListenerRegistry.execuRunnable(data, new ListenerRegistry.BroadcastTask<ProcessApplication>() {
                    @Override
                    public void run(ProcessApplication application) {
                        if(TextUtils.isEmpty(application.getCurrentProcessName())){
                            application.onLowMemory();
                        }else{
                            if (mCurrentProcessName.equals(application.getCurrentProcessName())) {
                                application.onLowMemory();
                            }
                        }
                    }
                });
            }
        });

    }

    public static void onTrimMemoryStatic(final int level) {
        ListenerRegistry.execuRunnable(mProcessApplicationMap.values(), new ListenerRegistry.BroadcastTask<List<ProcessApplication>>() {
            @Override
            public void run(List<ProcessApplication> data) {
                ListenerRegistry.execuRunnable(data, new ListenerRegistry.BroadcastTask<ProcessApplication>() {
                    @Override
                    public void run(ProcessApplication application) {
                        if(TextUtils.isEmpty(application.getCurrentProcessName())){
                            // level is passed unchanged to each matching application.
                            application.onTrimMemory(level);
                        }else{
                            if (mCurrentProcessName.equals(application.getCurrentProcessName())) {
                                application.onTrimMemory(level);
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Must be called before the filtered forwarders; it only stores the name and does not repeat
     * callbacks that were already dispatched.
     */
    public static void setCurrentProcessName(String name){
        mCurrentProcessName = name;
    }
    public static void setMainProcess(boolean val){
        mainProcess = val;
    }

}
