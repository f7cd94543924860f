/*
 * Ratio image for the recommend detail header, held at 360:202, that draws a placeholder drawable
 * over the upper part of the image on every draw. onLayout sizes the placeholder and onDraw paints
 * it after the image, so the placeholder always sits on top.
 */
package com.zenneto.app.widget.game.recommend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zenneto.app.R;
import com.zenneto.lib.views.icon.RatioImageView;

/**
 * 编辑推荐详情标题icon.
 */

public class GameEditorRecommendDetailHeaderIcon extends RatioImageView {

    public static final int RATIO_WIDTH = 360;
    public static final int RATIO_HEIGHT = 202;
    public Drawable placeholder;

    public GameEditorRecommendDetailHeaderIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        placeholder = getResources().getDrawable(R.drawable.Y4);
        mRatio_x = RATIO_WIDTH;
        mRatio_y = RATIO_HEIGHT;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (placeholder != null) {
            placeholder.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (placeholder != null) {
            int l = 0;
            int t = 0;
            int r = getWidth();
            // The placeholder covers the full width and the top 125/202 of the height. For
            // example, a view 404 high gives a bottom edge of 250.
            int b = getHeight() * 125 / 202;
            placeholder.setBounds(l, t, r, b);
        }
    }
}
