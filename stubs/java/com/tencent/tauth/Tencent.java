package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the QQ SDK. There is no QQ app to switch to, so login and share answer with what
 * the run or test supplies: {@link #loginResponse} (the JSON QQ returns: access_token, openid,
 * expires_in) and {@link #shareResponse}; with none supplied the listener gets onError. Each share
 * request is kept in {@link #lastShare}. Results arriving as an Intent (onActivityResult) are read
 * as QQ sends them: "key_response" JSON, or "key_error_code"/"key_error_msg".
 */
public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;

    public static JSONObject loginResponse;
    public static JSONObject shareResponse;
    public static Bundle lastShare;
    public static boolean lastShareToQzone;

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public final String appId;
    public final Context context;
    public final String fileProviderAuthority;
    public String accessToken;
    public long expiresIn;

    public Tencent(String appId, Context context, String fileProviderAuthority) {
        this.appId = appId;
        this.context = context;
        this.fileProviderAuthority = fileProviderAuthority;
    }

    public static Tencent createInstance(String appId, Context context, String fileProviderAuthority) {
        return new Tencent(appId, context, fileProviderAuthority);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject response = loginResponse;
        if (response != null) {
            accessToken = response.optString("access_token", null);
            expiresIn = response.optLong("expires_in");
        }
        answer(response, listener, "login");
    }

    public void logout(Context context) {
        accessToken = null;
        expiresIn = 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShare = params;
        lastShareToQzone = false;
        answer(shareResponse, listener, "shareToQQ");
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        lastShare = params;
        lastShareToQzone = true;
        answer(shareResponse, listener, "shareToQzone");
    }

    private static void answer(final JSONObject response, final IUiListener listener, final String request) {
        // The listener is answered on the main thread right after the call; the real SDK answers
        // only once QQ's result comes back through onActivityResultData.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    listener.onComplete(response);
                } else {
                    listener.onError(new UiError(-6, "no QQ answer supplied", request));
                }
            }
        });
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (listener != null) {
            if (resultCode == Activity.RESULT_CANCELED) {
                listener.onCancel();
            } else {
                handleResultData(data, listener);
            }
        }
        return true;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        if (data == null) {
            listener.onCancel();
            return true;
        }
        int errorCode = data.getIntExtra("key_error_code", 0);
        if (errorCode != 0) {
            listener.onError(new UiError(errorCode, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
            return true;
        }
        String response = data.getStringExtra("key_response");
        if (response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad response", response));
        }
        return true;
    }
}
