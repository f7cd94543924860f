/*
 * Spins an image as a loading indicator through a draw-driven loop. Each onDraw rotates the canvas
 * about the view's centre and, while the view is visible, posts a 40 ms task that advances the
 * angle and invalidates, which causes the next draw. The view also swallows touches while visible.
 */
package com.zenneto.app.widget.video.play;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.util.HandlerUtils;

public class VideoLoadingView extends androidx.appcompat.widget.AppCompatImageView {
    public float rotation = 0;
    public Handler handler;

    public VideoLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        handler = new Handler();
        setClickable(true);
    }

    private void scheduleRotation() {
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // The angle steps 40° and wraps at 360, e.g. 320 + 40 becomes 0, so one turn takes
                // nine steps, about 360 ms.
                rotation = (rotation + 40) % 360;
                invalidate();
            }
        }, 40L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);

        // The loop continues only because each draw posts the next step; a draw while not visible
        // clears the pending callbacks and the loop stops.
        if (getVisibility() == VISIBLE) {
            scheduleRotation();
        } else {
            HandlerUtils.clearAllCallbacks(handler);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true while visible consumes touches so they don't reach views underneath.
        return getVisibility() == VISIBLE;
    }
}
