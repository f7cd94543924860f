package app.http.listener;

public interface CancelListener {
    /**
     * Receives a resource id and a message text for a cancel.
     */
    void onCancel(int cancelResID, String cancelMessage);
}
