package app.common.service.net.response.callback;

/**
 * Raw HTTP result: onMessage with the response body, or onError when the call failed. Called on
 * the HTTP client's worker thread.
 */
public interface ErrorCallback {

    void onError(int code, String msg);

    void onMessage(String message);
}
