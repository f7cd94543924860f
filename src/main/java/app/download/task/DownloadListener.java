/*
 * Callbacks through which download code reports each state change of a ResourceFileBean.
 * ResourceDownloadTask fires them as a download moves, and DownloadManager2.dispatchStatus replays
 * a stored state.
 */
package app.download.task;

public interface DownloadListener {
    void onCancel2(ResourceFileBean downloadBean);

    void onFailed(ResourceFileBean downloadBean);

    void onFinish(ResourceFileBean downloadBean);

    void onPause(ResourceFileBean downloadBean);

    void onProgress(ResourceFileBean downloadBean);

    void onReady(ResourceFileBean downloadBean);

    void onStart(ResourceFileBean downloadBean);

    void onWait(ResourceFileBean downloadBean);
}
