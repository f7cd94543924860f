/*
 * Callback pair notified with a Context on attach and on detach.
 */
package app.common.view.adapter;

import android.content.Context;

public interface LifecycleListener {
    void onAttach(Context context);
    void onDetach(Context context);
}
