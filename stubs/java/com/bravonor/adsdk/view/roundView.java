package com.bravonor.adsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stands in for the Bravonor ad SDK's round skip button of a splash ad; AdTracker drives its
 * countdown text.
 */
public class roundView extends TextView {
    public roundView(Context context) {
        this(context, null);
    }

    public roundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x66000000);
        background.setCornerRadius(16 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setPadding((int) (12 * density), (int) (4 * density), (int) (12 * density), (int) (4 * density));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, (int) (24 * density), (int) (16 * density), 0);
        setLayoutParams(params);
        setText("跳过");
    }

    public void setCountdown(int seconds) {
        setText("跳过 " + seconds);
    }
}
