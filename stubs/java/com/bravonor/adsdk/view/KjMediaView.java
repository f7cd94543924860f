package com.bravonor.adsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for the Bravonor ad SDK's media (image/video) area of a self-rendered ad.
 */
public class KjMediaView extends FrameLayout {
    public KjMediaView(Context context) {
        super(context);
    }

    public KjMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
