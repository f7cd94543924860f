/*
 * Image view that paints one extra drawable, loaded from resources at construction, over its
 * normal image, pinned to the bottom-right corner at its intrinsic size. onLayout sets the
 * drawable's bounds and onDraw paints it after super.onDraw, so it sits on top of the image.
 */
package com.zenneto.app.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenneto.app.R;

public class DlgContentBg extends AppCompatImageView {

    public Drawable contentDrawable;

    public DlgContentBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentDrawable = context.getResources().getDrawable(R.drawable.fh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (contentDrawable != null) {
            contentDrawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentDrawable != null) {
            // Example: a 300x200 view with an 80x60 drawable gives bounds (220, 140, 300, 200); a
            // drawable larger than the view gets a negative left or top.
            int drawLeft = getWidth() - contentDrawable.getIntrinsicWidth();
            int drawTop = getHeight() - contentDrawable.getIntrinsicHeight();
            int drawRight = drawLeft + contentDrawable.getIntrinsicWidth();
            int drawBottom = drawTop + contentDrawable.getIntrinsicHeight();
            contentDrawable.setBounds(drawLeft, drawTop, drawRight, drawBottom);
        }
    }

}
