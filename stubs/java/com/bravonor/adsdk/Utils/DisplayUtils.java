package com.bravonor.adsdk.Utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the Bravonor ad SDK's size helpers.
 */
public class DisplayUtils {
    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float getScreenWidthDp(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
    }

    public static void setImageSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
