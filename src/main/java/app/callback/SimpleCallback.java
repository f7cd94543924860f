/*
 * Signals completion with no data.
 */
package app.callback;

public interface SimpleCallback {
    void onComplete();
}
