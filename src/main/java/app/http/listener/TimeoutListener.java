package app.http.listener;

public interface TimeoutListener {
    /**
     * Receives a resource id and a message text for a timeout.
     */
    void onTimeout(int timeoutResID, String timeoutMessage);
}
