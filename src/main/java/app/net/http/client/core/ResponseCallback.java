package app.net.http.client.core;

/**
 * Transfer progress of one upload call.
 */
public interface ResponseCallback<C> {

    void onProgress(C context, long done, long total);
}
