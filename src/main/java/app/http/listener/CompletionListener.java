package app.http.listener;

public interface CompletionListener {
    /**
     * completeMessage is an int, unlike the String messages in the other listeners.
     */
    void onComplete(int completeResID, int completeMessage, String component);
}
