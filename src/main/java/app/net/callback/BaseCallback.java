/*
 * Routes a request envelope to subclass hooks: handle stores it, then passes code and body to
 * handleResponse; errors go to handleError, and progress is ignored by default.
 */
package app.net.callback;

import app.net.http.client.core.ProgressListener;
import app.net.http.client.core.RequestContext;
import app.net.http.client.core.RequestEnvelope;
import app.net.http.client.core.ResponseCallback;
import app.upload.data.ApiError;

public abstract class BaseCallback
        implements ProgressListener<RequestContext, RequestEnvelope>, ResponseCallback<RequestContext> {

    public RequestEnvelope request;

    @Override public void handle(RequestContext context, RequestEnvelope data) {
        // Saved before dispatch so handleResponse and subclasses such as JsonCallback can read the
        // full envelope.
        this.request = data;
        this.handleResponse(data.getCode(), data.getBody());
    }

    @Override public void onError(RequestContext context, ApiError error) {
        this.handleError(error);
    }

    public abstract void handleResponse(int code, String br);

    public abstract void handleError(ApiError error);

    @Override public void onProgress(RequestContext context, long done, long total) {

    }
}
