/*
 * Looks up the letter view under the passed root and stores it on the uninstall fragment, while
 * listeners and extras bind nothing. All the work happens in the constructor, and the binder
 * itself keeps no state.
 */
package app.ui.main.binder;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.manager.GameAppUnInstallFragment;

public class GameAppUninstallFragmentBinder {

    public GameAppUninstallFragmentBinder(GameAppUnInstallFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(GameAppUnInstallFragment fragment, View view) {
        // Null if the id is absent from this hierarchy.
        fragment.letterView = view.findViewById(R.id.fragment_app_uninstall_letter);
    }

    private void bindListeners(GameAppUnInstallFragment fragment, View view) {
    }

    private void bindExtras(GameAppUnInstallFragment fragment, View view) {
    }
}
