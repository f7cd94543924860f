/*
 * Wires a speed-area choice dialog to its inflated view inside the constructor. It stores the area
 * content layout and two tip views into the dialog's public fields, then attaches the cancel
 * listener. Those dialog fields are therefore set only once this object has been built from an
 * existing view.
 */
package app.dialog;

import android.view.View;

import com.zenneto.R;

public class GameSpeedChoiceViewBinder {

    public GameSpeedChoiceViewBinder(SpeedAreaChoiceDialog dialog, View view) {
        bindViews(dialog, view);
        bindCancelClick(dialog, view);
        bindOthers(dialog, view);
    }

    private void bindViews(SpeedAreaChoiceDialog dialog, View view) {
        dialog.areaContentLayout = view.findViewById(R.id.dlg_game_speed_choice_area_content);
        dialog.tipView = view.findViewById(R.id.tip_dlg_speed_choice_area);
        dialog.tipView2 = view.findViewById(R.id.tip_dlg_speed_choice_area2);
    }

    private void bindCancelClick(SpeedAreaChoiceDialog dialog, View view) {
        // The cancel tap is forwarded to dialog.onCloseClick().
        view.findViewById(R.id.dlg_game_speed_choice_area_cancel).setOnClickListener(new GameSpeedChoiceCancelListener(this, dialog));
    }

    private void bindOthers(SpeedAreaChoiceDialog dialog, View view) {
    }
}
