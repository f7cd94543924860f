/*
 * Reports whether the app may request package installs. From API 30 it asks PackageManager, and on
 * older releases it always returns true.
 */
package app.capk.install;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class InstallPermissionChecker {
    public static boolean canInstallPackages(Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            PackageManager pm = context.getPackageManager();
            return pm.canRequestPackageInstalls();
        }
        return true;
    }
}
