/*
 * Looks up the loading TextView by id in the given view and stores it in the dialog's public
 * field, all from the constructor.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;

public class LoadingTextBinder {

    public LoadingTextBinder(LoadingDialog2 dialog, View view) {
        bindLoadingText(dialog, view);
        bindListeners(dialog, view);
        bindOverlay(dialog, view);
    }

    private void bindLoadingText(LoadingDialog2 dialog, View view) {
        // findViewById gives null when the view holds no such id, and the field then stays null.
        dialog.loadingText = (TextView) view.findViewById(R.id.dlg_loading_text);
    }

    private void bindListeners(LoadingDialog2 dialog, View view) {
    }

    private void bindOverlay(LoadingDialog2 dialog, View view) {
    }

}
