package app.core.base.json;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Prepares a host activity before its onCreate: the activity takes the title that
 * ActivityLauncher puts under "activity_title" (shown in the recent-apps list).
 */
public class AppInstaller {

    public static void prepare(Activity activity) {
        String title = activity.getIntent().getStringExtra("activity_title");
        if (!TextUtils.isEmpty(title)) {
            activity.setTitle(title);
        }
    }
}
