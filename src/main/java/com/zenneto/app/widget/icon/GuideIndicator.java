/*
 * Draws a row of three page dots for a guide screen, with the dot at selectedIndex shown in the
 * selected drawable. Two styled attributes supply the starting index and a style mode. Two
 * dimension resources supply each dot's width and the gap between dots. setSelectedIndex stores
 * the index and invalidates, and onDraw then lays the three drawables out left to right, centred
 * horizontally and stretched to the full view height.
 */
package com.zenneto.app.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenneto.app.R;

/**
 * 引导页指示器
 */
public class GuideIndicator extends View {

    public int styleMode;
    public int selectedIndex;
    public Drawable selectedDrawable = getResources().getDrawable(R.drawable.w6);
    public Drawable unselectedDrawable = getResources().getDrawable(R.drawable.v6);
    public int indicatorWidth;
    public int indicatorSpacing;

    public GuideIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Hj);
        selectedIndex = ta.getInt(1, 0);
        styleMode = ta.getInt(0, 0);
        ta.recycle();
        indicatorWidth = getResources().getDimensionPixelOffset(R.dimen.p0);
        indicatorSpacing = getResources().getDimensionPixelOffset(R.dimen.E0);
    }

    /**
     * Any int is accepted without range checks; invalidate schedules the redraw that moves the
     * highlight.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The count is fixed, so an index outside 0 to 2 leaves every dot unselected.
        final int count = 3;
        // Centres the row. For example, width 300, no padding, intrinsic width 20 and spacing 10
        // give (300 - 60 - 20) / 2 = 110.
        int startLeft = (getWidth()
                - getPaddingLeft()
                - getPaddingRight()
                - selectedDrawable.getIntrinsicWidth() * count
                - indicatorSpacing * (count - 1)) / 2;

        for (int i = 0; i < count; i++) {
            Drawable cursorIcon;
            if (selectedIndex == i)
                cursorIcon = selectedDrawable;
            else
                cursorIcon = unselectedDrawable;
            // Each dot steps by indicatorWidth plus spacing. With width 20 and spacing 10, the
            // dots start at 110, 140 and 170.
            int currentLeft = startLeft + i * (indicatorWidth + indicatorSpacing);
            cursorIcon.setBounds(currentLeft, 0, currentLeft + indicatorWidth, getHeight());
            cursorIcon.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

}
