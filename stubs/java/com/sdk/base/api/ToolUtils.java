package com.sdk.base.api;

import android.content.Context;

import onekey.login.core.util.IdPrefs;

/**
 * Stands in for the unicom/telecom login gateway SDK's helper: clearCache drops the prefetched
 * number data, which a token use consumes.
 */
public class ToolUtils {
    public static void clearCache(Context context) {
        IdPrefs.remove(context, "ctcc_number");
        IdPrefs.remove(context, "cucc_fakeMobile");
    }
}
