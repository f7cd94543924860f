/*
 * Draws a pill-shaped track (a filled inner rounded rectangle with a border) and a stroke of fixed
 * length that travels around it. onBoundsChange derives all track geometry from the bounds and
 * from strokeWidth and borderWidth, so both setters must run before the bounds are set. start
 * posts a Handler frame every FRAME_DELAY_MS; each frame advances the stroke through updatePath,
 * invalidates the owning view and reschedules itself until stop clears the callbacks. draw only
 * renders the current path.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import app.util.HandlerUtils;

public class ProgressBarDrawable extends ColorDrawable {

  public Paint paint;
  public Path path;
  public Handler handler;

  public static final float SCROLL_STEP = 8;
  public static final long FRAME_DELAY_MS = 30;
  public static final long START_DELAY_MS = 1;

  public float segmentLength;
  public float arcLength;
  public float scrollOffset;
  public float period;
  public float radius;
  public View view;
  public float strokeWidth;
  public float borderWidth;
  public float innerRadius;
  public RectF leftCapRect;
  public RectF rightCapRect;
  public RectF innerTrackRect;
  public RectF middleRect;
  public RectF bottomRect;
  public RectF trackRect;


  public ProgressBarDrawable(View view) {
    super();
    this.handler = new Handler();
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.path = new Path();
    this.paint.setStyle(Paint.Style.STROKE);
    this.view = view;
    this.trackRect = new RectF();
    this.leftCapRect = new RectF();
    this.rightCapRect = new RectF();
    this.innerTrackRect = new RectF();
    this.middleRect = new RectF();
    this.bottomRect = new RectF();
  }

  public ProgressBarDrawable setBorderWidth(float width){
    this.borderWidth = width;
    return this;
  }

  @Override
  public void draw(Canvas canvas) {
    // One Paint is shared by all three passes, so shader, style, width and colour are set again
    // before each pass: fill, then border, then the moving stroke.
    this.paint.setShader(null);
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setColor(0xff2c2044);
    canvas.drawRoundRect(innerTrackRect, innerRadius, innerRadius, this.paint);
    this.paint.setShader(null);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(this.borderWidth);
    this.paint.setColor(0xff5c4a7f);
    canvas.drawRoundRect(innerTrackRect, innerRadius, innerRadius, this.paint);
    this.paint.setStrokeWidth(this.strokeWidth);
    this.paint.setColor(0xffd430ea);
    this.paint.setStrokeCap(Paint.Cap.ROUND);
    canvas.drawPath(this.path, this.paint);
  }

  public ProgressBarDrawable setStrokeWidth(int dpToPxCached) {
    this.strokeWidth = dpToPxCached;
    return this;
  }

  public void start() {
    // Clearing first keeps a second call to start from running two frame chains at once.
    HandlerUtils.clearAllCallbacks(handler);
    HandlerUtils.postDelayed(this.handler, new Runnable() {
      @Override
      public void run() {
        updatePath(true);
        view.invalidate();
        start();
      }
    }, FRAME_DELAY_MS);
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    this.trackRect.set(bounds);
    // Insetting by half the stroke plus 1px keeps a stroke centred on this rectangle inside the
    // bounds. Example for bounds (0, 0, 200, 24) and a 4px stroke: trackRect is (3, 3, 197, 21),
    // radius 9, leftCapRect (3, 3, 21, 21) and rightCapRect (179, 3, 197, 21).
    this.trackRect.inset(this.strokeWidth/2F + 1.0F, this.strokeWidth/2F + 1.0F);
    this.radius = this.trackRect.height() / 2.0F;
    this.leftCapRect.set(this.trackRect.left, this.trackRect.top, this.trackRect.left + this.radius * 2.0F, this.trackRect.bottom);
    this.rightCapRect.set(this.trackRect.right - this.radius * 2.0F, this.trackRect.top, this.trackRect.right, this.trackRect.bottom);
    this.innerTrackRect.set(bounds);
    this.innerTrackRect.inset((this.strokeWidth - this.borderWidth) + 1.0F, (this.strokeWidth - this.borderWidth) + 1.0F);
    this.innerRadius = innerTrackRect.height()/2F;
    // middleRect and bottomRect are bands one stroke tall along the top and bottom edges, spanning
    // the straight part of the track. In the example, middleRect runs from x 14 to 188, which
    // gives segmentLength 174.
    this.middleRect.left = (1 + this.radius + this.strokeWidth);
    this.middleRect.top = bounds.top + 1L;
    this.middleRect.right = this.rightCapRect.left + this.radius;
    this.middleRect.bottom = this.middleRect.top + this.strokeWidth;
    this.bottomRect.left = this.middleRect.left;
    this.bottomRect.top = (bounds.height() - 1L - this.strokeWidth) + bounds.top;
    this.bottomRect.right = this.rightCapRect.left + this.radius;
    this.bottomRect.bottom = (bounds.height() - 1L) + bounds.top;
    this.segmentLength = this.middleRect.width();
    // arcLength is half a cap's circumference (9π ≈ 28.27 in the example). period, about 202.27
    // there, is the distance the stroke head covers running one straight edge and rounding one
    // cap.
    this.arcLength = (float)(this.radius * 3.141592653589793D);
    // Starting at segmentLength means the first frame's 8px step already puts the head 8px into
    // the right cap.
    this.scrollOffset = this.segmentLength;
    this.period = this.segmentLength + this.arcLength;
  }

  public void stop() {
    HandlerUtils.clearAllCallbacks(this.handler);
  }

  /**
   * Advances the moving stroke along the rounded track and rebuilds its path.
   * Even periods run along the top edge and right cap, odd periods along the
   * bottom edge and left cap.
   */
  public void updatePath(boolean resetPath) {
    if (resetPath) {
      // Each call moves the stroke 8px. localX is the position within the current period and
      // segmentCount is the number of periods passed; its parity picks the top/right pass or the
      // bottom/left pass. When resetPath is false, nothing changes.
      this.scrollOffset += SCROLL_STEP;
      float localX = this.scrollOffset % this.period;
      int segmentCount = (int)(this.scrollOffset / this.period);
      this.path.reset();
      if (segmentCount % 2 == 0) {
        // Here the head is inside the right cap. The tail has moved localX - segmentLength along
        // the top edge, and the arc covers the same distance converted to degrees starting from
        // 270°, the top of the cap. For example, 14.14px on a 9px radius gives 90°. The line plus
        // the arc always total segmentLength.
        if (localX >= this.segmentLength) {
          this.path.moveTo(this.middleRect.left + (localX - this.segmentLength), this.middleRect.top + this.strokeWidth / 2.0F);
          this.path.lineTo(this.middleRect.right, this.middleRect.bottom - this.strokeWidth / 2.0F);
          float right = this.middleRect.right;
          float left = this.middleRect.left;
          this.path.addArc(this.rightCapRect, 270.0F, (float)((localX - this.segmentLength) * 180.0F / (this.radius * 3.141592653589793D)));
        } else {
          float remaining = this.segmentLength - localX;
          // Here the head is on the top edge, localX in from the left. The remaining length trails
          // behind it: either it reaches past the whole left cap onto the bottom edge, or it ends
          // partway round the cap with an arc that finishes at 270° to meet the top edge.
          if (remaining >= this.arcLength) {
            this.path.moveTo(this.leftCapRect.left + this.radius + remaining - this.arcLength, this.bottomRect.bottom - this.strokeWidth / 2.0F);
            this.path.lineTo(this.leftCapRect.left + this.radius, this.bottomRect.top + this.strokeWidth / 2.0F);
            this.path.addArc(this.leftCapRect, 90.0F, 180.0F);
            this.path.lineTo(this.leftCapRect.left + this.radius + localX, this.middleRect.bottom - this.strokeWidth / 2.0F);
          } else {
            float arcDegrees = (float)(remaining * 180.0F / (this.radius * 3.141592653589793D));
            this.path.addArc(this.leftCapRect, 270.0F - arcDegrees, arcDegrees);
            this.path.lineTo(this.leftCapRect.left + this.radius + localX, this.middleRect.bottom - this.strokeWidth / 2.0F);
          }
        }
      } else {
        // This mirrors the even pass along the bottom edge from right to left, with the head
        // wrapping the left cap starting from 90°, its bottom.
        if (localX >= this.segmentLength) {
          this.path.moveTo(this.bottomRect.right - (localX - this.segmentLength), this.bottomRect.bottom - this.strokeWidth / 2.0F);
          this.path.lineTo(this.leftCapRect.left + this.radius, this.bottomRect.top + this.strokeWidth / 2.0F);
          this.path.addArc(this.leftCapRect, 90.0F, (float)((localX - this.segmentLength) * 180.0F / (this.radius * 3.141592653589793D)));
          float right = this.bottomRect.right;
          float left = this.bottomRect.left;
        } else {
          float remaining = this.segmentLength - localX;
          if (remaining >= this.arcLength) {
            this.path.moveTo(this.middleRect.right - (remaining - this.arcLength), this.middleRect.top + this.strokeWidth / 2.0F);
            this.path.lineTo(this.middleRect.right, this.middleRect.top + this.strokeWidth / 2.0F);
            this.path.addArc(this.rightCapRect, 270.0F, 180.0F);
          } else {
            float arcDegrees = (float)(remaining * 180.0F / (this.radius * 3.141592653589793D));
            // 450 - arcDegrees equals 90 - arcDegrees plus a full turn, so this arc ends at 90°,
            // the bottom of the right cap, where the line along the bottom edge continues.
            this.path.addArc(this.rightCapRect, 450.0F - arcDegrees, arcDegrees);
          }
          this.path.lineTo(this.bottomRect.right - localX, this.bottomRect.top + this.strokeWidth / 2.0F);
        }
      }
    }
  }
}
