package onekey.login.core.util;

import android.content.Context;
import android.os.SystemClock;

import app.http.keywords.AuthLoginTask;
import app.http.keywords.OneKeyLoginTask;

import org.json.JSONObject;

import stubs.onekey.Carrier;

/**
 * Stands in for the one-key login SDK's (Shanyan) unicom/telecom token request. The carrier's
 * answer is what the run or test set in {@link Carrier}; it goes on to the SDK's own
 * OneKeyLoginTask, which builds the app's login token.
 */
public class TokenUtils {
    public static void requestToken(Context context, String operator, String accessCode, String mobile, String gwAuth,
                                    boolean isFinish, long opStartElapsed, long authTime, long authTimeMillis) {
        if (Carrier.available()) {
            OneKeyLoginTask.getInstance().getOneKeyLoginStatus(operator, "1" + Carrier.token, accessCode, isFinish, authTime, authTimeMillis);
        } else {
            AuthLoginTask.getInstance().onAuthError(1003, operator,
                    LoginUtils.buildErrorInfo(1003, "获取token失败", "requestToken--no carrier answer"),
                    4, "1003", "获取token失败", SystemClock.uptimeMillis(), authTime, authTimeMillis);
        }
    }

    public static String getErrorMsg(JSONObject json) {
        return json == null ? "" : json.optString("desc", json.optString("resultDesc", ""));
    }
}
