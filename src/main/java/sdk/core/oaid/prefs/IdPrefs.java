package sdk.core.oaid.prefs;

import android.content.Context;

/**
 * Keeps the device ids the OAID helper has read.
 */
public class IdPrefs {
    public static final String FILE = "oaid_prefs";
    public static final String KEY_OAID = "oaid";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
