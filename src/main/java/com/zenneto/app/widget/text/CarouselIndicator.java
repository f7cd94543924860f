/*
 * Draws a page indicator: a translucent rounded track made of count cells, each dotSize wide,
 * centred horizontally, with one opaque cell-sized bar sliding along it. setPosition stores the
 * page and its fractional scroll offset and redraws, and the page is taken modulo count so the bar
 * wraps.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayHelper;

public class CarouselIndicator extends View {
    public float offset;
    public int position;
    public int count = 1;
    /**
     * Corner radius shared by the track and the bar.
     */
    public float radius = DisplayHelper.getInstance().dpToPxCached(2.0F);
    public int dotSize = DisplayHelper.getInstance().dpToPxCached(10.0F);
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int trackColor = 0x66000000;
    public int indicatorColor = 0xFFFFFFFF;
    public RectF trackRect = new RectF();
    public RectF indicatorRect = new RectF();

    public CarouselIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count){
        this.count = count;
        // Zero becomes 1 so the modulo in onDraw cannot divide by zero; other values are kept as
        // given.
        this.count = this.count == 0 ? 1 : this.count;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            int trackWidth = dotSize * count;
            trackRect.left = (getWidth() - trackWidth) / 2;
            trackRect.right = trackRect.left + trackWidth;
            // top stays 0 from the RectF default, so the track and the bar fill the view's full
            // height.
            trackRect.bottom = getHeight();
            paint.setColor(trackColor);
            canvas.drawRoundRect(trackRect, radius, radius, paint);
            int positionInRound = (position % this.count);
            paint.setColor(indicatorColor);
            // Example: count 3, position 4 and offset 0.5 give cell 1, so the bar starts 1.5 cells
            // into the track.
            indicatorRect.left = trackRect.left + positionInRound * dotSize + offset * dotSize;
            indicatorRect.right = indicatorRect.left + dotSize;
            indicatorRect.bottom = getHeight();
            canvas.drawRoundRect(indicatorRect, radius, radius, paint);
        }catch (Exception e){
            // Any drawing failure is printed rather than thrown, which can leave the frame partly
            // drawn.
            e.printStackTrace();
        }
    }

    public void setPosition(int position, float offset) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }
}
