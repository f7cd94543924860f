/*
 * Adapts an init-result listener into two callbacks: handle sends code 200 to onSuccess with key
 * and hash, and any other code to onFailure with code and message.
 */
package app.net.callback;

import app.net.http.client.core.ProgressListener;
import app.net.http.client.core.RequestContext;
import app.upload.data.ApiError;
import app.upload.data.InitResult;

public abstract class AbstractResponseHandler implements ProgressListener<RequestContext, InitResult> {

    /**
     * Transport errors are dropped unless a subclass overrides this.
     */
    @Override public void onError(RequestContext context, ApiError error) {}

    @Override public void handle(RequestContext context, InitResult data) {
        if (data.getCode() == 200) {
            onSuccess(data.key, data.hash);
        }
        else {
            onFailure(data.getCode(), data.message);
        }
    }

    public abstract void onSuccess(String key, String hash);

    public abstract void onFailure(int code, String message);
}
