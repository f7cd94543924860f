package onekey.login.core.util;

import android.content.Context;

/**
 * Stands in for the one-key login SDK's (Shanyan) size helper.
 */
public class BarConfig {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
