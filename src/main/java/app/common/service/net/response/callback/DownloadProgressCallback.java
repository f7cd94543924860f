package app.common.service.net.response.callback;

/**
 * Download progress of a response body.
 */
public interface DownloadProgressCallback {

    void onProgress(long bytesRead, long contentLength, boolean done);
}
