/*
 * Rounded constraint layout that paints a card drawable behind its content through the
 * onBeforeDraw hook. The constructor raises each padding side to at least the drawable's own
 * padding. Drawing then shifts the drawable's bounds so its inner area lines up with that padding.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zenneto.app.R;
import com.zenneto.lib.widget.custom.CustomRoundedConstraintLayout;

public class CustomCardConstraintLayout extends CustomRoundedConstraintLayout {
    public Drawable cardBackground;
    public Rect paddingRect;

    public CustomCardConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (cardBackground == null) {
            cardBackground = getResources().getDrawable(R.drawable.k8);
        }
        applyCardPadding();
        setWillNotDraw(false);
    }

    @Override
    public int convertWidthToHeight(int width) {
        // Converts on the content width, then adds the vertical padding back. With 10 px of
        // horizontal padding per side, a width of 320 is converted as 300.
        return super.convertWidthToHeight(width - getPaddingLeft() - getPaddingRight()) + getPaddingTop() + getPaddingBottom();
    }

    public void applyCardPadding() {
        if (paddingRect == null) {
            paddingRect = new Rect();
        }
        cardBackground.getPadding(paddingRect);
        final int left = getPaddingLeft() > paddingRect.left ? getPaddingLeft() : paddingRect.left;
        final int top = getPaddingTop() > paddingRect.top ? getPaddingTop() : paddingRect.top;
        final int right = getPaddingRight() > paddingRect.right ? getPaddingRight() : paddingRect.right;
        final int bottom = getPaddingBottom() > paddingRect.bottom ? getPaddingBottom() : paddingRect.bottom;
        setPadding(left, top, right, bottom);
    }

    @Override
    public void onBeforeDraw(Canvas c) {
        c.save();
        int left = getPaddingLeft() - paddingRect.left;
        int top = getPaddingTop() - paddingRect.top;
        int right = getWidth() - (getPaddingRight() - paddingRect.right);
        int bottom = getHeight() - (getPaddingBottom() - paddingRect.bottom);
        cardBackground.setBounds(left, top, right, bottom);
        cardBackground.draw(c);
        c.restore();
    }

    @Override
    public void setBackground(Drawable background) {
        // Only stores the drawable, so onBeforeDraw paints it and it never becomes the View
        // background. Padding keeps the earlier drawable's values until applyCardPadding runs
        // again.
        cardBackground = background;
    }
}
