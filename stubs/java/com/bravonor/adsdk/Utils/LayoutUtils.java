package com.bravonor.adsdk.Utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

/**
 * Stands in for the Bravonor ad SDK's layout helpers used when a shake moves the splash ad.
 */
public class LayoutUtils {
    public static final Random random = new Random();

    /**
     * A value picked between min and max (min when the range is empty).
     */
    public static int clampMargin(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + random.nextInt(max - min + 1);
    }

    public static void setPosition(View view, int left, int top) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = left;
            ((ViewGroup.MarginLayoutParams) params).topMargin = top;
            view.setLayoutParams(params);
        } else {
            view.setTranslationX(left);
            view.setTranslationY(top);
        }
    }
}
