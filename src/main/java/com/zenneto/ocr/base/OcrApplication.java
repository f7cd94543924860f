/*
 * Sets up the OCR SDK inside a host app: install builds a second Application object, gives it the
 * host as base context and runs onCreate, which initializes the YouDao SDK, records the instance
 * and process name, and prepares a cloned LayoutInflater whose factory builds views by reflection.
 * The instance is then reachable through the static getInstance, and its Handler queues, delays
 * and cancels tasks. install also registers the FloatWindowLifecycleCallbacks singleton for
 * activity and component events on the host. computeBounds gives a default pixel position for
 * portrait or landscape.
 */
package com.zenneto.ocr.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

import app.config.device.AppHolder;
import app.floatwindow.lifecycle.FloatWindowLifecycleCallbacks;
import app.util.DisplayHelper;
import app.util.LogUtils;

import com.youdao.sdk.app.YouDaoApplication;

/**
 * OCR SDK 生命周期
 */
public class OcrApplication extends Application {
    public static final String TAG = "OcrApplication";

    /**
     * Set in initSdk, so getInstance returns null until install or onCreate has run.
     */
    public static OcrApplication instance;
    public boolean enabled;
    public LayoutInflater layoutInflater;
    public String title;
    public String processName;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * posted tasks run on that thread.
     */
    public Handler handler = new Handler();

    /**
     * Static, so the ready flag is shared by every instance even though it is read and written
     * through instance methods.
     */
    public static boolean sdkReady;

    public OcrApplication() {

    }

    public static OcrApplication getInstance()
    {
        return instance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static void install(Application application){
        OcrApplication ocrApplication = new OcrApplication();
        // The base context must be attached before onCreate, because initSdk calls
        // getSystemService and LayoutInflater.from on this object.
        ocrApplication.attachBaseContext(application);
        ocrApplication.onCreate();

        FloatWindowLifecycleCallbacks callbacks = FloatWindowLifecycleCallbacks.getInstance();
        application.registerActivityLifecycleCallbacks(callbacks);
        application.registerComponentCallbacks(callbacks);
    }

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // There is no break: if several entries matched, the last would win; if none match, the
        // empty string is returned.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public boolean isSdkReady(){
        return sdkReady;
    }

    public void setSdkReady(boolean sdkReady) {
        OcrApplication.sdkReady = sdkReady;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Post a Runnable to the handler without delay
     */
    public void post(final Runnable task) {
        postDelayedTask(task, 0);
    }


    public void postDelayedTask(final Runnable task, long delayMillis) {
        if (handler == null) {
            return;
        }
        // A null task is ignored rather than posted.
        if (task != null) {
            handler.postDelayed(task, delayMillis);
        }

    }


    public final void removeTask(Runnable task) {
        if (handler != null) {
            handler.removeCallbacks(task);
        }
    }

    public final void clearTasks() {
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler, not just
            // one task.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void releaseHandler(Handler handler) {
        clearTasks();
    }

    public String getAppProcessName() {
        return processName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initSdk(this);
    }

    public void initSdk(OcrApplication application) {
        LogUtils.logInfo(TAG, "init,application=" + application);
        // Stored first so getInstance already works for the code below and for later callers.
        OcrApplication.instance = application;
        /**
         * Init SDK
         *
         */
        YouDaoApplication.init(application, "YOUR_YOUDAO_APP_KEY");
        AppHolder.setApplication(application);
        processName = getCurrentProcessName(application);

        // Cloning gives a separate inflater, so the factory set below applies only to views
        // inflated through inflateView and inflateViewWithParent.
        layoutInflater = LayoutInflater.from(application).cloneInContext(application);

        layoutInflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {

                try {
                    // The tag name is loaded as a class name, so only fully qualified tags
                    // resolve; a bare tag such as TextView throws, the exception is caught, and
                    // returning null lets LayoutInflater create the view its own way.
                    Class<?> clazz = getClass().getClassLoader().loadClass(name);
                    // Views must declare a public (Context, AttributeSet) constructor, as the
                    // custom views in this library do.
                    Constructor<?> constructor = clazz.getConstructor(Context.class, AttributeSet.class);

                    return (View) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

                try {
                    // The parent's context is preferred when there is a parent; failures here
                    // return null without printing, so the inflater falls back.
                    Context parentContext = context;
                    if (null != parent) {
                        parentContext = parent.getContext();
                    }

                    Class<?> clazz = getClass().getClassLoader().loadClass(name);
                    Constructor<?> constructor = clazz.getConstructor(Context.class, AttributeSet.class);

                    return (View) constructor.newInstance(parentContext, attrs);
                } catch (Exception e) {
                }
                return null;
            }
        });
    }

    public <T> T inflateView(int resId) {
        // With a null root the root element's layout parameters are not applied; the unchecked
        // cast fails with ClassCastException at the caller if T is wrong.
        return (T) layoutInflater.inflate(resId, null);
    }

    public <T> T inflateViewWithParent(int resId, ViewGroup parent) {
        // The parent supplies layout parameters, but the view is not attached to it.
        return (T) layoutInflater.inflate(resId, parent, false);
    }

    /**
     * @param isLandscape 是否横屏
     */
    public int[] computeBounds(boolean isLandscape) {
        // Converted once to pixels and reused as the right-edge inset and the portrait top offset.
        int dpValue = DisplayHelper.getInstance().dpToPxCached(65.0F);
        //默认位置
        int[] xAndY = new int[2];
        // Example: if 65dp converts to 195px on a 1080px-wide screen, portrait gives {885, 195}.
        xAndY[0] = DisplayHelper.getInstance().getScreenWidth() - dpValue;
        xAndY[1] = dpValue;
        if (isLandscape) {// 横屏
            // Landscape measures x from the screen height instead and uses a 30dp top offset.
            xAndY[0] = DisplayHelper.getInstance().getScreenHeight() - dpValue;
            xAndY[1] = DisplayHelper.getInstance().dpToPxCached(30.0F);
        }
        return xAndY;
    }
}
