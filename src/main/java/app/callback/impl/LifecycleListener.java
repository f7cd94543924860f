/*
 * Receives start, stop and finish lifecycle signals.
 */
package app.callback.impl;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onFinish();
}
