/*
 * A rounded picture tile that adds a corner badge when selected and a review overlay. The
 * constructor sets the corner radius, border width, badge drawable and a centred white text paint.
 * onLayout pins the badge to the top-right corner, inset by iconMargin, and onDraw paints it while
 * the view is selected. While reviewing is set, onDraw tints the image and centres a fixed label
 * over it; otherwise it clears the tint, so setReviewing(false) restores the plain image on the
 * next draw.
 */
package com.zenneto.app.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.lib.views.icon.RoundedCornersIconView;

/**
 * 图片展示
 */
public class PictureIconView extends RoundedCornersIconView {

    public int iconMargin;
    public Drawable badgeDrawable;
    public Paint textPaint;
    public boolean reviewing;

    public PictureIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iconMargin = context.getResources().getDimensionPixelOffset(R.dimen.a0);
        cornerRadius = 15;
        borderWidth = DisplayHelper.getInstance().dpToPxCached(6.0F);
        badgeDrawable = getResources().getDrawable(R.drawable.x4);
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayHelper.getInstance().dpToPxCached(16.0F));
    }

    /**
     * Ascent is negative, so descent minus ascent gives the positive line height. For ascent -15
     * and descent 4, it returns 19.
     */
    public float getTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The badge bounds come from onLayout, so this relies on a layout pass having happened
        // first.
        if (isSelected()) {
            if (badgeDrawable != null) {
                badgeDrawable.draw(canvas);
            }
        }
        if (reviewing) {
            if (getDrawable() != null) {
                // The filter is set on the image's drawable, not on the canvas, so it stays until
                // the non-reviewing branch clears it on a later draw.
                getDrawable().setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            }
            int offsetHeight = textPaint.getFontMetricsInt().bottom
                    - textPaint.getFontMetricsInt().top;
            // Centres the text vertically. With top -20 and bottom 5 the span is 25, so for height
            // 100 the baseline is 50 + 12 - 5 = 57.
            int textY = getHeight() / 2 + offsetHeight / 2 - textPaint.getFontMetricsInt().bottom;
            canvas.drawText("审核中", getWidth() / 2, textY, textPaint);
        } else {
            if (getDrawable() != null) {
                getDrawable().clearColorFilter();
            }
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeDrawable != null) {
            // Right-aligns the badge iconMargin inside the width. For width 200, margin 10 and
            // badge width 30, it spans 160 to 190 horizontally.
            int currentLeft = getWidth() - iconMargin - badgeDrawable.getIntrinsicWidth();
            int currentTop = iconMargin;
            int maxLeft = currentLeft + badgeDrawable.getIntrinsicWidth();
            int maxTop = currentTop + badgeDrawable.getIntrinsicHeight();
            badgeDrawable.setBounds(currentLeft, currentTop, maxLeft, maxTop);
        }
    }

    /**
     * invalidate reruns onDraw, which applies or clears the tint to match the new flag.
     */
    public void setReviewing(boolean reviewing) {
        this.reviewing = reviewing;
        invalidate();
    }

}
