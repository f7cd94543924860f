/*
 * Parses each response to JSON, turning parse failures into errors.
 */
package app.net.callback;

import app.progress.JsonBodyParser;
import app.upload.data.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonCallback extends BaseCallback {

    @Override
    public final void handleResponse(int code, String br) {
        try {
            // Parses the envelope stored by handle, not br; a JSONException skips handleJson and
            // reports an ApiError with code 0.
            JSONObject json = JsonBodyParser.toJson(this.request);
            this.handleJson(code, json);
        } catch (JSONException jse) {
            this.handleError(new ApiError(0, jse.getMessage()));
        }
    }

    public abstract void handleJson(int code, JSONObject json);
}
