/*
 * An image view that spins its drawable in 30-degree steps for as long as it is attached to a
 * window. Attaching sets the rotating flag and schedules the first redraw. Each onDraw rotates the
 * canvas about the view centre, draws the drawable centred at its intrinsic size, and advances the
 * angle. It schedules the next frame only while the flag is still set, so detaching ends the loop
 * after at most one more frame.
 */
package com.zenneto.app.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 加载器图标，挂载到窗口时持续旋转
 */
public class RotatingIconView extends AppCompatImageView {

    /**
     * The delay between frames. At 30 degrees per step, a full turn takes 12 frames, about 480 ms.
     */
    public static final long frameDelayMs = 40L;

    public boolean rotating;
    public int rotationAngle = 0;

    public RotatingIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rotating = false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        rotating = true;
        postInvalidateDelayed(frameDelayMs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        rotating = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Save and restore keep the rotation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.rotate(rotationAngle
                , getWidth() / 2
                , getHeight() / 2);
        // draw the drawable centered
        if (getDrawable() != null) {
            int left = (getWidth() - getDrawable().getIntrinsicWidth()) / 2;
            int top = (getHeight() - getDrawable().getIntrinsicHeight()) / 2;
            int right = left + getDrawable().getIntrinsicWidth();
            int bottom = top + getDrawable().getIntrinsicHeight();
            getDrawable().setBounds(left, top, right, bottom);
            getDrawable().draw(canvas);
        }
        canvas.restore();
        // Wraps at 360, so the angle cycles through 0, 30, ... 330.
        rotationAngle = (rotationAngle + 30) % 360;
        if (rotating) {
            postInvalidateDelayed(frameDelayMs);
        }
    }
}
