package onekey.login.core.util;

import android.util.Log;

/**
 * Stands in for the one-key login SDK's (Shanyan) logger: writes the parts to the Android log.
 */
public class AppLogger {
    public static void logDebug(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void logError(String tag, Object... parts) {
        Log.e(tag, join(parts));
    }

    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
