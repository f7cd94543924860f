package app.http.listener;

public interface RetryListener {
    /**
     * Receives a resource id and a message text for a retry.
     */
    void onRetry(int retryResID, String retryMessage);
}
