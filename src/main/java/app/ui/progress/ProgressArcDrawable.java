/*
 * Draws a sweep-gradient circle, a rounded-rectangle outline and a red stroke that chases itself
 * around a pill-shaped track inside the bounds. onBoundsChange works out the track geometry from
 * borderWidth and strokeWidth, so both setters must run before bounds are set. It then starts a
 * handler loop that, every 30 ms, calls step(true) to move the trail 8 units and rebuild path,
 * then invalidates the host. The host's attach listener stops the loop on detach and restarts it
 * on reattach if it was ever started.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;

import app.util.HandlerUtils;
import app.util.LogUtils;

public class ProgressArcDrawable extends ColorDrawable {
    public float borderWidth;
    public float cornerRadius;
    public float radius;
    public float strokeWidth;
    /**
     * Drawable bounds inset by 1 + borderWidth / 2, so a stroke of borderWidth centred on it stays
     * inside the bounds.
     */
    public RectF bounds;
    /**
     * leftCap and rightCap are squares of side 2 * radius at each end of the track; their
     * half-circles join the top and bottom runs.
     */
    public RectF leftCap;
    public RectF rightCap;
    public RectF outerRect;
    /**
     * Strips borderWidth thick along the top and bottom edges; the trail's straight parts are
     * drawn along their inner and outer edges.
     */
    public RectF topTrack;
    public RectF bottomTrack;
    public View host=null;
    public static final float STEP_SIZE=8.0F;
    public static final long FRAME_DELAY_MS=30L;
    public static final long MIN_DELAY_MS=1L;
    public Handler handler;
    public Paint strokePaint;
    public Path path;
    /**
     * Distance the trail head has travelled; it starts at straightLength and grows by STEP_SIZE
     * each frame without wrapping.
     */
    public float progress;
    public float straightLength;
    public float arcLength;
    /**
     * One lap: a straight run plus one half-circle, which is half of the whole track.
     */
    public float totalLength;
    /**
     * Set by startAnimation so a reattach of the host resumes the loop, but only if it had been
     * running.
     */
    private boolean started;

    public ProgressArcDrawable(View hostView)
    {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handler = new Handler();
        bounds = new RectF();
        leftCap = new RectF();
        rightCap = new RectF();
        outerRect = new RectF();
        topTrack = new RectF();
        bottomTrack = new RectF();
        path = new Path();
        host = hostView;
        strokePaint.setStyle(Paint.Style.STROKE);
        // With a null host no listener is added, so nothing stops or restarts the loop on detach
        // or reattach.
        if (host != null) {
            host.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (started) {
                        startAnimation();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    HandlerUtils.clearAllCallbacks(handler);
                }
            });
        }
    }
    public static View getHost(ProgressArcDrawable drawable){
        return drawable.host;
    }
    public ProgressArcDrawable setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }
    @Override
    public void draw(Canvas canvas) {
        int left = getBounds().left;
        int top = getBounds().top;
        // The circle is filled, then the style goes back to STROKE for the outline and trail,
        // which are drawn on top in that order.
        strokePaint.setStyle(Paint.Style.FILL);
        // The gradient turns around the bounds' centre from the first colour to the second over
        // the first half turn. The circle's radius is half the width, so bounds that are not
        // square give a circle sized to the width.
        strokePaint.setShader(new SweepGradient((getBounds().width() / 2) + left, (getBounds().height() / 2) + top, new int[]{ 0xFF008080, 0xFFFF8080}, new float[]{0, 0.5f}));
        canvas.drawCircle((float) left + getBounds().width() / 2, (float) top + getBounds().height() / 2, getBounds().width()/2, strokePaint);
        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        //圆角矩形
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(0xFF5C4A7F);
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, strokePaint);
        //圆内部轮转
        strokePaint.setStrokeWidth(borderWidth);
        strokePaint.setColor(0xFFFF0000);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawPath(path, strokePaint);
    }

    public ProgressArcDrawable setBorderWidth(int width) {
        borderWidth = width;
        return this;
    }

    /**
     * Each run steps, invalidates the host and posts itself again, so the loop continues until the
     * handler is cleared; it is cleared when the host detaches and restarted when it reattaches.
     */
    public void startAnimation() {
        started = true;
        // Clearing first keeps a single pending frame, however often this is called from each
        // frame, onBoundsChange or reattach.
        HandlerUtils.clearAllCallbacks(handler);
        HandlerUtils.postDelayed(handler,new Runnable() {
            @Override
            public void run() {
                ProgressArcDrawable.this.step(true);
                ProgressArcDrawable.getHost(ProgressArcDrawable.this).invalidate();
                ProgressArcDrawable.this.startAnimation();
            }
        }, FRAME_DELAY_MS);
    }

    @Override
    public void onBoundsChange(Rect rect) {
        bounds.set(rect);
        // Example: rect (0,0,200,40), borderWidth 4, strokeWidth 2 gives trackInset 3, bounds
        // (3,3,197,37), radius 17, leftCap x 3..37 and rightCap x 163..197.
        float trackInset = 1.0F + borderWidth / 2.0F;
        bounds.inset(trackInset, trackInset);
        radius = (bounds.height() / 2.0F);//圆形半径
        leftCap.set(bounds.left, bounds.top, (2.0F * radius) + bounds.left, bounds.bottom);
        rightCap.set(bounds.right - (2.0F * radius), bounds.top, bounds.right, bounds.bottom);
        outerRect.set(rect);
        // In the same example, outlineInset is 1 + (4 - 2) = 3, so outerRect is (3,3,197,37) with
        // cornerRadius 17.
        float outlineInset = 1.0F + (borderWidth - strokeWidth);
        outerRect.inset(outlineInset, outlineInset);
        cornerRadius = (outerRect.height() / 2.0F);//最外围圆角矩形的半径
        // In the example, topTrack runs from x 22 to rightCap.left + radius = 180, so
        // straightLength is 158.
        topTrack.left = (1.0F +   radius + borderWidth);//border起点
        topTrack.top = (1L + rect.top);
        topTrack.right = (rightCap.left + radius);
        topTrack.bottom=(topTrack.top + borderWidth);
        bottomTrack.left = (topTrack.left);
        bottomTrack.top = (-1L + rect.height() - borderWidth +rect.top);
        bottomTrack.right = (rightCap.left + radius);
        bottomTrack.bottom=(-1L + rect.height() +rect.top);
        straightLength = topTrack.width();
        // Half the circumference: 17 * pi ≈ 53.4, making totalLength ≈ 211.4 in the example.
        arcLength = (float) (radius * 3.141592653589793d);
        // Starting at straightLength puts the head at the top of the right cap, so the first step
        // (progress 166, lap 0) takes the right-cap branch.
        progress = straightLength;
        totalLength = (straightLength + arcLength);  //path总长度
        // A size change restarts the loop from this new geometry.
        startAnimation();
    }

    /**
     * Rebuilds the path as a trail always straightLength long, whose head is headOffset into the current
     * lap; false leaves the path unchanged.
     */
    public void step(boolean advance) {
        // Only the advancing call moves progress or rebuilds the path.
        if (advance) {
            progress += STEP_SIZE;
            // With straight 100 and arc 62.8, progress 170 gives headOffset 7.2 on lap 1.
            float headOffset = progress % totalLength;
            int lap = (int) (progress / totalLength);
            path.reset();
            // even and odd laps run along opposite halves of the track
            if (lap % 2 == 0){
                // Head on the right cap, tail on the top run; both move by headOffset - straightLength.
                if (headOffset >= straightLength) {
                    path.moveTo((topTrack.left + (headOffset - straightLength)), (topTrack.top + borderWidth / 2.0F));
                    path.lineTo(topTrack.right,(topTrack.bottom - borderWidth / 2.0F));
                    float f5 = topTrack.right;
                    float f6 = topTrack.left;
                    float f7 = straightLength;
                    // addArc starts a new contour at 270°, the top of the right cap, and sweeps
                    // clockwise by the arc distance in degrees: 8 units past the straight with
                    // radius 17 gives about 27°.
                    path.addArc(rightCap, 270.0F, (float) ((headOffset - f7) * 180.0F / (radius * 3.141592653589793d)));
                    // f8 reduces to topTrack.right - topTrack.left, the same value as
                    // straightLength, so the log pairs the drawn length with its target.
                    float f8 = f5 - (f6 + (headOffset - f7)) + (headOffset - straightLength);
                    LogUtils.logInfo("-------------------------------------------1", f8, straightLength, (topTrack.right - (topTrack.left + (headOffset - straightLength))), (headOffset - straightLength));
                } else {
                    // tailLag is how far the tail lags behind the top of the left cap.
                    float tailLag = straightLength - headOffset;
                    // The tail is still on the bottom run, so the trail is bottom run, the whole
                    // left half-circle from 90° to 270°, and then the top run up to the head.
                    if (tailLag >= arcLength) {
                        float f5 = leftCap.left + radius + tailLag - arcLength;
                        path.moveTo(f5, (bottomTrack.bottom - borderWidth / 2.0F));
                        path.lineTo((leftCap.left + radius),(bottomTrack.top + borderWidth / 2.0F));
                        float f6 = tailLag - arcLength;
                        path.addArc(leftCap, 90.0F, 180.0F);
                        float f8 = f6 + arcLength;
                        path.lineTo((leftCap.left + radius + headOffset), (topTrack.bottom - borderWidth / 2.0F));
                        LogUtils.logInfo("-------------------------------------------2", (f8 + headOffset), straightLength);
                    } else {
                        // Degrees for tailLag along the cap; example: tailLag 20 with radius 17
                        // gives about 67.4°, so the arc starts at 202.6° and ends at 270°, the
                        // top.
                        float sweep = (float) (180.0F * tailLag / (radius * 3.141592653589793d));//与正半轴夹角
                        float startAngle = 270.0F - sweep;
                        path.addArc(leftCap, startAngle, sweep);
                        // lineTo continues from the end of the arc's contour, joining the cap to
                        // the head on the top run.
                        path.lineTo((leftCap.left + radius + headOffset),(topTrack.bottom - borderWidth / 2.0F));
                        LogUtils.logInfo("-------------------------------------------3", (tailLag + headOffset), straightLength);
                    }
                }
            }else{
                if (headOffset >= straightLength) {
                    // Odd laps start with the head leaving the bottom run: the tail is headOffset
                    // - straightLength left of bottomTrack.right and the arc climbs the left cap
                    // from 90°, its bottom.
                    path.moveTo((bottomTrack.right - (headOffset - straightLength)), (bottomTrack.bottom - borderWidth / 2.0F));
                    path.lineTo((leftCap.left + radius),  (bottomTrack.top + borderWidth / 2.0F));
                    float sweep = (float) ((headOffset - straightLength) * 180.0F / (radius * 3.141592653589793d));
                    path.addArc(leftCap, 90.0F, sweep);
                    // f7 reduces to bottomTrack.right - bottomTrack.left and is only logged.
                    float f7 = bottomTrack.right - (headOffset - straightLength) - bottomTrack.left + (headOffset - straightLength);
                    float f8 = straightLength;
                    LogUtils.logInfo("-------------------------------------------4", f7, f8);
                } else {
                    float tailLag = straightLength - headOffset;
                    // The tail is still on the top run, so the trail is top run, the whole right
                    // half-circle from 270° to 90°, and then the bottom run.
                    if (tailLag >= arcLength) {
                        float f5 = tailLag - arcLength;
                        path.moveTo((topTrack.right - f5), (topTrack.top + borderWidth / 2.0F));
                        path.lineTo(topTrack.right,  (topTrack.top + borderWidth / 2.0F));
                        float f6 = arcLength;
                        path.addArc(rightCap, 270.0F, 180.0F);
                        LogUtils.logInfo("-------------------------------------------5", (f5 + f6 + headOffset), straightLength, headOffset, tailLag, f5, f6);
                    } else {
                        float sweep = (float) (180.0F * tailLag / (radius * 3.141592653589793d));
                        // 450 - sweep makes the arc end at 450°, the same as 90°, the bottom of
                        // the right cap, while keeping the start angle positive.
                        float startAngle = 450.0F - sweep;
                        path.addArc(rightCap, startAngle, sweep);
                        LogUtils.logInfo("-------------------------------------------6", (tailLag + headOffset), straightLength);
                    }
                    // Both odd cases end with the head on the bottom run, headOffset from its right end.
                    path.lineTo((bottomTrack.right - headOffset), bottomTrack.top + borderWidth/2.0F);
                }
            }
        }
    }
}
