/*
 * Draws two stroked arcs that spin at different speeds and in opposite directions inside a view.
 * startAnimation posts a runnable every ANIMATION_DELAY ms that bumps each arc's progress,
 * invalidates the view and posts again. On each draw, every arc wraps its progress into its cycle,
 * advances its own rotation and derives its sweep from its phase. Bounds, colour and stroke come
 * from setArcBounds; until it is called an arc has colour 0 and empty bounds.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;

import app.util.HandlerUtils;

/**
 * FileName: SpinnerDrawable
 * Description: 双圆弧旋转动画绘制
 */
public class SpinnerDrawable extends ColorDrawable {
    public static final long ANIMATION_DELAY = 15;

    public Paint paint;
    public Handler handler;
    public Arc primaryArc;

    public Arc[] arcs;
    public Arc secondaryArc;

    public View view = null;
    public boolean running = false;

    public SpinnerDrawable(View view) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Bound to the constructing thread's looper, which is where the frame runnable and the
        // view invalidate run.
        this.handler = new Handler();
        this.primaryArc = new Arc().configure(true);
        this.secondaryArc = new Arc().configure(false);
        this.arcs = new Arc[]{primaryArc, secondaryArc};
        this.view = view;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        // Stops the animation: clears the flag and any pending frame.
        running = false;
        HandlerUtils.clearAllCallbacks(handler);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(Color.RED);
        for (Arc arc : arcs) {
            canvas.save();

            // 确保progress在cycle范围内
            arc.progress %= arc.cycle;
            paint.setColor(arc.color);

            // 计算旋转角度
            float rotation = arc.updateRotation();
            float cx = arc.bounds.left + arc.bounds.width() / 2;
            float cy = arc.bounds.top + arc.bounds.height() / 2;
            canvas.rotate(rotation, cx, cy);

            paint.setStrokeWidth(arc.strokeWidth);
            float angle = arc.getSweepAngle();
            canvas.drawArc(arc.bounds, 0, angle, false, paint);

            canvas.restore();
        }
    }

    public void setArcBounds(Rect bounds, int color, int strokeWidth, boolean primary) {
        if (primary) {
            primaryArc.bounds.set(bounds);
            // Only the primary arc is inset by half its stroke, which keeps its stroke inside the
            // given bounds; the secondary arc uses the bounds as given.
            primaryArc.bounds.inset(strokeWidth / 2, strokeWidth / 2);
            primaryArc.color = color;
            primaryArc.strokeWidth = strokeWidth;
        } else {
            secondaryArc.bounds.set(bounds);
            secondaryArc.color = color;
            secondaryArc.strokeWidth = strokeWidth;
        }
    }

    public void startAnimation() {
        running = true;
        HandlerUtils.clearAllCallbacks(handler);
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                advance(true);
                SpinnerDrawable.getView(SpinnerDrawable.this).invalidate();
                // Re-entering startAnimation clears pending callbacks and posts the next frame.
                startAnimation();
            }
        }, ANIMATION_DELAY);
    }

    public static View getView(SpinnerDrawable instance) {
        return instance.view;
    }

    public void advance(boolean forward) {
        if (forward) {
            for (Arc arc : arcs) {
                // Progress grows without limit here; draw wraps it into the cycle.
                arc.progress++;
            }
        }
    }

    public class Arc {
        public static final int CYCLE_PRIMARY = 90; // 一圈的进度
        public static final int SPEED_PRIMARY = 5; // 扫过的角度
        public static final int HEAD_LENGTH_PRIMARY = 30; // 头长度
        public static final int BODY_LENGTH_PRIMARY = 13; // 体长度
        public static final int OFFSET_PRIMARY = 17;

        public static final int CYCLE_SECONDARY = 102;
        public static final int SPEED_SECONDARY = 4;
        public static final int HEAD_LENGTH_SECONDARY = 34;
        public static final int BODY_LENGTH_SECONDARY = 15;
        public static final int OFFSET_SECONDARY = 19;

        public int cycle = 0; // 一圈的进度
        public int progress = 0; // 始终在cycle之内
        public int color = 0;
        public int strokeWidth = 0;
        public int speed = 0;
        public int headLength = 0; // 头长度
        public int bodyLength = 0; // 体长度
        public int offset = 0;
        public int rotation = -90;
        public RectF bounds = new RectF();

        public Arc configure(boolean primary) {
            cycle = primary ? CYCLE_PRIMARY : CYCLE_SECONDARY;
            // The secondary speed is negative, so its sweep and rotation both run
            // counter-clockwise.
            speed =  primary ? SPEED_PRIMARY :  -SPEED_SECONDARY;
            headLength = primary ? HEAD_LENGTH_PRIMARY : HEAD_LENGTH_SECONDARY;
            bodyLength = primary ? BODY_LENGTH_PRIMARY : BODY_LENGTH_SECONDARY;
            offset = primary ? OFFSET_PRIMARY : OFFSET_SECONDARY;
            return this;
        }

        public float getSweepAngle() {
            float angle = speed;

            // Primary arc (speed 5, head 30, body 13): progress 0–29 gives 5 to 150°, 30–42 holds
            // 150°, 43–72 shrinks from 150 to 5°, and 73–89 stays at 5°.
            if (progress < headLength) {
                angle = speed + progress * speed;
            } else if (progress < headLength + bodyLength) {
                angle = speed * headLength;
            } else if (progress < headLength + bodyLength + headLength) {
                // The secondary arc's phases give the same shape with negative sweeps, from -4 to
                // -136° and back.
                angle = speed * (headLength + bodyLength + headLength - progress);
            }

            return angle;
        }

        public float updateRotation() {
            int angle = speed;

            // During the shrinking phase the step doubles, e.g. 10° per draw for the primary arc;
            // in every other phase it moves by speed.
            if (progress < headLength + bodyLength) {
                angle = speed;
            } else if (progress < bodyLength + headLength + headLength) {
                angle = 2 * speed;
            }

            // Java's % keeps the sign, so the secondary rotation, starting at -90 and decreasing,
            // stays in (-360, 0].
            rotation = (rotation + angle) % 360;
            return rotation;
        }
    }
}
