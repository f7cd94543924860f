package com.youdao.sdk.common;

import android.util.Log;

/**
 * Stands in for the Youdao SDK's logger.
 */
public class YouDaoLog {
    public static final String TAG = "YouDaoSDK";

    public static void w(String message) {
        Log.w(TAG, message);
    }
}
