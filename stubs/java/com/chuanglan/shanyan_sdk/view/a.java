package com.chuanglan.shanyan_sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Stands in for the one-key login SDK's (Shanyan) background video view of the auth page.
 */
public class a extends VideoView {
    public a(Context context) {
        super(context);
    }

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
