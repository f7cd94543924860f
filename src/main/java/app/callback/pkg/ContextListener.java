/*
 * Notified on attach to and detach from an Android Context.
 */
package app.callback.pkg;

import android.content.Context;

public interface ContextListener {
    void onAttach(Context context);

    void onDetach(Context context);
}
