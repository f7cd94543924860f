package onekey.login.core.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the one-key login SDK's (Shanyan) text helpers and its error result format.
 */
public class LoginUtils {
    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    /**
     * True when the app left the text unset, so the SDK's built-in text applies.
     */
    public static boolean isValid(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The result the app receives for a failure: {"innerCode", "innerDesc", "innerDetail"}.
     */
    public static String buildErrorInfo(int innerCode, String innerDesc, String innerDetail) {
        JSONObject json = new JSONObject();
        try {
            json.put("innerCode", innerCode);
            json.put("innerDesc", innerDesc);
            json.put("innerDetail", innerDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
