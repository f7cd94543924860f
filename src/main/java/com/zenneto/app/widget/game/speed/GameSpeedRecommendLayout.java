/*
 * Forces the height to follow the width at a 182:333 ratio of the content area, plus vertical
 * padding.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GameSpeedRecommendLayout extends FrameLayout {
    public GameSpeedRecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int height = width;
        // Multiply before dividing to keep integer precision, e.g. 720 width spec with 24+24
        // horizontal padding gives 672*182/333 = 367.
        height = height * 182/333;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        // The width spec is passed through unchanged; only the height becomes EXACTLY.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
