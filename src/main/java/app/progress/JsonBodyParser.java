package app.progress;

import app.net.http.client.core.RequestEnvelope;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an answer's body as a JSON object.
 */
public class JsonBodyParser {

    public static JSONObject toJson(RequestEnvelope envelope) throws JSONException {
        return new JSONObject(envelope.getBody());
    }
}
