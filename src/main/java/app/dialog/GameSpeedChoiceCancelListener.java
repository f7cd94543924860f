/*
 * Click listener for the cancel view of the speed-area choice dialog. Each tap is passed straight
 * to the dialog's onCloseClick, without dismissing anything itself.
 */
package app.dialog;

import android.view.View;

public class GameSpeedChoiceCancelListener implements View.OnClickListener {
    public final GameSpeedChoiceViewBinder binder;
    public final SpeedAreaChoiceDialog dialog;

    public GameSpeedChoiceCancelListener(GameSpeedChoiceViewBinder binder, SpeedAreaChoiceDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        doCancel();
    }

    private void doCancel() {
        dialog.onCloseClick();
    }
}
