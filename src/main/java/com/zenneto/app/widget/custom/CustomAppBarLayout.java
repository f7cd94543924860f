/*
 * AppBarLayout subclass with no added behaviour; its two constructors only pass context and
 * attributes to the superclass.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class CustomAppBarLayout extends AppBarLayout {
    public CustomAppBarLayout(Context context) {
        super(context);
    }

    public CustomAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
