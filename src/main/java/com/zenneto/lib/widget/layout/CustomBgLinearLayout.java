/*
 * A LinearLayout that builds a Params helper from its context, XML attributes and itself, passes
 * each layout pass to it after the superclass lays out, and offers chained setters that forward a
 * fill color and a corner radius to that helper.
 */
package com.zenneto.lib.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.json.Params;

public class CustomBgLinearLayout extends LinearLayout {

    public Params shapeHelper;

    public CustomBgLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeHelper = new Params(context, attrs, this);
    }

    public CustomBgLinearLayout(Context context) {
        super(context);
        // Created from code there are no XML attributes, so the helper receives null attrs.
        shapeHelper = new Params(context, null,this);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (null != shapeHelper) {
            shapeHelper.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * Returns this so calls can chain, e.g. setBgColor(c).setRadius(8f).
     */
    public CustomBgLinearLayout setBgColor(int color) {
        if (null != shapeHelper) {
            shapeHelper.setFillColor(color);
        }
        return this;

    }

    public CustomBgLinearLayout setRadius(float radius)
    {
        if (null != shapeHelper) {
            shapeHelper.setCornerRadius(radius);
        }
        return this;

    }
}
