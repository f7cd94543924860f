/*
 * Callback interface with start and stop hooks plus a boolean state change notification.
 */
package app.ui.state;

public interface StateCallback {
    void onStart();

    void onStop();

    void onStateChanged(boolean isVisibility);

}
