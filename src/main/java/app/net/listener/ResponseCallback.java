package app.net.listener;

import app.download.ApiResult;

/**
 * Outcome of one download call.
 */
public interface ResponseCallback {

    void onResult(ApiResult result);
}
