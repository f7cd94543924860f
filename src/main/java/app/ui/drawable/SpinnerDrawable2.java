/*
 * Draws a translucent dark disc with a gradient-coloured ring and spins the ring by rotating the
 * canvas. A ValueAnimator runs the angle linearly from 0 to 360 every 500ms and repeats forever
 * between start and stop. Each update stores the angle and invalidates the owning view over the
 * drawable's bounds, and draw rotates by that angle.
 */
package app.ui.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import app.util.DisplayHelper;

public class SpinnerDrawable2 extends ColorDrawable {
  public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public float angle;
  public ValueAnimator animator;
  public float thickness;
  public float centerX;
  public float centerY;
  public float radius;
  /**
   * ARGB with alpha 0x99, so the disc behind the ring is semi-transparent black.
   */
  public int backgroundColor = 0x99000000;
  public View view;

  public SpinnerDrawable2(View view){
    super();
    this.view = view;
    strokePaint.setStrokeWidth(DisplayHelper.getInstance().dpToPxCached(2));
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setDither(true);
    strokePaint.setAntiAlias(true);
    animator = new ValueAnimator();
    animator.setDuration(500);
    animator.setFloatValues(0, 360f);
    animator.setInterpolator(new LinearInterpolator());
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        try {
          // If reading the value fails, the exception is printed and that frame's invalidation is
          // skipped, so the previous angle stays.
          angle = Float.parseFloat(animation.getAnimatedValue().toString());
          SpinnerDrawable2.this.view.invalidate(getBounds());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    backgroundPaint.setColor(backgroundColor);
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
    canvas.save();
    canvas.rotate(angle, centerX, centerY);
    canvas.drawCircle(centerX, centerY, radius, strokePaint);
    canvas.restore();
  }

  public void start() {
    animator.start();
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    int left = bounds.left;
    int top = bounds.top;
    int right = bounds.right;
    int bottom = bounds.bottom;
    // The radius comes from the width alone and is also used for the vertical centre, so the
    // circle fits square bounds. Integer division truncates: a width of 41 gives radius 20.
    radius = (right - left) / 2;
    centerX = left + radius;
    centerY = top + radius;
    // The gradient is rebuilt here because it is anchored to the centre. The first and last
    // colours match, so there is no visible seam where the sweep wraps at 0°.
    int[] colors = {0xff2f78ff, 0xff37e5ff, 0xffd430ea, 0xff37e5ff, 0xff2f78ff};
    SweepGradient sweepGradient = new SweepGradient(centerX, centerY, colors, null);
    strokePaint.setShader(sweepGradient);
  }

  public void stop() {
    animator.cancel();
  }
}
