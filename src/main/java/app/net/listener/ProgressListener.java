package app.net.listener;

/**
 * Progress of one download: bytes done of the total.
 */
public interface ProgressListener {

    void onProgress(long done, long total);
}
