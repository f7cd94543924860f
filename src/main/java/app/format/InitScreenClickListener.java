/*
 * Handles clicks on the splash image. It does nothing unless the manager's current bean has an
 * image URL and a nonzero appId. Otherwise it first notifies the wrapped listener and then opens
 * the detail page for that appId, requesting auto-download only when autoDownload equals 2.
 */
package app.format;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.common.service.ui.nav.GameNavigator;
import app.util.ViewUtils;

public class InitScreenClickListener implements View.OnClickListener {
    private final InitScreenManager manager;
    private final View.OnClickListener listener;
    private final ImageView imageView;

    public InitScreenClickListener(InitScreenManager manager, View.OnClickListener listener, ImageView imageView) {
        this.manager = manager;
        this.listener = listener;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The bean is read at click time, not at bind time, so a bean saved after binding is the
        // one used.
        if (InitScreenManager.getScreenBean(manager) == null || TextUtils.isEmpty(InitScreenManager.getScreenBean(manager).imgUrl)
                || InitScreenManager.getScreenBean(manager).appId == 0) {
            return;
        }

        if (listener != null) {
            // The wrapped listener receives the bound image view, not the clicked view v.
            this.listener.onClick(imageView);
        }
        // The numeric appId is passed as a string, and the comparison 2L == autoDownload becomes
        // the boolean auto-download argument.
        GameNavigator.openGameDetailByPackage(
                ViewUtils.getContext(imageView.getContext()),
                String.valueOf(InitScreenManager.getScreenBean(manager).appId),
                2L == InitScreenManager.getScreenBean(manager).autoDownload);
    }
}
