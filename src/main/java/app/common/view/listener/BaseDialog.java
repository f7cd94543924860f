/*
 * Base for dialogs whose content comes from a layout holder created by the subclass. onCreate
 * inflates the holder, sets the window width from the root view's minimum width or from
 * getDialogWidth, sets the content, then calls initViews and onContentReady in that order. show()
 * registers the dialog with DialogManager under its context on the main thread before showing it,
 * and dismiss() unregisters it.
 */
package app.common.view.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.json.ThemeConstants;

import ui.holder.BaseHolder2;

import com.zenneto.lib.R;
import com.zenneto.lib.application.LibApplication;

/**
 * 自定义Dialog基类，布局由布局持有者创建
 * @param <VB> 布局持有者类型
 */
public abstract class BaseDialog<VB extends BaseHolder2> extends AlertDialog {
    public Context context;
    // 布局持有者实例
    public VB binding = createBinding();
    public LayoutInflater inflater;
    public Handler handler = new Handler();
    // 按钮监听器
    public DialogListener positiveListener;
    public DialogListener negativeListener;

    public abstract VB createBinding();
    public BaseDialog(Context context) {
        super(context, R.style.K2);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 安静地关闭对话框，不抛出异常
     */
    public void dismissSilently() {
        // Does not unregister from DialogManager. dismissAll uses this while iterating its own
        // list, where removeDialog would change that list mid-iteration.
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
        DialogManager.getInstance().removeDialog(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        try {
            // 使用布局持有者初始化布局
            binding.inflate(inflater);
            View root = binding.getRootView();

            // 设置对话框宽度
            int width = root.getMinimumWidth();
            // A positive minimum width on the root view fixes the dialog width.
            if (width > 0) {
                params.width = width;
            } else {
                params.width = getDialogWidth();
            }

            setContentView(root);
            initViews();
            onContentReady();
        } catch (Exception e) {
            // Exceptions from inflation, initViews or onContentReady are printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * 初始化视图，在setContentView后调用
     */
    public abstract void initViews();

    /**
     * 内容准备就绪后的回调
     */
    public void onContentReady() {
    }

    /**
     * 显示对话框，并在UI线程确保被注册到DialogManager
     */
    @Override
    public void show() {
        Runnable showTask = new Runnable() {
            @Override
            public void run() {
                try {
                    DialogManager.getInstance().addDialog(context, BaseDialog.this);
                    BaseDialog.super.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Off the main thread, the task is handed to LibApplication.postTask; on the main thread
        // it runs at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LibApplication.instance.postTask(showTask);
        } else {
            showTask.run();
        }
    }

    /**
     * 获取对话框宽度，默认基于屏幕尺寸
     */
    public int getDialogWidth() {
        int screenWidth = LibApplication.instance.screenWidth;
        int screenHeight = LibApplication.instance.screenHeight;
        // When the screen is wider than tall, the width is the screen height, so 2340x1080 gives
        // 1080. Otherwise 1080x2340 with dialogPadding 48 gives 984.
        int w = screenWidth > screenHeight
                ? screenHeight
                : screenWidth - ThemeConstants.dialogPadding * 2;
        return w;
    }
}
