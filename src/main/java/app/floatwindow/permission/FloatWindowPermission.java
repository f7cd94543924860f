/*
 * Reads and requests overlay permission through two device-specific content providers and a set of
 * permission screens. getSecureFloatWindowMode queries one provider for this package's row and
 * falls back to getVivoFloatWindowMode, which queries a second provider. isFloatWindowAllowed
 * treats mode 0 as allowed. startPermissionActivity launches the first of six explicit permission
 * screens that resolves. Nothing is cached, so every check queries the providers again.
 */
package app.floatwindow.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowPermission {

    /**
     * Six explicit-component intents in the order findPermissionIntent tries them. Only the first
     * two carry this package, under the lowercase extra key packagename; the rest open general
     * screens.
     */
    public static List<Intent> buildPermissionIntents(Context context) {
        List<Intent> list = new ArrayList<>();

        Intent childIntent38 = new Intent();
        childIntent38.putExtra("packagename", context.getPackageName());
        childIntent38.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
        list.add(childIntent38);

        Intent childIntent39 = new Intent();
        childIntent39.putExtra("packagename", context.getPackageName());
        childIntent39.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.FloatWindowManager"));
        list.add(childIntent39);

        Intent childIntent40 = new Intent();
        childIntent40.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity"));
        list.add(childIntent40);
        Intent childIntent41 = new Intent();
        childIntent41.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainActivity"));
        list.add(childIntent41);
        Intent childIntent42 = new Intent();
        childIntent42.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainGuideActivity"));
        list.add(childIntent42);
        Intent childIntent43 = new Intent();
        childIntent43.setComponent(new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity"));
        list.add(childIntent43);
        return list;
    }

    @SuppressLint("WrongConstant")
    public static boolean canResolveIntent(Context context, Intent intent) {
        // Passes the flag value 4096 to queryIntentActivities as written, which is why the
        // WrongConstant lint is suppressed. Returns true when any activity matches.
        return context.getPackageManager().queryIntentActivities(intent, 4096).size() > 0;
    }

    /**
     * Returns currentmode from the first row that matches this package name. A null cursor or no
     * matching row yields 1, which isFloatWindowAllowed reads as not allowed. The cursor is closed
     * on every path that opens one.
     */
    public static int getVivoFloatWindowMode(Context context) {
        String pkgName = context.getPackageName();

        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        String[] selectionArgs = new String[]{pkgName};
        Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?", selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int mode = cursor.getInt(cursor.getColumnIndex("currentmode"));
                cursor.close();
                return mode;
            }
            cursor.close();
        }
        return 1;
    }

    /**
     * Walks the list in order and returns the first intent that resolves, or null when none does.
     * An earlier entry wins even if later ones also resolve.
     */
    public static Intent findPermissionIntent(Context context) {
        List<Intent> intents = buildPermissionIntents(context);

        if (intents.isEmpty()) {
            return null;
        }

        Intent intent = null;
        for (Intent i : intents) {
            if (canResolveIntent(context, i)) {
                intent = i;
                break;
            }
        }
        return intent;
    }

    /**
     * Example: when the first provider returns no row and the second returns a null cursor, the
     * mode defaults to 1 and this reports false. Only a stored mode of 0 reports true.
     */
    public static boolean isFloatWindowAllowed(Context context) {
        return getSecureFloatWindowMode(context) == 0;
    }

    /**
     * Nothing happens when no screen resolves. Launch exceptions are printed and swallowed rather
     * than thrown.
     */
    public static void startPermissionActivity(Activity activity, int requestCode) throws ActivityNotFoundException {
        Intent intent = findPermissionIntent(activity);
        if (intent != null) {
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rejects a null context up front with IllegalArgumentException. Otherwise it reads the mode
     * from the first matching row of the first provider and closes the cursor before returning. A
     * null cursor or an empty result defers to getVivoFloatWindowMode instead.
     */
    public static int getSecureFloatWindowMode(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        String pkgName = context.getPackageName();
        Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        String[] selectionArgs = new String[]{pkgName};
        Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?", selectionArgs, null);
        if (cursor == null) {
            return getVivoFloatWindowMode(context);
        } else {
            cursor.getColumnNames();
            if (cursor.moveToFirst()) {
                int mode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                cursor.close();
                return mode;
            } else {
                cursor.close();
                return getVivoFloatWindowMode(context);
            }
        }

    }
}
