/*
 * Flattens a JSON object into an &-joined key=value string and passes it to onEncoded.
 */
package app.net.callback;

import java.util.Iterator;

import app.util2.UrlCodec;

import org.json.JSONObject;

public abstract class FormEncoder extends ParamsHandler {

    @Override
    public void encode(JSONObject json) {
        Iterator<String> it = json.keys();
        StringBuffer params = new StringBuffer();
        while (it.hasNext()) {
            String key = it.next();
            // A missing or JSON null value becomes empty, so the pair is written as key=.
            String value = json.optString(key, "");
            // The & goes only between pairs; an empty object yields an empty string.
            if (params.length() > 0) {
                params.append("&");
            }
            params.append(UrlCodec.encode(key)).append("=").append(UrlCodec.encode(value));
        }
        // UrlCodec.encode runs on each key and value; the & and = separators stay literal.
        this.onEncoded(params.toString());
    }

    public abstract void onEncoded(String form);
}
