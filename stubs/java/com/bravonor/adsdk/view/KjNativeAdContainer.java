package com.bravonor.adsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for the Bravonor ad SDK's container that wraps a self-rendered ad's views.
 */
public class KjNativeAdContainer extends FrameLayout {
    public KjNativeAdContainer(Context context) {
        super(context);
    }

    public KjNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
