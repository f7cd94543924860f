/*
 * Returns the public source path of the first installed non-system application whose path contains
 * needle as a substring, or null when none does. The order of the search follows the list returned
 * by getInstalledApplications.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class AppLookup {
    public static String findInstalledAppPath(Context context, String needle) {
        int flags = PackageManager.GET_META_DATA;
        List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(flags);

        for (ApplicationInfo info : apps) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                String path = info.publicSourceDir;
                if (path.contains(needle)) {
                    return path;
                }
            }
        }

        return null;
    }
}
