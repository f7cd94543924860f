/*
 * Draws a gradient stroke arc that grows clockwise from the top of a square area, advancing once
 * per display frame through Choreographer. startAnimation posts a frame callback that widens the
 * arc, reports progress to an optional listener, redraws, and reposts itself until the arc reaches
 * 359 degrees. stopAnimation and detaching from the window cancel the pending frame.
 */
package com.zenneto.code_transform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

import app.json.ThemeConstants;
import app.settings.callback.ProgressListener;

public class GameSpeedDetailProgressView extends View {
    public Paint paint;
    public int viewSize;
    /**
     * Current arc extent in degrees, from 0 to 359; it is not reset when the animation stops or
     * restarts.
     */
    public int sweepAngle;
    public RectF arcBounds;
    public Choreographer choreographer;
    public Choreographer.FrameCallback frameCallback;
    public ProgressListener listener;

    public GameSpeedDetailProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();
        choreographer = Choreographer.getInstance();
        frameCallback = new Choreographer.FrameCallback() {

            @Override
            public void doFrame(long frameTimeNanos) {
                // Two degrees per frame: starting from 0, 180 frames reach 360, which is clamped
                // to 359. The arc never closes into a full circle, and the loop ends at that
                // point.
                sweepAngle += 2;
                if (sweepAngle >= 360) {
                    sweepAngle = 359;
                }
                if (listener != null) {
                    listener.onProgress(sweepAngle, 360);
                }
                invalidate();
                if (sweepAngle < 359) {
                    // Each frame reposts only the next one, so the speed depends on the display
                    // refresh rate and not on elapsed time.
                    startAnimation();
                }
            }
        };
        paint.setStrokeWidth(ThemeConstants.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The size is read once, from the minimum width at construction, so the arc and the
        // gradient center do not follow later layout size changes.
        viewSize = getMinimumWidth();
        SweepGradient gradient = new SweepGradient(viewSize / 2, viewSize / 2, 0xffcfffbf, 0xff26ff93);
        paint.setShader(gradient);
        // The stroke is centered on the path, so insetting by half its width keeps it inside the
        // view bounds.
        int inset = ThemeConstants.strokeWidth / 2;
        arcBounds.set(inset, inset, viewSize - inset, viewSize - inset);
    }

    public void startAnimation() {
        choreographer.postFrameCallback(frameCallback);

    }

    public void stopAnimation() {
        choreographer.removeFrameCallback(frameCallback);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        choreographer.removeFrameCallback(frameCallback);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotating by -90 around the center moves the arc's 0-degree start from the right side to
        // the top.
        canvas.rotate(-90, viewSize / 2, viewSize / 2);
        canvas.drawArc(arcBounds, 0, sweepAngle, false, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

}
