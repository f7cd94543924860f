/*
 * Stores one-way boolean flags in a private preferences file named after the package plus
 * ".permission". A key reads false until grantPermission sets it to true. The write uses apply, so
 * it happens in the background, and nothing here clears a flag.
 */
package app.common.service.ui.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenneto.lib.application.LibApplication;

public class PermissionPrefs {
    public static final String TRY_KEY = "try";
    public SharedPreferences preferences;
    public volatile static PermissionPrefs instance;

    public static PermissionPrefs getInstance() {
        if (instance == null) {
            synchronized (PermissionPrefs.class) {
                if (instance == null) {
                    instance = new PermissionPrefs();
                }
            }
        }
        return instance;
    }

    public PermissionPrefs() {
        // Requires LibApplication.instance to be set before the first getInstance call.
        preferences = LibApplication.instance.getSharedPreferences(LibApplication.instance.getPackageName() + ".permission", Context.MODE_PRIVATE);
    }

    public boolean hasPermission(String key) {
         return preferences.getBoolean(key, false);
    }

    public void grantPermission(String key) {
        preferences.edit().putBoolean(key, true).apply();
    }

}
