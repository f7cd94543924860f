/*
 * Holds an upload API failure as a numeric code, a message string and an optional client-side
 * Throwable. fromJsonWithRequestId builds one from a server error body, and toDisplayString joins
 * the message with the cause's stack trace into one string.
 */
package app.upload.data;

import android.text.TextUtils;

import app.util.CrashHandler;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API异常
 */
public class ApiError {
    public int code;
    public String message;
    public Throwable cause;

    public ApiError() {
    }

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
        this.cause = null;
    }

    /**
     * Only the cause is set here, so code stays 0 and message stays null.
     */
    public ApiError(Throwable cause) {
        this.cause = cause;
    }

    /**
     * 将请求ID附加到错误JSON中
     */
    public static ApiError fromJsonWithRequestId(String errorStr, String requestId) throws JSONException {
        ApiError error = new ApiError();

        // An empty or null body returns an error with code 0 and a null message, and a body that
        // is not a JSON object makes the parser throw JSONException to the caller.
        if (!TextUtils.isEmpty(errorStr)) {
            JSONObject errorJsonObject = new JSONObject(errorStr);
            errorJsonObject.put("X-Reqid", requestId);

            error.message = errorJsonObject.toString();
        }

        return error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 拼接错误消息与客户端异常信息
     */
    public String toDisplayString() {
        // Example: message "m" with a cause gives "m { ClientMsg: " followed by the stack trace
        // text from CrashHandler and " }", and with neither set the result is an empty string.
        StringBuilder strBuilder = new StringBuilder();
        if (message != null) {
            strBuilder.append(message);
        }
        if (cause != null) {
            strBuilder.append(" { ");
            strBuilder.append("ClientMsg: ");
            strBuilder.append(CrashHandler.getStackTraceString(cause));
            strBuilder.append(" }");
        }
        return strBuilder.toString();
    }
}
