/*
 * Caps the RecyclerView height at fixedHeight: setMeasuredDimension swaps the height spec for
 * AT_MOST fixedHeight, so the height is the smaller of the content height and fixedHeight, and 0
 * collapses it.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomFixedHeightLayoutManager extends GridLayoutManager {
    public int fixedHeight = 0;

    public CustomFixedHeightLayoutManager(Context context, int spanCount, int height) {
        super(context, spanCount);
        fixedHeight = height;
    }


    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.AT_MOST));
    }
}
