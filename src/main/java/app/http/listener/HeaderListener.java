package app.http.listener;

public interface HeaderListener {
    /**
     * Receives a resource id with one header key and its value.
     */
    void onHeader(int headerResID, String headerKey, String headerValue);
}
