/*
 * Handles the cancel button of the account-cancellation dialog. It dismisses the dialog first,
 * then calls the dialog's cancel listener if one is set.
 */
package app.dialog;

import android.view.View;

public class CancelAccountCancelClickListener implements View.OnClickListener {
    public final CancelAccountDialog dialog;

    public CancelAccountCancelClickListener(CancelAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        doCancel();
    }

    private void doCancel() {
        dialog.dismiss();
        if (dialog.cancelListener != null) {
            dialog.cancelListener.onCancel();
        }
    }
}
