/*
 * A foreground service that owns the ScreenCapturer lifecycle. Static helpers build START and STOP
 * intents and send them to this service. onCreate starts the foreground task with a notification
 * and initialises the capturer, and onDestroy releases it. On START, onStartCommand either
 * restarts projection when the capturer already holds result data or passes along the projection
 * result Intent. On STOP, it reports a failure for the package and stops the service.
 */
package com.zenneto.ocr.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.screen.ocr.ScreenCapturer;
import app.util.LogUtils;

import com.zenneto.lib.application.LibApplication;
import com.zenneto.ocr.R;

public class ScreenShotService extends Service {

    public static final String TAG = "ScreenShotService";

    public static final String START_ACTION = "start_floating";
    public static final String STOP_ACTION = "stop_floating";

    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_PACKAGE_NAME = "package_name";

    public static void startFloating(Context context, String packageName, Intent resultData) {
        Intent intent = new Intent(START_ACTION);
        intent.putExtra(EXTRA_DATA, resultData);
        intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
        intent.setClass(context, ScreenShotService.class);
        // From Android O on, a start from the background has to use startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * This variant sends no extras, so onStartCommand sees a null package name and null data.
     */
    public static void startFloating(Context context) {
        Intent intent = new Intent(START_ACTION);
        intent.setClass(context, ScreenShotService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stopFloating(Context context, String packageName) {
        Intent intent = new Intent(STOP_ACTION);
        intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
        intent.setClass(context, ScreenShotService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // STOP also goes through a start call, because the service only learns the action in
            // onStartCommand.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logInfo(TAG, "ScreenShotService-onCreate");
        LibApplication.instance.initCrashReporter(this);
        // The title puts the app name in quotes followed by "is running", and the content reads
        // "touch to learn details or stop the app".
        String title = String.format("\"%s\"正在运行", getString(R.string.app_name));
        String content = "触摸即可了解详情或停止应用";
        LibApplication.instance.startForegroundTask(this, title, content);
        ScreenCapturer.getInstance().init(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScreenCapturer.getInstance().release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is what the system delivers when it recreates a sticky service.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        LogUtils.logInfo(TAG, "ScreenShotService-onStartCommand");
        String action = intent.getAction();
        String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        if (START_ACTION.equals(action)) {
            Intent data = intent.getParcelableExtra(EXTRA_DATA);
            // Stored result data means permission was granted before, so projection restarts for
            // the package. Otherwise, the new result Intent is handed over.
            if (ScreenCapturer.getInstance().hasResultData()) {
                LogUtils.logInfo(TAG, "ScreenShotService-hasMedia");
                ScreenCapturer.getInstance().startProjection(packageName);
            } else {
                LogUtils.logInfo(TAG, "ScreenShotService-has-not-Media");
                //首次开启
                ScreenCapturer.getInstance().init(this);
                ScreenCapturer.getInstance().onProjectionResult(packageName, data);
            }
        } else if (STOP_ACTION.equals(action)) {
            // The package is reported before the service leaves the foreground and stops itself.
            ScreenCapturer.getInstance().reportFailure(packageName);
            stopForeground(true);
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
