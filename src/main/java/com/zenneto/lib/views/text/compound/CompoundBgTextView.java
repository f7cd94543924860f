package com.zenneto.lib.views.text.compound;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.json.Params;

/**
 * Text view whose background is compounded from the layout's shape attributes (fill or gradient,
 * stroke, corners, ripple) by the Params shape helper.
 */
public class CompoundBgTextView extends TextView {

    public Params shapeHelper;

    public CompoundBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeHelper = new Params(context, attrs, this);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        shapeHelper.onLayout(changed, l, t, r, b);
    }
}
