/*
 * Fills GameSpeedServerDialog's serverContainer from the view when constructed; the listener and
 * extras steps that follow do nothing.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.zenneto.R;

public class ServerChoiceViewBinder {
    public ServerChoiceViewBinder(GameSpeedServerDialog dlg, View view) {
        bindViews(dlg, view);
        setupListeners(dlg, view);
        setupExtras(dlg, view);
    }

    private void bindViews(GameSpeedServerDialog dlg, View view) {
        // A missing id leaves serverContainer null.
        dlg.serverContainer = (ViewGroup) view.findViewById(R.id.dlg_game_speed_choice_server_content);
    }

    private void setupListeners(GameSpeedServerDialog dlg, View view) {
    }

    private void setupExtras(GameSpeedServerDialog dlg, View view) {
    }
}
