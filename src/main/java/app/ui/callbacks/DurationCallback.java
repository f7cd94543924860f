/*
 * Callback interface reporting a changed duration, given as a long count of milliseconds.
 */
package app.ui.callbacks;

public interface DurationCallback {
    void onDurationChanged(long milliseconds);
}
