package app.monitor;

/**
 * Callbacks of an ActivityMonitor recording.
 */
public interface Editable2 {
    /**
     * The recording has started.
     */
    void clearNote();

    /**
     * The recording has ended; key is the path of the saved video.
     */
    void setSummary(String key);

    /**
     * The recording failed; content tells why.
     */
    void setTitle(String content);

    /**
     * The recording is paused.
     */
    void pause();
}
