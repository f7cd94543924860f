/*
 * Base for the app's overlay windows: it builds shared WindowManager parameters, inflates the
 * subclass layout, and adds or moves that view on screen. Subclasses supply getLayoutId; before
 * showView can show anything, the window manager and host must be set and initView must have run.
 * The window's place is kept in position and copied into layoutParams on each show. Drag and
 * orientation events update that place, while refresh, offset and configure events go to the
 * optional panel and move listeners.
 */
package app.floating;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.config.floating.listener.ConfigChangeListener;
import app.config.floating.listener.LifecycleListener;
import app.config.floating.listener.OffsetListener;
import app.config.floating.listener.PageEventListener;
import app.config.floating.listener.ViewTouchListener;
import app.floatwindow.model.ActivityHolder;
import app.floatwindow.model.PackageRecord;
import app.util.LogUtils;

import com.zenneto.ocr.base.OcrApplication;
import com.zenneto.ocr.floating.widget.FloatingLayout;

/**
 * 悬浮窗抽象基类
 * 提供统一的悬浮窗管理和生命周期回调
 */
public abstract class FloatingWindow implements ViewTouchListener, LifecycleListener,
        OffsetListener, ConfigChangeListener, PageEventListener {
    public WindowManager.LayoutParams layoutParams;
    public FloatingLayout layout;
    public WindowManager windowManager;
    public PageEventListener panelListener;
    public OffsetListener moveListener;
    public ActivityHolder host;

    public final static String TAG = "new";

    /**
     * This field initializer runs before any subclass constructor, so a subclass that assigns
     * position afterwards replaces these portrait bounds.
     */
    public int[] position = OcrApplication.getInstance().computeBounds(false);

    /**
     * Window type depends on API level: TYPE_APPLICATION_OVERLAY from API 26, TYPE_PHONE before
     * that. FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL let key input and touches outside the view
     * reach whatever lies behind. START|TOP gravity makes x and y offsets from the top-left
     * corner, and WRAP_CONTENT sizes the window to its layout.
     */
    public FloatingWindow() {
        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    }

    /**
     * 移到某个位置
     */
    @Override
    public void onTouchDown(View view, int newX, int newY) {
        // Only records the new position. EdgeHandleOverlay and CountdownWindow are the only
        // subclasses shown again at once; any other subclass moves on its next showView.
        position[0] = newX;
        position[1] = newY;
        if (this instanceof EdgeHandleOverlay ||
                this instanceof CountdownWindow) {
            showView();
        }
    }

    @Override
    public void onTouchUp(View view, int x, int y) {
    }

    public abstract int getLayoutId();

    @Override
    public void onRefresh() {
        // Forwards to the panel listener if one is set; with none, the call does nothing.
        if (panelListener != null) {
            panelListener.onRefresh();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onOffsetChanged(int x, int y) {
        if (moveListener != null) {
            moveListener.onOffsetChanged(x, y);
        }
    }

    /**
     * 移除View显示
     */
    public void removeView() {
        // Removes the view only when it is attached, meaning it has a parent, so a second call or
        // a call before showing does nothing. Any WindowManager exception is printed and
        // swallowed.
        try {
            if (windowManager != null && layout != null && layout.getParent() != null) {
                windowManager.removeViewImmediate(layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View getLayout() {
        return layout;
    }

    public void setHost(ActivityHolder host) {
        this.host = host;
    }

    public void setPanelListener(PageEventListener panelListener) {
        this.panelListener = panelListener;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtils.logInfo(TAG, "横屏");
        } else {
            LogUtils.logInfo(TAG, "竖屏");
        }
        // Replaces position with the array computeBounds returns for the new orientation, then
        // moves the window through onTouchDown. Nothing moves before initView has inflated the
        // layout.
        if (layout != null) {
            int[] bounds = OcrApplication.getInstance()
                    .computeBounds(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
            position = bounds;
            onTouchDown(layout, bounds[0], bounds[1]);
        }
    }

    public void setMoveListener(OffsetListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public void showView() {
        // Position is copied into layoutParams even when the checks below return early, so a later
        // show uses it.
        layoutParams.x = position[0];
        layoutParams.y = position[1];
        // With no host, or a host activity that is finishing, nothing is added. Past these checks,
        // layout and windowManager must already be set, since they are used without null checks.
        if (host == null) {
            return;
        }
        if (host.activity.isFinishing()) {
            return;
        }
        // A view with no parent has not been added yet, so it is added; otherwise its existing
        // window is moved with the new params.
        if (layout.getParent() == null) {
            windowManager.addView(layout, layoutParams);
        } else {
            windowManager.updateViewLayout(layout, layoutParams);
        }
    }

    public Resources getAppResources() {
        return OcrApplication.getInstance().getResources();
    }

    @Override
    public void onConfigure(int oldConfig, PackageRecord newPkg) {
        if (panelListener != null) {
            panelListener.onConfigure(oldConfig, newPkg);
        }
    }

    public void initView() {
        LogUtils.logInfo(TAG, "initView", OcrApplication.getInstance().getResources());
        // The inflated layout must be a FloatingLayout for this cast to succeed. This window is
        // registered as its drag listener.
        layout = (FloatingLayout) OcrApplication.getInstance().inflateView(getLayoutId());
        if (layout != null) {
            layout.setDragListener(this);
        }
        LogUtils.logInfo(TAG, "mContentView", layout);
    }

    public void forceRemoveView() {
        try {
            // Unlike removeView, there is no attachment check. Removing a view that is not
            // attached throws, and the exception is caught and printed, as is one from a null
            // windowManager.
            windowManager.removeViewImmediate(layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
