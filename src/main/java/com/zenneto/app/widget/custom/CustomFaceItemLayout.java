/*
 * Arranges children in a grid of squares, seven to a row: onMeasure makes each child an exact
 * square one seventh of the measured width, and onLayout places it by index, with column index % 7
 * and row index / 7.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class CustomFaceItemLayout extends FrameLayout {
    public CustomFaceItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Square cells, seven per row, with equal vertical gaps around three rows.
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int cellSize = this.getWidth() / 7;
        int rowGap = (this.getHeight() - cellSize * 3) / 4;

        for(int index = 0; index < this.getChildCount(); ++index) {
            View child = this.getChildAt(index);
            int childLeft = index % 7 * cellSize;
            // For width 700 and height 360, cellSize is 100 and rowGap is (360 - 300) / 4 = 15, so
            // index 8 goes to column 1, row 1 at left 100, top 130.
            int childTop = rowGap + index / 7 * (rowGap + cellSize);
            child.layout(childLeft, childTop, childLeft + cellSize, childTop + cellSize);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int cellSize = this.getMeasuredWidth() / 7;

        for(int index = 0; index < this.getChildCount(); ++index) {
            View child = this.getChildAt(index);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            child.measure(widthMeasureSpec, widthMeasureSpec);
        }

    }
}
