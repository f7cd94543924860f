/*
 * Adapts an AlertDialog to the Displayable contract. Visibility and dismissal delegate to the
 * dialog itself, and a DismissListener is bridged onto the dialog's own dismiss callback.
 */
package com.zenneto.app.dlg.control;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import break_.static_.else_.this_.window.Displayable;
import break_.static_.else_.this_.window.DismissListener;

public class DemoDialog extends AlertDialog implements Displayable {

    /**
     * Set by setDismissListener and read by the bridge each time the dialog dismisses.
     */
    public DismissListener dismissCallback;


    public DemoDialog(@NonNull Context context) {
        super(context);
    }

    public DemoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DemoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public String getClassName() {
        return DemoDialog.class.getSimpleName();
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void setDismissListener(DismissListener listener) {
        this.dismissCallback = listener;
        // Replaces any OnDismissListener set earlier. The bridge reads dismissCallback at dismiss
        // time, so it calls the latest listener passed in.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DemoDialog.this.dismissCallback.onDismiss();
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // The activity only gates the call, because the dialog still uses the context given to its
        // constructor. Android refuses to attach windows to a finishing or destroyed activity.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            show();
        }
    }

}
