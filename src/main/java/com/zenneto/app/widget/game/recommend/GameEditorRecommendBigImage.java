/*
 * Rounded-corner image held at a 334:191 aspect ratio that can overlay a centred placeholder
 * drawable. getRealHeight derives the height from a given width, and setShowPlaceholder toggles
 * the overlay that onDraw paints over the image.
 */
package com.zenneto.app.widget.game.recommend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zenneto.app.R;
import com.zenneto.lib.views.icon.RoundedCornersIconView;

/**
 * 编辑推荐的大图
 */

public class GameEditorRecommendBigImage extends RoundedCornersIconView {

    public Drawable placeholder;
    public boolean showPlaceholder;

    public GameEditorRecommendBigImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRatio_x = 334;
        mRatio_y = 191;
    }

    @Override
    public int getRealHeight(int width) {
        // Padding is left out of the ratio and then added back. For example, width 1000 with 20
        // left and 20 right padding gives 960 * 191 / 334 = 548 after integer division, plus the
        // top and bottom padding.
        int widthWithoutPadding = width - getPaddingLeft() - getPaddingRight();
        return widthWithoutPadding * mRatio_y / mRatio_x + getPaddingTop() + getPaddingBottom();
    }

    public void setShowPlaceholder(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
        // The drawable is loaded lazily on the first call, whether that call shows or hides it,
        // and is reused afterwards.
        if (placeholder == null) {
            placeholder = getResources().getDrawable(R.drawable.L8);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showPlaceholder && placeholder != null) {
            // The placeholder is centred at its intrinsic size. For example, a 500-wide view and a
            // 100-wide drawable give left 200 and right 300.
            int left = (getWidth() - placeholder.getIntrinsicWidth()) / 2;
            int top = (getHeight() - placeholder.getIntrinsicHeight()) / 2;
            int right = left + placeholder.getIntrinsicWidth();
            int bottom = top + placeholder.getIntrinsicHeight();
            placeholder.setBounds(left, top, right, bottom);
            placeholder.draw(canvas);
        }
    }
}
