/*
 * A TextView that hands its XML attributes to a Params helper, forwards a solid fill color to it
 * and relays each layout pass after the superclass lays out.
 */
package com.zenneto.lib.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.json.Params;

public class SolidTextView extends TextView {

    public Params shapeHelper;

    /**
     * The only constructor takes (Context, AttributeSet), the signature the reflective factory in
     * OcrApplication looks up.
     */
    public SolidTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeHelper = new Params(context, attrs, this);
    }

    public void setSolidColor(int color) {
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
}
