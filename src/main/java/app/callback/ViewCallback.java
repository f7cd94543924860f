/*
 * Hands a View to the receiver.
 */
package app.callback;

import android.view.View;

public interface ViewCallback {
    void onView(View view);
}
