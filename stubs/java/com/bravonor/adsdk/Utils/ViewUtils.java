package com.bravonor.adsdk.Utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.bravonor.adsdk.global.GlobalConstants;

/**
 * Stands in for the Bravonor ad SDK's view helper: records the screen size before an ad is laid
 * out.
 */
public class ViewUtils {
    public static void prepare(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        GlobalConstants.Width = metrics.widthPixels;
        GlobalConstants.Height = metrics.heightPixels;
    }
}
