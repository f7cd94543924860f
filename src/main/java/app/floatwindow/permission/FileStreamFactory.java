package app.floatwindow.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;

import java.lang.reflect.Method;
import java.util.List;

/**
 * ColorOS overlay-permission helpers: the app-ops state of the overlay switch, and the first
 * permission screen of a candidate list that this device can open.
 */
public class FileStreamFactory {
    /**
     * Asks app ops for OP_SYSTEM_ALERT_WINDOW (24) by reflection. Any failure counts as not
     * allowed.
     */
    public static boolean isOverlayOpAllowed(Context context) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method m = AppOpsManager.class.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            return ((Integer) m.invoke(ops, 24, Binder.getCallingUid(), context.getPackageName())) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the first intent that resolves, in list order, or null when none does.
     */
    public static Intent findResolvableIntent(Context context, List<Intent> intents) {
        for (Intent intent : intents) {
            if (ColorOsPermission.canResolveIntent(context, intent)) {
                return intent;
            }
        }
        return null;
    }
}
