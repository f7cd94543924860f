/*
 * Callback for a dialog button, receiving the clicked view and its dialog.
 */
package app.common.view.listener;

import android.app.AlertDialog;
import android.view.View;

/**
 * 自定义Dialog按钮监听接口
 */
public interface DialogListener {
    void onButtonClick(View view, AlertDialog dialog);
}
