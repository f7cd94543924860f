/*
 * A TextView that hands its XML attributes to a Params helper, forwards gradient orientation, fill
 * color, a second color and a ripple color to it, and relays each layout pass to the helper once
 * the superclass has finished.
 */
package com.zenneto.lib.widget.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

import app.json.Params;

public class CustomTextView extends TextView {

    public Params shapeHelper;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeHelper = new Params(context, attrs, this);
    }

    public void setGradientOrientation(Params.GradientOrientation orientation) {
        if (null != shapeHelper) {
            shapeHelper.setGradientOrientation(orientation);
        }
    }

    public void setBgColor(int color) {
        if (null != shapeHelper) {
            shapeHelper.setFillColor(color);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (null != shapeHelper) {
            shapeHelper.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * The color is passed to the helper's setGradientColor.
     */
    public void setStrokeColor(int color)
    {
        if (null != shapeHelper) {
            shapeHelper.setGradientColor(color);
        }
    }

    public void setRippleColor(int color) {
        if (null != shapeHelper) {
            // The single color is wrapped in a ColorStateList so every state of the helper's
            // ripple drawable uses it.
            shapeHelper.rippleDrawable.setColor(ColorStateList.valueOf(color));
        }
    }

}
