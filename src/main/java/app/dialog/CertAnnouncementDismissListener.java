/*
 * Adapts the window layer's DismissListener to Android's DialogInterface.OnDismissListener for
 * CertAnnouncementDialog. It forwards each dismiss and does nothing when the wrapped listener is
 * null.
 */
package app.dialog;

import android.content.DialogInterface;

import break_.static_.else_.this_.window.DismissListener;

public final class CertAnnouncementDismissListener implements DialogInterface.OnDismissListener {

    public final DismissListener dismissListener;

    @Override
    public final void onDismiss(DialogInterface it) {
        DismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }

    }

    public CertAnnouncementDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
