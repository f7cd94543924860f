/*
 * Reads the server's upload response JSON into code, message, hash and key. parse fills a new
 * InitResult and populateFrom fills one the caller supplies, using the same rules, and code goes
 * through the inherited setCode.
 */
package app.upload.data;

import android.text.TextUtils;

import app.download.ApiResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传返回结果
 */
public class InitResult extends ApiResult {
    public String key;
    public String hash;
    public String message;

    public static InitResult parse(String json) {
        InitResult result = new InitResult();
        if (!TextUtils.isEmpty(json)) {

            try {
                JSONObject object = new JSONObject(json);

                // Each field is overwritten only when its key is present, so absent keys keep
                // their previous or default values, which lets populateFrom merge into an existing
                // result.
                if (object.has("code")) {
                    result.setCode(object.optInt("code", 0));
                }
                if (object.has("message")) {
                    result.message = object.optString("message", "");
                }
                if (object.has("hash")) {
                    result.hash = object.optString("hash", "");
                }
                if (object.has("key")) {
                    result.key = object.optString("key", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    public static void populateFrom(InitResult result, String sessionStr) {
        if (!TextUtils.isEmpty(sessionStr)) {

            try {
                JSONObject object = new JSONObject(sessionStr);

                if (object.has("code")) {
                    result.setCode(object.optInt("code", 0));
                }
                if (object.has("message")) {
                    result.message = object.optString("message", "");
                }
                if (object.has("hash")) {
                    result.hash = object.optString("hash", "");
                }
                if (object.has("key")) {
                    result.key = object.optString("key", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

}
