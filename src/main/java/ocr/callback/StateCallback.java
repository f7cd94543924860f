/*
 * Start and stop hooks, plus a query for whether the implementer is currently active.
 */
package ocr.callback;

public interface StateCallback {
    void onStart();
    void onStop();
    boolean isActive();
}
