/*
 * Locates and launches a system permission screen for overlay access by trying a fixed list of
 * explicit activity components. buildColorOsIntents produces the candidates.
 * requestColorOsPermission hands them to FileStreamFactory.findResolvableIntent and starts the
 * returned intent for a result. canDrawOverlaysColorOs defers the allowed check to
 * FileStreamFactory. No state is kept, and every request rebuilds the list.
 */
package app.floatwindow.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

public class ColorOsPermission {
    /**
     * Builds eleven intents across three target packages, each naming only a class with no action,
     * so each opens only if that exact activity is installed. Three of them carry the caller's
     * package under the extra key packageName. The list order is the order passed on for
     * resolution.
     */
    public static List<Intent> buildColorOsIntents(Context context) {
        List<Intent> list = new ArrayList<>();

        final Intent childIntent44 = new Intent();
        childIntent44.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity");
        list.add(childIntent44);

        final Intent childIntent45 = new Intent();
        childIntent45.putExtra("packageName", context.getPackageName());
        childIntent45.setClassName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
        list.add(childIntent45);

        final Intent childIntent46 = new Intent();
        childIntent46.setClassName("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity");
        list.add(childIntent46);

        final Intent childIntent47 = new Intent();
        childIntent47.setClassName("com.color.safecenter", "com.color.safecenter.permission.floatwindow.FloatWindowListActivity");
        list.add(childIntent47);

        final Intent childIntent48 = new Intent();
        childIntent48.setClassName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");
        list.add(childIntent48);

        final Intent childIntent49 = new Intent();
        childIntent49.setClassName("com.color.safecenter", "com.color.safecenter.permission.PermissionTopActivity");
        list.add(childIntent49);

        final Intent childIntent50 = new Intent();
        childIntent50.putExtra("packageName", context.getPackageName());
        childIntent50.setClassName("com.color.safecenter", "com.color.safecenter.SecureSafeMainActivity");
        list.add(childIntent50);

        final Intent childIntent51 = new Intent();
        childIntent51.putExtra("packageName", context.getPackageName());
        childIntent51.setClassName("com.oppo.safe", "com.oppo.safe.permission.floatwindow.FloatWindowListActivity");
        list.add(childIntent51);

        final Intent childIntent52 = new Intent();
        childIntent52.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionTopActivity");
        list.add(childIntent52);

        final Intent childIntent53 = new Intent();
        childIntent53.setClassName("com.oppo.safe", "com.oppo.safe.SecureSafeMainActivity");
        list.add(childIntent53);

        final Intent childIntent54 = new Intent();
        childIntent54.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionAppListActivity");
        list.add(childIntent54);
        return list;
    }

    /**
     * True when the package manager finds at least one activity for the intent under
     * MATCH_DEFAULT_ONLY. An explicit component that is absent on the device gives an empty list
     * and false.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean canDrawOverlaysColorOs(Context context) {
        // The result comes entirely from FileStreamFactory.isOverlayOpAllowed.
        return FileStreamFactory.isOverlayOpAllowed(context);
    }

    /**
     * Nothing is launched when no candidate resolves, and any exception from
     * startActivityForResult is printed and swallowed. Despite the throws clause, the caller gets
     * no signal of failure. If a screen opens, the request code comes back in the activity's
     * onActivityResult.
     */
    public static void requestColorOsPermission(Activity activity, int requestCode) throws ActivityNotFoundException {
        List<Intent> intents = buildColorOsIntents(activity);

        Intent intent = FileStreamFactory.findResolvableIntent(activity, intents);
        if (intent != null) {
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
