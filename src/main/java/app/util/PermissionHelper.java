/*
 * Wraps ContextCompat.checkSelfPermission for the given context, and hasPermission turns its
 * result into a boolean.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks against the calling app.
 */
public class PermissionHelper {

    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * True only for PERMISSION_GRANTED; any other result counts as not granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        return checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
