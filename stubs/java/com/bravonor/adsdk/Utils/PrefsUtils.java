package com.bravonor.adsdk.Utils;

import android.content.Context;

/**
 * Stands in for the Bravonor ad SDK's stored switches (its own shared preferences file).
 */
public class PrefsUtils {
    public static final String FILE = "bravonor_adsdk";

    public static int getInt(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(key, 0);
    }
}
