/*
 * ConstraintLayout that can paint a drawable across its bottom padding strip at full width.
 * onLayout sizes the drawable to that strip on every layout; onDraw paints it only while
 * showOverlay is true.
 */
package com.zenneto.app.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneto.app.R;

public class GameDownManagerItemLayout extends ConstraintLayout {

    public boolean showOverlay;
    public Drawable overlayDrawable;

    public GameDownManagerItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayDrawable = getResources().getDrawable(R.drawable.ci);
    }

    public void setShowOverlay(boolean show) {
        // No invalidate here; the change shows at the next redraw.
        showOverlay = show;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showOverlay) {
            canvas.save();
            overlayDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The strip runs from the top of the bottom padding to the bottom edge; with zero bottom
        // padding it has no height.
        int overlayTop = getHeight() - getPaddingBottom();
        int overlayRight = getWidth();
        int overlayBottom = getHeight();
        overlayDrawable.setBounds(0, overlayTop, overlayRight, overlayBottom);
    }
}
