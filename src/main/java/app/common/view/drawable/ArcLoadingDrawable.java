/*
 * Draws a loading spinner of two arcs that rotate and that grow and shrink on their own cycles.
 * start() posts a runnable to a main-looper Handler every 15 ms. Each run bumps every arc's step,
 * invalidates the View passed to the constructor and calls start() again. draw() reads each arc's
 * step to pick its rotation and sweep. setArc should be called for both arcs before drawing,
 * because their bounds, color and stroke width start empty or zero.
 */
package app.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.os.Handler;
import android.os.Looper;

import app.util.HandlerUtils;

/**
 * 圆弧旋转Drawable类
 */
public class ArcLoadingDrawable extends ColorDrawable {

    /**
     * Delay between animation frames in milliseconds, used by start().
     */
    public static final long DURATION_MS = 15;
    public android.graphics.Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Handler animation = new Handler(Looper.getMainLooper());
    /**
     * The two arcs get different periods and speeds from configure, so their relative phase keeps
     * changing. The arcs array fixes their drawing order.
     */
    public SpinnerArc firstArc = new SpinnerArc().configure(true);
    public SpinnerArc secondArc = new SpinnerArc().configure(false);
    public SpinnerArc[] arcs = {
            firstArc,
            secondArc
    };
    public View view = null;
    /**
     * Set true by start() and false by stop().
     */
    public boolean running = false;

    public static View getView(ArcLoadingDrawable drawable) {
        return drawable.view;
    }

    /**
     * 构造方法
     *
     * @param view 关联的View
     */
    public ArcLoadingDrawable(View view) {
        this.view = view;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 停止动画
     */
    public void stop() {
        running = false;
        HandlerUtils.clearAllCallbacks(animation);
    }

    /**
     * 自定义绘制方法
     *
     * @param canvas 画布
     */
    @Override
    public void draw(Canvas canvas) {
        // Each arc is drawn inside its own save/restore pair, so one arc's rotation does not carry
        // over into the next.
        for (SpinnerArc arc : arcs) {
            canvas.save();
            // Wrapping keeps step in 0..period-1 before arcLength and advanceAngle read it. For
            // the first arc, step 90 becomes 0 and the cycle restarts.
            arc.step = (arc.step % arc.period);
            paint.setColor(arc.color);
            // advanceAngle updates the arc's stored angle, so every draw call turns the arc, even
            // when no frame step has happened.
            float angle = arc.advanceAngle();
            // Rotating about the center of the arc's bounds spins the arc in place.
            canvas.rotate(
                    angle,
                    arc.bounds.left + arc.bounds.width() / 2f,
                    arc.bounds.top + arc.bounds.height() / 2f
            );
            paint.setStrokeWidth(arc.strokeWidth);
            // The sweep starts at 0 degrees in the rotated canvas. The second arc's negative
            // length draws it counterclockwise.
            canvas.drawArc(arc.bounds, 0f, arc.arcLength(), false, paint);
            canvas.restore();
        }
    }

    /**
     * 设置圆弧的宽高、颜色和粗细
     *
     * @param bound       圆弧的宽高
     * @param color       圆弧颜色
     * @param strokeWidth 圆弧粗细
     * @param first       是否为第一个圆弧
     */
    public void setArc(Rect bound, int color, int strokeWidth, boolean first) {
        if (first) {
            firstArc.bounds.set(bound);
            // Only the first arc is inset by half its stroke, so its stroke stays inside bound.
            // For example, bound 0,0,100,100 with stroke 6 gives 3,3,97,97. The second arc uses
            // bound as given.
            firstArc.bounds.inset(strokeWidth / 2, strokeWidth / 2);
            firstArc.color = color;
            firstArc.strokeWidth = strokeWidth;
        } else {
            secondArc.bounds.set(bound);
            secondArc.color = color;
            secondArc.strokeWidth = strokeWidth;
        }
    }

    /**
     * 启动动画
     */
    public void start() {
        running = true;
        HandlerUtils.clearAllCallbacks(animation);
        // The runnable calls start() again, which clears the handler and posts the next frame.
        HandlerUtils.postDelayed(animation, new Runnable() {
            @Override
            public void run() {
                advance(true);
                ArcLoadingDrawable.getView(ArcLoadingDrawable.this).invalidate();
                start();
            }
        }, DURATION_MS);
    }

    /**
     * 更新动画步幅
     *
     * @param shouldAdvance 是否更新步幅
     */
    public void advance(boolean shouldAdvance) {
        if (shouldAdvance) {
            for (SpinnerArc arc : arcs) {
                arc.step++;
            }
        }
    }

    /**
     * 内部类，表示旋转弧
     */
    public class SpinnerArc {
        public static final int VALUE_19 = 19;
        public static final int VALUE_17 = 17;
        public static final int VALUE_13 = 13;
        public static final int VALUE_15 = 15;
        public static final int VALUE_30 = 30;
        public static final int VALUE_4 = 4;
        public static final int VALUE_34 = 34;
        public static final int VALUE_5 = 5;
        public static final int VALUE_90 = 90;
        public static final int VALUE_102 = 102;
        /**
         * period, grow and hold count frames. The arc grows for grow steps, holds for hold steps,
         * shrinks for grow steps, then stays at its minimum until period. speed is degrees per
         * step, and its sign sets the direction.
         */
        public int period = 0;
        public int step = 0;
        public int color = 0;
        public int strokeWidth = 0;
        public RectF bounds = new RectF();
        public int speed = 0;
        public int grow = 0;
        public int hold = 0;
        public int extra = 0;
        /**
         * The arc starts rotated a quarter turn back, which moves drawArc's zero angle from the
         * right side to the top.
         */
        public int angle = -90;

        /**
         * 配置圆弧动画参数
         *
         * @param first 是否为第一个圆弧
         * @return SpinnerArc实例
         */
        public SpinnerArc configure(boolean first) {
            // For the first arc the phases end at steps 30, 43 and 73, and the cycle ends at 90.
            // For the second arc they end at 34, 49 and 83, and the cycle ends at 102.
            this.period = first ? VALUE_90 : VALUE_102;
            this.speed = first ? VALUE_5 : -4;
            this.grow = first ? VALUE_30 : VALUE_34;
            this.hold = first ? VALUE_13 : VALUE_15;
            this.extra = first ? VALUE_17 : VALUE_19;
            return this;
        }

        /**
         * 计算圆弧的长度
         *
         * @return 圆弧长度
         */
        public float arcLength() {
            // Tracing the first arc (speed 5): step 0 gives 5 and step 29 gives 150. Steps 30 to
            // 42 hold at 150. Step 50 gives 5*(73-50)=115. From step 73 to 89 the length stays at
            // 5.
            if (step < grow) {
                return speed + step * speed;
            } else if (step < grow + hold) {
                return speed * grow;
            } else if (step < grow + hold + grow) {
                return speed * (grow + hold + grow - step);
            } else {
                return speed;
            }
        }

        /**
         * 计算当前动画的角度
         *
         * @return 当前角度
         */
        public float advanceAngle() {
            // While the arc shrinks, the turn per step doubles; the first arc adds 10 degrees
            // instead of 5. Java's % keeps the dividend's sign, so the second arc's angle stays
            // between -359 and 0.
            angle = (angle + (step < grow + hold
                    ? speed
                    : step < grow + hold + grow
                    ? speed * 2
                    : speed)) % 360;
            return angle;
        }
    }
}
