/*
 * Base for the app's dialogs: it supplies the content view, resource helpers, window sizing
 * presets, optional release and cancel callbacks, and guarded showing and dismissing. onCreate
 * calls initContentView, which takes a view binding's root or inflates getLayoutId, then runs
 * onBindView and onContentReady in that order. Subclasses therefore find their views in the first
 * hook and fill them in the second. show refuses when the owning activity is finishing and moves
 * itself to the main thread, and dismiss also removes the dialog from DialogManager.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import app.binding.HolderBinder;
import app.common.service.ui.dialog.DialogManager;
import app.format.DisplayUtils;
import app.util.DisplayHelper;
import app.util.HandlerUtils;
import app.util.ViewUtils;

import com.zenneto.app.application.BoxApplication;

public abstract class BaseDialog extends AlertDialog {
    public BaseDialog self;
    public ReleaseListener releaseListener;
    public CancelListener cancelListener;
    public View contentView;
    public Context context;
    /**
     * Bound to the main looper, so show can forward the call there from any thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ReleaseListener {
        void onRelease();
    }

    public interface CancelListener {
        void onCancel();
    }

    public static void dismissSafely(BaseDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public BaseDialog(Context context) {
        this(context, 1);
        this.context = context;
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public String getString2(int resId) {
        return context.getResources().getString(resId);
    }

    public String getStringFormat(int resId, Object... formatArgs) {
        return context.getResources().getString(resId, formatArgs);
    }

    public BaseDialog setCancelableFluent(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * Lets the Runnable posted in show reach AlertDialog.show directly, without repeating this
     * class's checks.
     */
    private void invokeSuperShow() {
        super.show();
    }

    /**
     * A non-null binding's root takes precedence. Otherwise the layout is inflated only while
     * contentView is still null, so an existing view is kept; HolderBinder binds only views
     * inflated here.
     */
    public final void initContentView(ViewBinding binding) {
        this.self = this;
        if (binding != null) {
            contentView = binding.getRoot();
        }
        if (contentView == null) {
            contentView = ViewUtils.inflateView(getContext(), getLayoutId());
            HolderBinder.getInstance().bind(this, contentView);
        }
        setContentView(contentView);
        onBindView(contentView);
        onContentReady();
    }

    public void onContentReady() {
    }

    /**
     * Sets full width and content height. Unlike setFullWidth, it does not change gravity.
     */
    public void setWidthMatchParent() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    public int getColorCompat(int resId) {
        return ResourcesCompat.getColor(getResources(), resId, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(null);
    }

    /**
     * Deregisters the dialog after the window is dismissed, so DialogManager no longer holds it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        DialogManager.getInstance().removeDialog(this);
    }

    public abstract int getLayoutId();

    public abstract void onBindView(View contentView);

    public BaseDialog showWithLog() {
        if(DisplayUtils.getInstance().isDebuggable(getContext())) {
            Log.e("-----------", "**********" + getClass().getName());
        }
        show();
        return this;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public Drawable getDrawableCompat(int resId) {
        return ResourcesCompat.getDrawable(getResources(), resId, null);
    }

    /**
     * Integer math multiplies before dividing: a 1080-pixel screen gives 1080 * 4 / 5 = 864 pixels
     * of width.
     */
    public void adjustWidth() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = DisplayHelper.getInstance(
                ).getScreenWidth() * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    public BaseDialog setDismissListenerFluent(OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    public Context getAppContext() {
        return BoxApplication.instance;
    }

    /**
     * Does nothing when no listener was set; notifyCancel behaves the same way.
     */
    public void notifyRelease() {
        if (releaseListener != null) {
            releaseListener.onRelease();
        }
    }

    public void notifyCancel() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public BaseDialog setReleaseListener(ReleaseListener listener) {
        this.releaseListener = listener;
        return this;
    }

    public Context getSafeContext() {
        return ViewUtils.getContext(context);
    }

    /**
     * When called off the main thread, the show is posted, and the finishing check is not repeated
     * when the posted task runs.
     */
    @Override
    public void show() {
        if (ViewUtils.isActivityFinishing(context)) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            super.show();
        } else {
            HandlerUtils.post(mainHandler, new Runnable() {
                @Override
                public void run() {
                    invokeSuperShow();
                }
            });
        }
    }

    public void showIfAlive(Activity activity) {
        if (ViewUtils.isActivityFinishing(activity)) {
            return;
        }
        show();
    }

    public BaseDialog setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * Keeps the current height and anchors the window to the bottom edge.
     */
    public void setFullWidth() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

}
