/*
 * Bundles what one download needs: an OkHttp client, a typed payload, a progress listener, a
 * response callback and a cancel handle. The constructor sets only the client and payload. The
 * listener, callback and handle are attached later through setters. Every field is public and no
 * value is checked.
 */
package app.download;

import app.net.listener.ProgressListener;
import app.net.listener.ResponseCallback;

import okhttp3.OkHttpClient;

public class DownloadRequest<T> {
    public OkHttpClient client;
    public ProgressListener listener;
    public ResponseCallback callback;//回调
    public T payload;
    /**
     * TaskFuture.cancel calls this handle directly whenever a request is attached, so it must be
     * set before that future can be cancelled.
     */
    public CancelableCall observer;// 取消监听

    public DownloadRequest(OkHttpClient client, T t) {
        this.client = client;
        this.payload = t;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public ProgressListener getListener() {
        return listener;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    public void setPayload(T _t) {
        payload = _t;
    }

    public ResponseCallback getCallback() {
        return callback;
    }

    public T getPayload() {
        return payload;
    }

    public CancelableCall getObserver() {
        return observer;
    }

    public void setObserver(CancelableCall observer) {
        this.observer = observer;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
