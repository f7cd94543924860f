/*
 * Receives start, stop and reset signals from a controller.
 */
package app.callback;

public interface ControlCallback {
    void onStart();

    void onStop();

    void onReset();
}
