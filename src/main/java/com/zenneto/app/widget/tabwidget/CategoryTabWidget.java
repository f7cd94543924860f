/*
 * Paints the tabs as one bar with rounded ends. Each tab's shape is built once into tab.path and
 * redrawn from it: the tab first on screen gets a round left end, the tab last on screen gets a
 * round right end, and the others are rectangles. The colour comes from the J0 colour state list:
 * the selected-state colour for the tab first in content, the default colour otherwise. No
 * indicator is drawn.
 */
package com.zenneto.app.widget.tabwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.ViewHelper;

import com.zenneto.app.R;
import com.zenneto.lib.views.text.tabwidget.ItemMeasureWidget;
import com.zenneto.lib.views.text.tabwidget.TabWidget;

public class CategoryTabWidget extends ItemMeasureWidget {

    /**
     * Scratch rectangle reused while building end shapes, so drawing allocates nothing.
     */
    public RectF rectBuffer = new RectF();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Assigned in the constructor; a subclass may replace it after calling super.
     */
    public ColorStateList colorStateList = null;

    public CategoryTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorStateList = this.getResources().getColorStateList(
                R.color.J0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Any exception from the base drawing is printed and swallowed, so that frame may be
            // only partly drawn.
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty so that no indicator is drawn.
     */
    @Override
    public void drawIndicator(Canvas canvas) {

    }
    @Override
    public void onDrawTab(Canvas canvas, TabWidget.TabItem tab,
                          boolean firstTabInScreen, boolean lastTabInScreen, boolean firstTabInContent) {
        // Falls back to the default colour if the list has no selected-state entry.
        paint.setColor(firstTabInContent ? colorStateList.getColorForState(
                ViewHelper.STATE_SELECTED_ARRAY,
                colorStateList.getDefaultColor()) : colorStateList.getDefaultColor());
        // The path is built once; the first and last tab get a rounded outer end
        if (tab.path.isEmpty()) {
            // A tab that is both first and last on screen takes this branch, so only its left end
            // is rounded. Example: bounds (0,0,100,40) gives a circle centred at (20,20) with
            // radius 20, plus a rectangle from x=20 to 100 that covers the circle's right half.
            if (firstTabInScreen) {
                rectBuffer.set(tab.bounds);
                rectBuffer.right = rectBuffer.left + tab.bounds.height();
                tab.path.addCircle(rectBuffer.left + rectBuffer.width() / 2.0f,
                        rectBuffer.top + rectBuffer.height() / 2.0f,
                        rectBuffer.height() / 2.0f, Path.Direction.CCW);
                float left = tab.bounds.left;
                // bounds.left is moved only to build the rectangle and restored on the next line,
                // because the bounds are shared with the rest of the widget.
                tab.bounds.left = rectBuffer.right - rectBuffer.width() / 2f;
                tab.path.addRect(tab.bounds, Path.Direction.CCW);
                tab.bounds.left = left;
            } else if (lastTabInScreen) {
                rectBuffer.set(tab.bounds);
                // Mirror of the first-tab case. Bounds (200,0,300,40) give a circle centred at
                // (280,20) with radius 20 and a rectangle from x=200 to 280.
                rectBuffer.left = tab.bounds.right - tab.bounds.height();
                tab.path.addCircle(rectBuffer.left + rectBuffer.width() / 2.0f,
                        rectBuffer.top + rectBuffer.height() / 2.0f,
                        rectBuffer.height() / 2.0f, Path.Direction.CCW);
                float right = tab.bounds.right;
                tab.bounds.right = rectBuffer.left + rectBuffer.width() / 2f;
                tab.path.addRect(tab.bounds, Path.Direction.CCW);
                tab.bounds.right = right;
            } else {
                tab.path.addRect(tab.bounds, Path.Direction.CCW);
            }
        }
        canvas.drawPath(tab.path, paint);
    }
}
