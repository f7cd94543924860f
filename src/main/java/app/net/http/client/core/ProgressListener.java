package app.net.http.client.core;

import app.upload.data.ApiError;

/**
 * Result of one upload call: handle with the parsed data, or onError.
 */
public interface ProgressListener<C, D> {

    void handle(C context, D data);

    void onError(C context, ApiError error);
}
