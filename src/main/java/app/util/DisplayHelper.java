/*
 * Reads the default display's metrics once, when the shared instance is first built, and keeps
 * them with the application Resources for unit conversion and resource lookups. The density fields
 * and the screen width and height therefore describe the display at construction time and are
 * never refreshed. Two concurrent maps memoise dp conversions, keyed by the boxed float argument.
 * getRealScreenHeight and getStatusBarHeight query the system again on every call instead of using
 * the stored metrics.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zenneto.lib.application.LibApplication;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DisplayHelper extends PrefsBase {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed object.
     */
    public static volatile DisplayHelper instance = null;

    public Resources resources = null;
    public DisplayMetrics displayMetrics = null;

    // Screen Relate
    public float density = 1;

    public int densityDpi = 1;

    public float scaledDensity = 1;

    /**
     * Keys are the Float boxed from the dp argument. Each distinct value adds an entry, and
     * neither map is ever cleared.
     */
    public ConcurrentMap<Object, Integer> pxCache = new ConcurrentHashMap<>();

    public ConcurrentMap<Object, Float> dpCache = new ConcurrentHashMap<>();

    /**
     * LibApplication.instance must already be set, because both the resources and the window
     * service are read from it here.
     */
    public DisplayHelper() {
        resources = LibApplication.instance.getResources();

        displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) LibApplication.instance.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        density = displayMetrics.density;
        densityDpi = displayMetrics.densityDpi;
        scaledDensity = displayMetrics.scaledDensity;
    }

    /**
     * The outer check skips locking once the instance exists. The inner check, made under the
     * class lock, stops two racing threads from both constructing one.
     */
    public static DisplayHelper getInstance() {
        if (instance == null) {
            synchronized (DisplayHelper.class) {
                if (instance == null) {
                    instance = new DisplayHelper();
                }
            }
        }
        return instance;
    }

    public float spToPx(float sp) {
        return sp * scaledDensity;
    }

    public int getScreenWidth() {
        return displayMetrics.widthPixels;
    }

    public int getStatusBarHeight() {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        // The fallback 50 is returned unchanged if any reflection or resource step throws.
        int dimenId = 0, statusBarHeight = 50;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            // field.get returns a boxed Integer holding the resource id, which is turned back into
            // an int through its string form.
            dimenId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = LibApplication.instance.getResources()
                    .getDimensionPixelSize(dimenId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;

    }

    public int dpToPx(Context context, float dps) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dps * density + 0.5f);
    }

    public int getColor(int resId) {
        return resources.getColor(resId);
    }

    public float getDensity(Context context) {
        return density;
    }

    public float pxToDp(Context context, float px) {
        return px / scaledDensity;
    }

    public void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Values of zero or below leave the existing dimension untouched. MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) therefore cannot be applied through this method.
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public final DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    public Drawable getDrawable(int drawableId) {
        return resources.getDrawable(drawableId);
    }

    public int getScreenHeight() {
        return displayMetrics.heightPixels;
    }

    public int dpToPxCached(float dp) {
        // Example: 16 dp at density 3 gives (int) 48.5 = 48, which is stored for later calls. Two
        // threads that miss at the same time both compute and store the same value.
        Integer value = pxCache.get(dp);
        if (value == null) {
            value = (int) (density * dp + 0.5f);
            pxCache.put(dp, value);
        }
        return value;
    }

    public float dpToPxFloat(float dp) {
        Float value = dpCache.get(dp);
        if (value == null) {
            // The 0.5 stays in the result because nothing truncates it. For example, 16 dp at
            // density 3 returns and caches 48.5.
            value = (density) * dp + 0.5f;
            dpCache.put(dp, value);
        }
        return value;
    }

    public int getRealScreenHeight() {
        // Display.getRealSize only exists from API 17, so older devices get the stored metrics
        // height instead.
        if (Build.VERSION.SDK_INT < 17) {
            return getScreenHeight();
        }
        WindowManager windowManager = (WindowManager) LibApplication.instance.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return getScreenHeight();
        }
        Display display = windowManager.getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        return realSize.y;
    }

}
