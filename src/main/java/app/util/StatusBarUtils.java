/*
 * Sizes and styles the status bar area of an Activity's window. A lazily created singleton
 * measures the status bar height once, at construction, using the application object, and
 * getToolbarHeight builds on that cached value. The static methods switch the status bar icons
 * between dark and light, using the platform flag on API 23 and up or vendor-specific window
 * fields reached by reflection on older builds. Most failures are swallowed, so the call then
 * changes nothing.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenneto.lib.application.LibApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils extends PrefsBase {
    public volatile static StatusBarUtils instance = null;
    public static final int MODE_MIUI = 0;
    public static final int MODE_FLYME = 1;
    public static final int MODE_ANDROID = 2;
    /**
     * Status bar height in pixels, filled by initStatusBarHeight; it stays 0 if every lookup
     * fails.
     */
    public int statusBarHeight = 0;

    public StatusBarUtils() {
        // If LibApplication.instance is still null, each lookup in initStatusBarHeight fails
        // inside its try and the height stays 0.
        initStatusBarHeight(LibApplication.instance);
    }

    public static void setStatusBarMode(Activity activity, int mode, boolean darkMode) {
        setAndroidMDarkIcons(activity, darkMode);
    }

    /**
     * A value of 0 means not yet computed, so a result that truly is 0 would be recomputed on
     * every call.
     */
    public int cachedToolbarHeight = 0;

    public int getToolbarHeight() {
        if (cachedToolbarHeight != 0) {
            return cachedToolbarHeight;
        }
        final Paint toolbarTitlePaint = new Paint();
        toolbarTitlePaint.setFakeBoldText(true);
        toolbarTitlePaint.setTextSize(DisplayHelper.getInstance().dpToPxFloat(18));
        float fontHeight = toolbarTitlePaint.descent() - toolbarTitlePaint.ascent();
        // Centres one line of 18dp bold title text in a 48dp bar, below the status bar. At density
        // 2 a 96px bar with a 42px font height gives (96 - 42) / 2 = 27, and with a 48px status
        // bar the result is 75.
        float textY = (DisplayHelper.getInstance().dpToPxCached(48) - fontHeight) / 2;
        return cachedToolbarHeight = (int) (StatusBarUtils.getInstance().statusBarHeight + textY);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentFlag(Activity activity, Boolean on, boolean darkMode) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        try {
            // Only the translucent-status flag is toggled both ways; darkMode can add
            // FLAG_DIM_BEHIND but never clears it.
            if (on) {
                params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            } else {
                params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            }

            if (darkMode) {
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            }
            window.setAttributes(params);
        } catch (Exception e) {
        }
    }

    private void setTransparentStatusBar(Activity activity, boolean isDarkColor) {
        Window window = activity.getWindow();
        try {

            window.setStatusBarColor(Color.TRANSPARENT);
            // Translucent status has to be cleared and system-bar backgrounds enabled before the
            // transparent status bar colour is drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // These flags lay content out beneath the status bar, so layouts must leave room for
            // it themselves, for example with statusBarHeight.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= 28) {
                window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        } catch (Exception e) {

        }
    }

    public static StatusBarUtils getInstance() {
        if (instance == null) {
            synchronized (StatusBarUtils.class) {
                if (instance == null) {
                    instance = new StatusBarUtils();
                }
            }
        }
        return instance;
    }

    public static void setAndroidMDarkIcons(Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (darkIcons) {
                // setSystemUiVisibility replaces every flag, so the dark branch also sets
                // LAYOUT_FULLSCREEN and the light branch resets all flags to visible. Below API 23
                // nothing happens.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    public static void setFlymeDarkIcons(Activity activity, boolean darkIcons) {

        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit comes from a static constant and is toggled in the instance's flags field;
            // if either field is absent, the exception is swallowed and the window is left as it
            // was.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkIcons) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    public static void setDarkStatusBar(Activity activity, boolean darkMode) {
        // On API 23 and up the platform mode is chosen. Older builds are checked with RomUtils for
        // the two vendor modes, and any other build is left unchanged.
        if (Build.VERSION.SDK_INT >= 23) {
            setStatusBarMode(activity, MODE_ANDROID, darkMode);
        } else if (RomUtils.isMiui()) {
            setStatusBarMode(activity, MODE_MIUI, darkMode);
        } else if (RomUtils.isFlyme()) {
            setStatusBarMode(activity, MODE_FLYME, darkMode);
        }
    }

    public static void setMiuiDarkIcons(Activity activity, boolean darkmode) {
        try {
            Window window = activity.getWindow();
            Class clazz = activity.getWindow().getClass();
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);

            if (darkmode) {//状态栏透明且黑色字体
                // setExtraFlags takes a value and a mask. Passing the flag as both sets the bit,
                // and passing 0 with the flag as the mask clears it.
                setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
            } else {//清除黑色字体
                setExtraFlags.invoke(window, 0, darkModeFlag);
            }
        } catch (Exception e) {
        }
    }

    public void setLegacyLightStatusBar(Activity activity, boolean darkStatusBar) {
        Window window = activity.getWindow();
        if (darkStatusBar) {
            if (Build.VERSION.SDK_INT >= 19) {
                // true hides both the status and navigation bars in sticky immersive mode, and
                // false keeps the bars shown with only the layout and immersive flags. Both
                // branches replace all existing flags and need API 19.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    public void setTransparentDarkStatusBar(Activity activity, boolean darkStatusBar) {
        setTransparentStatusBar(activity, darkStatusBar);
        // Dark icons are always requested here, whatever darkStatusBar holds; that argument only
        // reaches setTransparentStatusBar.
        setDarkStatusBar(activity, true);
    }

    public void initStatusBarHeight(Context context) {
        try {
            // Three fallbacks are tried in turn. The first reads the internal dimen field by
            // reflection, the second looks up the public android dimen resource by name, and the
            // third takes the top of the visible display frame, which needs an Activity.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int dimenId = field.getInt(obj);
            statusBarHeight = context.getResources().getDimensionPixelSize(dimenId);

        } catch (Exception e) {
            try {
                Resources resources = LibApplication.instance.getResources();
                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            } catch (Exception e1) {
                if (context instanceof Activity) {
                    final Rect frame = new Rect();
                    ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    statusBarHeight = frame.top;
                }
            }
        }
    }

}
