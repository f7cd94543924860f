/*
 * Handles the confirm button of the account-cancellation dialog. It dismisses the dialog first,
 * then calls the dialog's release listener if one is set.
 */
package app.dialog;

import android.view.View;

public class CancelAccountConfirmClickListener implements View.OnClickListener {
    public final CancelAccountDialog dialog;

    public CancelAccountConfirmClickListener(CancelAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        doAgree();
    }

    private void doAgree() {
        dialog.dismiss();
        if (dialog.releaseListener!= null) {
            dialog.releaseListener.onRelease();
        }
    }
}
