package com.zenneto.lib.views.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import app.util.BitmapUtils;

/**
 * Icon whose image is clipped to a rounded rectangle: the content box (padding plus borderWidth)
 * with cornerRadius on the corners set in the corners mask (BitmapUtils.CORNER_MASK_*, 15 for all
 * four). drawBackground runs before the clip, drawOverlay inside it after the image.
 */
public class RoundedCornersIconView extends RatioColorFilterImageView {

    public float cornerRadius = 0f;
    public int corners = 15;
    public int borderWidth = 0;
    public int badgeMargin = 0;
    public Path clipPath = new Path();

    public RoundedCornersIconView(Context context) {
        super(context);
    }

    public RoundedCornersIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadDrawables() {
    }

    public void setCorners(int corners) {
        this.corners = corners;
        updateClipPath();
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateClipPath();
        invalidate();
    }

    public int getContentLeft() {
        return getPaddingLeft() + borderWidth;
    }

    public int getContentTop() {
        return getPaddingTop() + borderWidth;
    }

    public int getContentRight() {
        return getWidth() - getPaddingRight() - borderWidth;
    }

    public int getContentBottom() {
        return getHeight() - getPaddingBottom() - borderWidth;
    }

    public void drawBackground(Canvas canvas) {
    }

    public void drawOverlay(Canvas canvas) {
    }

    public void updateClipPath() {
        clipPath.reset();
        clipPath.set(BitmapUtils.roundRectPath(getContentLeft(), getContentTop(),
                getContentRight(), getContentBottom(), cornerRadius, corners));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateClipPath();
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        drawOverlay(canvas);
        canvas.restoreToCount(saved);
    }
}
