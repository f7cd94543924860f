package app.http.listener;

public interface WarningListener {
    /**
     * Receives a resource id and a message text for a warning.
     */
    void onWarning(int warningResID, String warningMessage);
}
