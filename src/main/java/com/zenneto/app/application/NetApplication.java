/*
 * Keeps a private SharedPreferences file named net_data, opened in onDeferredInit, with string and
 * long get and put helpers. Until it is opened, reads return "" or 0 and writes are dropped.
 */
package com.zenneto.app.application;

import android.content.SharedPreferences;

public class NetApplication extends UserApplication {

    public static final String PREFS_NAME = "net_data";
    public SharedPreferences prefs;


    @Override
    public void onDeferredInit() {
        super.onDeferredInit();
        prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    }



    public String getString5(String key) {
        if (prefs == null) {
            return "";
        }
        return prefs.getString(key, "");
    }

    public void putString3(String key, String value) {
        if (prefs == null) {
            return;
        }
        // apply() writes to disk asynchronously, so the value is readable at once but may not be
        // saved yet.
        prefs.edit().putString(key, value).apply();
    }

    public void putLong2(String key, long value) {
        if (prefs == null) {
            return;
        }
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        if (prefs == null) {
            return 0L;
        }
        return prefs.getLong(key, 0);
    }
}
