/*
 * Application singleton that remembers the fragment last reported as current and the task id of
 * its activity. moveToFrontOrRun uses these to bring that task forward when the requested fragment
 * class is already current, and otherwise runs the caller's action. install builds an instance on
 * top of another Application's base context and runs onCreate by hand, which has to happen before
 * activityManager is used.
 */
package com.zenneto.app.application;

import android.app.ActivityManager;
import android.app.Application;

import com.zenneto.app.fragment.base.BaseFragment;

public class AmApplication extends Application {
    public static final String TAG = AmApplication.class.getSimpleName();

    /**
     * Set by the constructor, so any later construction, including install, replaces it.
     */
    public static AmApplication instance;
    public ActivityManager activityManager;

    public BaseFragment currentFragment;
    public int currentTaskId;

    public AmApplication() {
        super();
        instance = this;
    }

    //以传入的 application 作为 base context 创建并初始化实例
    public static void install(Application application) {
        instance = new AmApplication();
        instance.attachBaseContext(application);
        instance.onCreate();
    }

    public void removeFragment(BaseFragment fragment) {
        if (fragment.equals(currentFragment)) {
            currentFragment = null;
        }
    }

    public void setCurrentFragment(BaseFragment currentFragment) {
        this.currentFragment = currentFragment;
        // The fragment must be attached, since getActivity() is dereferenced here.
        this.currentTaskId = currentFragment.getActivity().getTaskId();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    }

    public void moveToFrontOrRun(Class fragmentClass, Runnable runnable) {
        // The class match is exact, so a subclass of fragmentClass falls through to the runnable.
        if (currentFragment != null && currentFragment.getClass().equals(fragmentClass)) {
            activityManager.moveTaskToFront(currentTaskId, 0);
        } else {
            runnable.run();
        }
    }
}
