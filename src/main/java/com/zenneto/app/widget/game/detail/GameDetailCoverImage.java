/*
 * Cover image that can lay a frame drawable, centered at its intrinsic size, over the image before
 * the base overlay is drawn, and that reports its height as its index.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.callback.IndexProvider;
import app.core.ui.view.tag.TagIconView;

import com.zenneto.app.R;

public class GameDetailCoverImage extends TagIconView implements IndexProvider {
    public Drawable frame;
    public boolean showFrame;

    public GameDetailCoverImage(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.frame = getResources().getDrawable(R.drawable.F2);
    }

    @Override
    public int getIndex() {
        // The index is the current height, so it is 0 before layout.
        return getHeight();
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        // The frame goes first, so the base overlay is painted over it.
        if (this.showFrame) {
            this.frame.draw(canvas);
        }
        super.drawOverlay(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.frame != null) {
            // Centers the frame: a 200px view with a 120px frame gives 40 to 160; a frame larger
            // than the view gets negative offsets and overflows evenly on both sides.
            int width = (getWidth() - this.frame.getIntrinsicWidth()) / 2;
            int height = (getHeight() - this.frame.getIntrinsicHeight()) / 2;
            int intrinsicWidth = this.frame.getIntrinsicWidth() + width;
            int intrinsicHeight = this.frame.getIntrinsicHeight() + height;
            this.frame.setBounds(width, height, intrinsicWidth, intrinsicHeight);
        }
    }

    public void setShowFrame(boolean showFrame) {
        this.showFrame = showFrame;
        invalidate();
    }
}
