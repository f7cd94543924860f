/*
 * Base application that stores itself in a static instance, caches display size and density at
 * creation, installs MultiDex and registers an activity lifecycle tracker. It also offers helpers
 * that post work to a Handler created along with the application.
 */
package com.zenneto.lib.application;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import app.common.lib.base.BaseApplication;
import app.util.HandlerUtils;
import app.common.lib.view.lifecycle.ActivityLifecycleTracker;

public abstract class LibApplication extends BaseApplication {

    public static LibApplication instance;
    public int screenWidth, screenHeight;
    public float density;
    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that
     * constructs the application.
     */
    public Handler handler = new Handler();

    public void runDelayed(Runnable runnable) {
        // Always passes a fixed delay of 1000 to HandlerUtils; callers cannot choose the delay.
        HandlerUtils.postDelayed(handler, runnable, 1000);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super, so the base context exists before MultiDex loads secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until onCreate runs, so static reads made before that see null.
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    public void postTask(Runnable task) {
        HandlerUtils.post(handler, task);
    }


}
