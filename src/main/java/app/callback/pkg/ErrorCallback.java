/*
 * Reports an error code and a separate dismissal event.
 */
package app.callback.pkg;

public interface ErrorCallback {
    void onErrorCode(int code);

    void onDismiss();
}
