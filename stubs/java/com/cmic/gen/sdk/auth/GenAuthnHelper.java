package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

import org.json.JSONException;
import org.json.JSONObject;

import stubs.onekey.Carrier;

/**
 * Stands in for the China Mobile one-key login SDK. loginAuth answers with the carrier token the
 * run or test set in {@link Carrier} (resultCode 103000), or with 200010 (no usable SIM) when none
 * is set.
 */
public class GenAuthnHelper {
    public static GenAuthnHelper instance;
    public final Context context;
    public long overTime;

    public GenAuthnHelper(Context context) {
        this.context = context;
    }

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            if (Carrier.available()) {
                result.put("resultCode", 103000);
                result.put("desc", "success");
                result.put("token", Carrier.token);
            } else {
                result.put("resultCode", 200010);
                result.put("desc", "无法识别sim卡或没有sim卡");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onGetTokenComplete(3000, result);
    }

    /**
     * Closes the auth page; the token callback runs on a worker thread, so the close is posted to
     * the main thread.
     */
    public void quitAuthActivity() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ShanYanOneKeyActivity page = ShanYanOneKeyActivity.r == null ? null : ShanYanOneKeyActivity.r.get();
                if (page != null) {
                    page.finish();
                }
            }
        });
    }
}
