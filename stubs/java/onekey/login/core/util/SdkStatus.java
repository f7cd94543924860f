package onekey.login.core.util;

import android.content.Context;

/**
 * Stands in for the one-key login SDK's (Shanyan) readiness check: init has stored an app id.
 */
public class SdkStatus {
    public static boolean isReady(Context context) {
        return LoginUtils.isNotEmpty(IdPrefs.getString(context, "appId", ""));
    }
}
