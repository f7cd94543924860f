package app.common.lib.view.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.json.CaseDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities in the order they came to the front, and tells CaseDispatcher when one
 * is created or destroyed, so listeners registered for it are attached and dropped with it.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static final List<Activity> activities = new ArrayList<>();

    /**
     * The activity most recently created or resumed that is not destroyed yet; null when none.
     */
    public static synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    private static synchronized void moveToTop(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToTop(activity);
        CaseDispatcher.getInstance().onAttach(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveToTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (ActivityLifecycleTracker.class) {
            activities.remove(activity);
        }
        CaseDispatcher.getInstance().onDetach(activity);
        CaseDispatcher.getInstance().mListenerMap.remove(activity.toString());
    }
}
