/*
 * Animates a loading ring as two arcs half a turn apart that keep rotating while their sweep
 * grows, shrinks and pauses. A handler runnable advances a small state machine every FRAME_DELAY
 * ms, calls invalidateSelf and reposts itself; draw only reads sweepAngle and rotation. Frames
 * begin only through setRunning(true), which resets the angles and schedules the first step;
 * setRunning(false) clears the handler's callbacks.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.util.DisplayHelper;
import app.util.HandlerUtils;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;

/**
 *
 * FileName: LoadingDrawable
 * Description: 加载中旋转动画
 */
public class LoadingDrawable extends Drawable {
    public Paint paint;
    public RectF bounds;
    public State state;
    public int sweepAngle;
    public int rotation;
    public int counter;
    public int strokeWidth;
    public Handler handler;
    public boolean running;
    public int size;

    public static final int WAIT_THRESHOLD = 5;
    public static final long FRAME_DELAY = 30;
    public static final int MIN_SWEEP = 9;
    public static final int MAX_SWEEP = 153;
    public static final int STEP = 8;

    public enum State { IDLE, ADD, KEEP, SUB, WAIT }

    public LoadingDrawable() {
        running = true;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        state = State.IDLE;
        strokeWidth = DisplayHelper.getInstance().dpToPxCached(3);
        size = DisplayHelper.getInstance().dpToPxCached(33);
        // The handler is bound to the looper of the constructing thread, so every frame step runs
        // on that thread.
        handler = new Handler();

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        int color = BoxApplication.instance.getResources().getColor(R.color.color_main);
        int colors[] = {
                color,
                color
        };
        // Both gradient stops are the same colour, so the arc is painted in one solid colour.
        Shader shader = new SweepGradient(size / 2, size / 2, colors, null);
        paint.setShader(shader);

        sweepAngle = MIN_SWEEP;
    }

    private void scheduleNextStep() {
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    case IDLE: {
                            // IDLE moves to ADD after a single step, so each cycle opens with an
                            // 8° growth and an 8° turn.
                            state = State.ADD;
                        	sweepAngle += STEP;
                        	rotation += STEP;
                        }
                        break;

                    case ADD: {
                        sweepAngle += STEP;
                        // Starting from 9, the sweep passes 153 after 19 steps (161) and is
                        // clamped to 153 before shrinking begins.
                        if (sweepAngle > MAX_SWEEP) {
                            sweepAngle = MAX_SWEEP;
                            state = State.SUB;
                        }
                        rotation += STEP;
                    }
                    break;

                    case SUB:
                        sweepAngle -= STEP;
                        // While shrinking, the arcs turn twice as fast; from 153 the sweep drops
                        // below 9 after 19 steps (1) and is clamped to 9.
                        rotation += 2 * STEP;
                        if (sweepAngle < MIN_SWEEP) {
                            sweepAngle = MIN_SWEEP;
                            state = State.WAIT;
                        }
                        break;

                    case WAIT:
                        counter++;
                        rotation += STEP;
                        // The arcs keep turning at the minimum sweep for WAIT_THRESHOLD steps
                        // before the next cycle.
                        if (counter >= WAIT_THRESHOLD) {
                            counter = 0;
                            state = State.IDLE;
                        }
                        break;
                }

                invalidateSelf();
                // The runnable reposts itself without checking running, so only clearing the
                // handler's callbacks ends the loop.
                scheduleNextStep();
            }
        }, FRAME_DELAY);
    }

    private void drawSegment(Canvas canvas, int angle) {
	    canvas.save();

	    // this.bounds is in local coordinates from 0. The canvas is therefore moved to the
	    // drawable's origin and rotated about its centre before the arc is drawn.
	    canvas.translate(getBounds().left, getBounds().top);
        canvas.rotate(angle, getBounds().width() / 2, getBounds().height() / 2);
        canvas.drawArc(bounds, 0, sweepAngle, false, paint);

	    canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        rotation %= 360;
        drawSegment(canvas, rotation + 180);
        drawSegment(canvas, rotation);
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
	    // Insetting by the stroke width keeps the stroked arc inside the drawable's area.
	    this.bounds.left = strokeWidth;
	    this.bounds.top = strokeWidth;
	    this.bounds.right = bounds.width() - strokeWidth;
	    this.bounds.bottom = bounds.height() - strokeWidth;
    }

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
    	this.running = running;

        // Both start and stop reset the angles to 0, so a restart begins at sweep 0 rather than
        // MIN_SWEEP, and the first ADD clamp happens at 160.
        sweepAngle = 0;
        rotation = 0;

        if (this.running) {
            HandlerUtils.clearAllCallbacks(handler);
            scheduleNextStep();
        } else {
            HandlerUtils.clearAllCallbacks(handler);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
