package com.bravonor.adsdk.Utils;

import android.content.Context;

import com.bravonor.adsdk.ad.GdtInitCallback;
import com.bravonor.adsdk.loader.TtInitCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Bravonor ad SDK's network initialisation. The stand-in networks need no
 * set-up, so each init records the network's app id and succeeds.
 */
public class AdInitUtils {
    public static final Map<String, String> initialized = new HashMap<>();

    public static void initCsj(Context context, String appId, TtInitCallback callback) {
        initialized.put("tt", appId);
        callback.onInitSuccess();
    }

    public static void initGdt(Context context, String appId, GdtInitCallback callback) {
        initialized.put("tx", appId);
        callback.onInitSuccess();
    }

    public static void initKs(Context context, String appId) {
        initialized.put("ks", appId);
    }

    public static void initBaidu(Context context, String appId) {
        initialized.put("bd", appId);
    }

    public static void initMintegral(Context context, String appId) {
        initialized.put("mb", appId);
    }

    public static void initBeizi(Context context, String appId) {
        initialized.put("bz", appId);
    }

    public static void initJzt(Context context, String appId) {
        initialized.put("jd", appId);
    }

    public static void initIfly(Context context, String appId) {
        initialized.put("ifly", appId);
    }
}
