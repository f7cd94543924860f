/*
 * CoordinatorLayout subclass that adds no behaviour of its own; both constructors simply forward
 * context and attributes to the superclass.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CustomCoordinatorLayout extends CoordinatorLayout {

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
