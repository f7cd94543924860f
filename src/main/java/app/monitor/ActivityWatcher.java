/*
 * Holds one lazily created, shared watcher that builds an ActivityMonitor with fixed limits,
 * starts it, and later suspends or releases it, and also checks whether an activity is on top of
 * the current task. Call start first, because pause and stop do nothing while the monitor is null.
 */
package app.monitor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.zenneto.ocr.base.OcrApplication;

import java.util.List;

public class ActivityWatcher {

    public ActivityMonitor monitor;

    public static volatile ActivityWatcher instance;

    public static final ActivityWatcher getInstance() {

        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to other threads.
        if (instance == null) {
            synchronized (ActivityWatcher.class) {
                if (instance == null) {
                    instance = new ActivityWatcher();
                }
            }
        }
        return instance;
    }

    public void stop() {

        if (monitor != null) {
            monitor.release();
        }
    }

    public void start(Editable2 callback) {

        // Each call builds a new monitor and overwrites the field.
        monitor = new ActivityMonitor.Builder()
                .application(OcrApplication.getInstance())
                .retentionHours(getRetentionHours())
                .maxFileSize(getMaxFileSize())
                .callback(callback)
                .build();
        monitor.start();
    }

    public void pause() {
        if (monitor != null) monitor.suspend();
    }

    private int getMaxFileSize() {
        // 5 * 1024 * 1024 = 5,242,880 bytes, that is 5 MiB.
        return 5 * 1024 * 1024;
    }

    private int getRetentionHours() {
        return 24;
    }

    public Boolean isSupported() {
        return false;
    }

    public boolean isTopActivity(Activity activity) {
        return isTopActivity(activity, activity.getClass().getName());
    }

    /**
     * Checks whether the topmost activity of the current task has the given class name.
     */
    public boolean isTopActivity(Activity activity, String classname) {

        boolean istopactivity = false;
        if (activity != null && !TextUtils.isEmpty(classname)) {
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for only the first running task, so the result is true only when that task's
            // top activity class name matches exactly.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);

            if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
                if (classname.equals(runningTaskInfos.get(0).topActivity.getClassName())) {
                    istopactivity = true;
                }
            }
        }

        return istopactivity;
    }
}
