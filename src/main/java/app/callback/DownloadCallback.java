/*
 * Drives downloads keyed by URL: start or retry into a path, query status, completion,
 * cancellation and stored file path, and report the finished file bean.
 */
package app.callback;

import com.zenneto.app.network.download.DownloadFileBean;

public interface DownloadCallback {
    void onStart();

    int getStatus(String url);

    boolean startDownload(String url, String path, int mode, Runnable callback);

    boolean retryDownload(String url, String path, Runnable callback);

    boolean isDownloaded(String url);

    boolean isCanceled();

    String getFilePath(String url);

    void onDownloaded(DownloadFileBean downloadFileBean);
}
