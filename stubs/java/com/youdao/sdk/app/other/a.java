package com.youdao.sdk.app.other;

import android.content.Context;
import android.os.Build;

import com.youdao.sdk.app.YouDaoApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Youdao SDK's device parameters sent with each log batch.
 */
public class a {
    public Context context;

    public a(Context context) {
        this.context = context.getApplicationContext();
    }

    public Map<String, String> a() {
        Map<String, String> params = new HashMap<>();
        params.put("appKey", YouDaoApplication.mAppKey);
        params.put("packageName", context.getPackageName());
        params.put("model", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        return params;
    }
}
