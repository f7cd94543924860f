/*
 * Attaches the cancel and confirm listeners to the two dialog buttons in the given view, passing
 * this binder and the fragment to each. bindViews and bindExtras do nothing.
 */
package app.settings.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.settings.DownByWifiFragment;

public class DownByWifiFragmentBinder {

    public DownByWifiFragmentBinder(DownByWifiFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private static void bindViews(DownByWifiFragment fragment, View view) {
    }

    private void bindListeners(DownByWifiFragment fragment, View view) {
        // Both buttons must be present. A null from findViewById makes setOnClickListener throw
        // NullPointerException.
        view.findViewById(R.id.dlg_notice_cancel).setOnClickListener(new DownByWifiCancelClickListener(this, fragment));
        view.findViewById(R.id.dlg_notice_sure).setOnClickListener(new DownByWifiSureClickListener(this, fragment));
    }

    private static void bindExtras(DownByWifiFragment fragment, View view) {
    }
}
