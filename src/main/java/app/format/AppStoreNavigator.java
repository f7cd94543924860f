package app.format;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in whatever app store the phone has.
 */
public class AppStoreNavigator {

    /**
     * False when no store can show market:// links.
     */
    public static boolean openAppStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
