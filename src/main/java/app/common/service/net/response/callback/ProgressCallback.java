package app.common.service.net.response.callback;

/**
 * Upload progress of a request body.
 */
public interface ProgressCallback {

    void onProgress(long bytesWritten, long contentLength, boolean done);
}
