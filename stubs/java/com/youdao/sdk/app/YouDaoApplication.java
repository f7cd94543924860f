package com.youdao.sdk.app;

import android.content.Context;

/**
 * Stands in for the Youdao SDK's set-up: it keeps the app key and the context. The foreign flag
 * picks the overseas hosts; it is off unless a run sets it.
 */
public class YouDaoApplication {
    public static String mAppKey = "";
    public static Context context;
    public static boolean foreignVersion = false;

    public static void init(Context context, String appKey) {
        YouDaoApplication.context = context.getApplicationContext();
        mAppKey = appKey;
    }

    public static boolean isForeignVersion() {
        return foreignVersion;
    }
}
