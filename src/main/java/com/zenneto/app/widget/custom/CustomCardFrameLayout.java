/*
 * ConstraintLayout that paints a card drawable, k8 by default, from onDraw. ViewGroup drawing runs
 * onDraw before the children, so the card sits behind them.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneto.app.R;

public class CustomCardFrameLayout extends ConstraintLayout {

    public Drawable cardBackground;
    public Rect paddingRect;

    public CustomCardFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super constructor may already have set cardBackground through the overridden
        // setBackground; only without one does the default card drawable come in.
        if (cardBackground == null) {
            cardBackground = getResources().getDrawable(R.drawable.k8);
        }
        applyCardPadding();
        // ViewGroups skip their own onDraw by default, and clearing this flag lets the card be
        // drawn.
        setWillNotDraw(false);
    }

    public void applyCardPadding() {
        if (paddingRect == null) {
            paddingRect = new Rect();
        }
        // Each side keeps the larger of the existing padding and the drawable's padding: a padding
        // of 4 against a drawable padding of 8 becomes 8, while 20 stays 20.
        cardBackground.getPadding(paddingRect);
        final int left = getPaddingLeft() > paddingRect.left ? getPaddingLeft() : paddingRect.left;
        final int top = getPaddingTop() > paddingRect.top ? getPaddingTop() : paddingRect.top;
        final int right = getPaddingRight() > paddingRect.right ? getPaddingRight() : paddingRect.right;
        final int bottom = getPaddingBottom() > paddingRect.bottom ? getPaddingBottom() : paddingRect.bottom;
        setPadding(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cardBackground != null) {
            canvas.save();
            // Bounds are pushed inward by the padding beyond the drawable's own. A padding of 20
            // against a drawable padding of 8 puts the left edge at 12, so the drawable's inner
            // area starts at 20. When the two are equal, the card fills the view.
            int left = getPaddingLeft() - paddingRect.left;
            int top = getPaddingTop() - paddingRect.top;
            int right = getWidth() - (getPaddingRight() - paddingRect.right);
            int bottom = getHeight() - (getPaddingBottom() - paddingRect.bottom);
            cardBackground.setBounds(left, top, right, bottom);
            cardBackground.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setBackground(Drawable background) {
        cardBackground = background;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
