/*
 * Text view that draws a small rounded bar on each side of its text, each a fixed gap away from
 * it, in a color from resources. onLayout fixes the bars' shared vertical position. onDraw
 * recomputes their horizontal positions from the measured text width on every draw, then draws the
 * text over them.
 */
package com.zenneto.app.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenneto.app.R;

import app.util.DisplayHelper;

public class GameCategoryItemTitle extends AppCompatTextView {

    public Paint paint;

    public RectF rect = new RectF();

    public float gap = 0;

    public float bubbleWidth = 0;
    public float bubbleHeight = 0;

    public GameCategoryItemTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.z1));

        gap = DisplayHelper.getInstance().dpToPxCached(4);
        bubbleWidth = DisplayHelper.getInstance().dpToPxCached(17);
        bubbleHeight = DisplayHelper.getInstance().dpToPxCached(4);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Treats the text as centered: half the leftover width, minus the gap and one bar width.
        // Example: width 300, text 100, gap 4, bar 17 gives a left bar from 79 to 96 and, below, a
        // right bar from 204 to 221.
        float left = (getWidth() - getPaint().measureText(getText().toString())) / 2 - gap - bubbleWidth;
        rect.left = left;
        rect.right = left + bubbleWidth;
        // A corner radius equal to the bar height gives fully rounded ends.
        canvas.drawRoundRect(rect, rect.height(), rect.height(), paint);

        left = (getWidth() + getPaint().measureText(getText().toString())) / 2 + gap ;
        rect.left = left;
        rect.right = left + bubbleWidth;
        canvas.drawRoundRect(rect, rect.height(), rect.height(), paint);
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centers the bar vertically inside the padded content area, not the whole view.
        rect.top =  (getHeight() - getPaddingTop() - getPaddingBottom() - bubbleHeight) / 2 + getPaddingTop();
        rect.bottom = rect.top + bubbleHeight;
    }
}
