/*
 * Tracks resumed activities in a map keyed by their toString() and drives one shared
 * FloatingWindowController from the activity lifecycle. A resume records the activity and, when
 * OcrApplication reports enabled, creates the controller on the first tracked MainActivity and
 * forwards the resume to it. Pause and destroy tell the controller to pause or destroy its
 * overlays. When a destroy leaves the map empty, the controller is detached and dropped, and the
 * enabled flag is cleared. Configuration changes are forwarded only while a controller exists.
 */
package app.floatwindow.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;

import app.floating.FloatingWindowController;
import app.util.LogUtils;

import com.zenneto.ocr.base.OcrApplication;

import java.util.HashMap;

/**
 * 悬浮窗管理的具体类
 */
public class FloatWindowLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ComponentCallbacks {

    public static final String TAG = "FloatingActivityLifecycleCallbacks";

    /**
     * Keys are Activity.toString() values. Entries are added on resume and removed on destroy, so
     * an activity destroyed before it ever resumed leaves the map unchanged.
     */
    public HashMap<String, Activity> activities = new HashMap();
    public static volatile FloatWindowLifecycleCallbacks instance;
    public FloatingWindowController floatWindow;

    /**
     * Double-checked locking: the volatile instance makes the object created inside the lock
     * visible to threads that skip the lock.
     */
    public static FloatWindowLifecycleCallbacks getInstance() {
        if (instance == null) {
            synchronized (FloatWindowLifecycleCallbacks.class) {
                if (instance == null) {
                    instance = new FloatWindowLifecycleCallbacks();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the first tracked activity whose key contains MainActivity, or null when none is
     * tracked. With several matches, the pick follows HashMap iteration order, which is not
     * defined.
     */
    public Activity findMainActivity() {
        for (String key : activities.keySet()) {
            if (key.contains("MainActivity")) {
                return activities.get(key);
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogUtils.logInfo(TAG, "onActivityCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtils.logInfo(TAG, "onActivityDestroyed", activity);
        if (activity == null) {
            return;
        }
        // Removal must come before the isEmpty check so that destroying the last tracked activity
        // triggers teardown. Example: with {Main, Second} tracked, destroying Second leaves {Main}
        // and only destroys overlays; destroying Main then empties the map and detaches the
        // controller.
        activities.remove(activity.toString());
        if (floatWindow != null) {
            floatWindow.destroyOverlays();
        }
        if (activities.isEmpty()) {
            if (floatWindow != null) {
                floatWindow.onDetach();
                floatWindow = null;
                // Clearing the flag makes later resumes stop at the enabled check, so no new
                // controller is created until something enables the flag again.
                OcrApplication.getInstance().setEnabled(false);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtils.logInfo(TAG, "onActivityPaused", activity);
        if (activity == null) {
            return;
        }
        if (floatWindow != null) {
            floatWindow.pauseOverlays();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtils.logInfo(TAG, "onActivityResumed", activity);
        if (activity == null) {
            return;
        }
        // Recorded before the enabled check so that MainActivity is already tracked if the flag is
        // turned on later.
        activities.put(activity.toString(), activity);
        LogUtils.logInfo(TAG, "isOpenFloat = " + OcrApplication.getInstance().isEnabled());
        if (!OcrApplication.getInstance().isEnabled()) {
            return;
        }
        // The controller is attached to the main activity, not to the one being resumed. If no
        // main activity is tracked, this resume stops before onActivityResumed and a later resume
        // tries again.
        if (floatWindow == null) {
            Activity mainActivity = findMainActivity();
            if (mainActivity == null) {
                return;
            }
            floatWindow = new FloatingWindowController();
            floatWindow.attachActivity(mainActivity);
        }
        floatWindow.onActivityResumed();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LogUtils.logInfo(TAG, "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils.logInfo(TAG, "onActivityStarted");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils.logInfo(TAG, "onActivityStopped");
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Ignored while no controller exists, and a controller created later does not receive the
        // missed configuration.
        if (floatWindow != null) {
            floatWindow.onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onLowMemory() {

    }
}
