/*
 * Signals that work is done, carrying no data.
 */
package app.callback;

public interface VoidCallback {
    void onDone();
}
