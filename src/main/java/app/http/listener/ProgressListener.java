package app.http.listener;

public interface ProgressListener {
    /**
     * Position and width are passed as given; no range is checked here.
     */
    void onProgress(int position, int width, String progressMessage);
}
