/*
 * Wires the apk manager fragment's three buttons to their click listeners, given the fragment and
 * its inflated view. bindViews and bindExtras are empty, so all the work is in bindListeners.
 * Copy-to-sdcard maps to onFirstButtonClick, hot point to onSecondButtonClick and share to
 * onThirdButtonClick.
 */
package app.settings.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.settings.ApkManagerFragment;

public class ApkManagerFragmentBinder {

    public ApkManagerFragmentBinder(ApkManagerFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private static void bindViews(ApkManagerFragment fragment, View view) {
    }

    private void bindListeners(ApkManagerFragment fragment, View view) {
        // findViewById returns null for an id missing from the view, and setOnClickListener then
        // throws NullPointerException. The view must therefore hold all three buttons.
        view.findViewById(R.id.fragment_apk_manager_copy_sdcard).setOnClickListener(new ApkManagerCopyClickListener(this, fragment));
        view.findViewById(R.id.fragment_apk_manager_share).setOnClickListener(new ApkManagerShareClickListener(this, fragment));
        view.findViewById(R.id.fragment_apk_manager_hot_point).setOnClickListener(new ApkManagerHotPointClickListener(this, fragment));
    }

    private static void bindExtras(ApkManagerFragment fragment, View view) {
    }
}
