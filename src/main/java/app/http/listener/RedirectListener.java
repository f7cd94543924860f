package app.http.listener;

public interface RedirectListener {
    /**
     * Receives a resource id and a message text for a redirect.
     */
    void onRedirect(int redirectResID, String redirectMessage);
}
