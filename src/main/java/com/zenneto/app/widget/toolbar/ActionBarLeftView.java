/*
 * Toolbar left-side text view that draws only its left drawable, centred, when it has a left
 * drawable but no text; otherwise it draws normally. While the view is pressed, the left drawable
 * gets a DST_IN color filter with pressedFilterColor. Setting drawables by resource id clears the
 * left, right and bottom padding and keeps the top padding.
 */
package com.zenneto.app.widget.toolbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ActionBarLeftView extends AppCompatTextView {

    public ActionBarLeftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(getText()) && getCompoundDrawables()[0] != null) {
            //显示左侧一个位置的图片且居中
            Drawable leftDrawable = getCompoundDrawables()[0];
            int rectLeft = (getWidth() - leftDrawable.getIntrinsicWidth()) / 2;
            // Height 56, paddingTop 8, icon 24: (56-8-24)/2 + 8 = 20, centring in the area below
            // the top padding, while horizontal centring uses the full width.
            int rectTop = (getHeight() - getPaddingTop() - leftDrawable.getIntrinsicHeight()) / 2 + getPaddingTop();//减去paddingTop()，即不含paddingTop的居中
            int rectRight = rectLeft + leftDrawable.getIntrinsicWidth();
            int rectBottom = rectTop + leftDrawable.getIntrinsicHeight();
            leftDrawable.setBounds(rectLeft, rectTop, rectRight, rectBottom);
            leftDrawable.draw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // getCompoundDrawables()是一个数组，0表示left,1表示top,2表示right,3表示bottom
        if (getCompoundDrawables()[0] == null) return;
        if (isPressed()) {
            // DST_IN keeps the drawable's pixels scaled by the filter color's alpha, so the icon
            // is drawn more transparent while pressed.
            getCompoundDrawables()[0].setColorFilter(pressedFilterColor, PorterDuff.Mode.DST_IN);
        } else {
            getCompoundDrawables()[0].clearColorFilter();
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        setPadding(0, getPaddingTop(), 0, 0);
    }

    public static int pressedFilterColor = 0x32000000;
}
