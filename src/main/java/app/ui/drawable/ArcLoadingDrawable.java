/*
 * Draws a loading indicator made of two identical arcs on opposite sides of a circle. A small
 * phase machine animates them, stepped on a Handler every FRAME_DELAY ms. Each frame changes sweep
 * and rotation, calls invalidateSelf and posts the next frame, so the chain keeps running until
 * setAnimating(false) clears the handler's callbacks. draw reads the shared sweep and rotation
 * fields, and onBoundsChange must run before it so that arcBounds fits the bounds.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import app.util.DisplayHelper;
import app.util.HandlerUtils;

public class ArcLoadingDrawable extends Drawable {

  /** Phases of the arc animation: grow, hold, shrink, then pause. */
  public enum Phase {
    IDLE, ADD, KEEP, SUB, WAIT
  }

  public static final int ROTATE_STEP = 60;
  public static final int SWEEP_STEP = 6;

  public static final long FRAME_DELAY = 30;

  public static final int MIN_SWEEP_ANGLE = 9;
  public static final int MAX_SWEEP_ANGLE = 153;

  public static final int KEEP_FRAMES = 12;

  public static final int WAIT_FRAMES = 5;

  public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public RectF arcBounds = new RectF();
  public Phase phase = Phase.IDLE;

  /**
   * Arc length in degrees. The phase machine keeps it between MIN_SWEEP_ANGLE and MAX_SWEEP_ANGLE,
   * but setAnimating resets it to 0, so the first IDLE frame after that gives 6.
   */
  public int sweep = 0;
  public int rotation = 0;
  public int holdCounter = 0;
  public int waitCounter = 0;
  /**
   * Used as both intrinsic width and intrinsic height; it stays 0 until setSize is called.
   */
  public int size;
  public int strokeWidth = 0;

  public boolean animating;

  public Handler handler = new Handler();

  public ArcLoadingDrawable() {
    animating = true;
    strokeWidth = DisplayHelper.getInstance().dpToPxCached(2);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    int color = BoxApplication.instance.getResources().getColor(R.color.color_main);
    SweepGradient gradient = new SweepGradient(this.size / 2, this.size / 2, new int[]{color, color}, null);
    paint.setShader(gradient);
    sweep = MIN_SWEEP_ANGLE;
  }

  private void drawArc(Canvas canvas, int startAngle) {
    canvas.save();
    // arcBounds is relative to the top-left corner of the bounds, so the canvas moves there first
    // and the rotation pivots on the bounds' centre in those shifted coordinates. save and restore
    // keep this transform from reaching the second arc or the caller.
    canvas.translate(getBounds().left, getBounds().top);
    canvas.rotate(startAngle, getBounds().width() / 2, getBounds().height() / 2);
    canvas.drawArc(arcBounds, 0, sweep, false, paint);
    canvas.restore();
  }

  /** Schedules the next animation frame, which reschedules itself. */
  private void startAnimation() {
    HandlerUtils.postDelayed(handler, new Runnable() {
      @Override
      public void run() {
        switch (phase) {
          case IDLE:
            phase = Phase.ADD;
            sweep += SWEEP_STEP;
            rotation += SWEEP_STEP;
            break;
          case ADD:
            sweep += SWEEP_STEP;
            // Growth example from a 9° sweep: IDLE makes it 15, then each ADD frame adds 6 until
            // it reaches 153. The next frame gives 159, which is clamped back to 153 and switches
            // to KEEP with the larger rotation step.
            if (sweep > MAX_SWEEP_ANGLE) {
              sweep = MAX_SWEEP_ANGLE;
              phase = Phase.KEEP;
              rotation += ROTATE_STEP;
            } else {
              rotation += SWEEP_STEP;
            }
            break;
          case KEEP:
            // KEEP holds the sweep for 12 frames while turning 60° per frame, then resets the
            // counter so the next cycle counts from 0.
            holdCounter++;
            rotation += ROTATE_STEP;
            if (holdCounter >= KEEP_FRAMES) {
              holdCounter = 0;
              phase = Phase.SUB;
            }
            break;
          case SUB:
            sweep -= SWEEP_STEP;
            rotation += SWEEP_STEP * 2;
            // Shrinking from 153 takes 25 frames. After 24 steps the sweep is exactly 9, which is
            // not below the minimum; the 25th step gives 3, which is clamped to 9.
            if (sweep < MIN_SWEEP_ANGLE) {
              sweep = MIN_SWEEP_ANGLE;
              phase = Phase.WAIT;
            }
            break;
          case WAIT:
            waitCounter++;
            rotation += SWEEP_STEP;
            if (waitCounter >= WAIT_FRAMES) {
              waitCounter = 0;
              phase = Phase.IDLE;
            }
            break;
          default:
            break;
        }
        invalidateSelf();
        // Each frame posts exactly one successor, so only one chain is pending as long as every
        // start goes through setAnimating, which clears earlier callbacks first.
        startAnimation();
      }
    }, FRAME_DELAY);
  }

  @Override
  public void draw(Canvas canvas) {
    // Wrapping keeps rotation in 0..359 so the growing sum of steps stays bounded; the two arcs
    // are drawn 180° apart.
    rotation %= 360;
    drawArc(canvas, rotation + 180);
    drawArc(canvas, rotation);
  }

  @Override public void setAlpha(int alpha) {}

  @Override
  public void setColorFilter(ColorFilter cf) {
  }

  @Override
  public int getOpacity() {
    return 0;
  }

  @Override
  public int getIntrinsicHeight() {
    return this.size;
  }

  @Override
  public int getIntrinsicWidth() {
    return this.size;
  }

  public boolean isAnimating() {
    return animating;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    // Insetting by the full stroke width keeps the round-capped stroke, which extends half its
    // width past the path, inside the bounds. For 40x40 bounds and a 4px stroke, arcBounds becomes
    // (4, 4, 36, 36).
    this.arcBounds.left = strokeWidth;
    this.arcBounds.top = strokeWidth;
    this.arcBounds.right = bounds.width() - this.strokeWidth;
    this.arcBounds.bottom = bounds.height() - this.strokeWidth;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setAnimating(boolean animating) {
    this.animating = animating;
    // Both branches reset sweep and rotation but leave phase and the frame counters as they were,
    // so a restarted animation resumes in the phase where it stopped.
    this.sweep = 0;
    this.rotation = 0;
    if (animating) {
      // Clearing before starting keeps repeated calls from stacking several frame chains, which
      // would advance the animation several times per delay.
      HandlerUtils.clearAllCallbacks(handler);
      startAnimation();
    }else {
      HandlerUtils.clearAllCallbacks(handler);
    }
  }
}
