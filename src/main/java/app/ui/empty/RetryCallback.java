/*
 * Callback interface with one method, onRetry, taking no arguments and returning nothing.
 */
package app.ui.empty;

public interface RetryCallback {
    void onRetry();
}
