/*
 * Adapts a no-argument DismissListener to Android's OnDismissListener, forwarding each dismissal
 * and doing nothing when the listener is null.
 */
package app.dialog;

import android.content.DialogInterface;

import break_.static_.else_.this_.window.DismissListener;

public final class DismissListenerWrapper implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface it) {
        DismissListener dismissListener = this.listener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

    }

    public DismissListenerWrapper(DismissListener listener) {

        this.listener = listener;
    }

    public final DismissListener listener;
}
