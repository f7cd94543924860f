/*
 * Text view that paints a fixed drawable behind its first line of text only, sized to that line's
 * width plus horizontal padding, with the text drawn over it.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenneto.app.R;

public class GameSpeedTellUsPkgView extends AppCompatTextView {
    public Drawable backgroundDrawable;

    public GameSpeedTellUsPkgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundDrawable = getResources().getDrawable(R.drawable.Rh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 按首行文字宽度绘制背景
        if (getLayout() != null && getLayout().getLineCount() > 0 && backgroundDrawable != null) {
            // The width is the first line's laid-out width plus both paddings, truncated to int;
            // for example 120.6 + 10 + 10 gives 140. Any later lines are ignored.
            int measuredWidth = (int) (getLayout().getLineWidth(0) + getPaddingRight() + getPaddingLeft());
            int measuredHeight = getHeight();
            backgroundDrawable.setBounds(0, 0, measuredWidth, measuredHeight);
            backgroundDrawable.draw(canvas);
        }
        // This runs after the background so the text is drawn on top of it.
        super.onDraw(canvas);
    }
}
