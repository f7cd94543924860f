/*
 * Draws the image and then covers the whole view with a half-transparent black rounded rectangle
 * with 8dp corners.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.DisplayHelper;

import com.zenneto.lib.views.icon.RatioImageView;

public class GameSpeedRecommendIconView extends RatioImageView {
    public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF bounds = new RectF();
    public GameSpeedRecommendIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 0x80 is 128 of 255, so the black mask is about half opaque.
        maskPaint.setColor(0x80000000);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(bounds, DisplayHelper.getInstance().dpToPxCached(8.0f), DisplayHelper.getInstance().dpToPxCached(8.0f),maskPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on every layout so the mask always matches the current view size.
        bounds.left = 0f;
        bounds.top = 0f;
        bounds.right = getWidth();
        bounds.bottom = getHeight();
    }
}
