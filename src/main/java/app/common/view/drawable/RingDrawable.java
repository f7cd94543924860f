/*
 * Draws a loading ring of two equal arcs set 180 degrees apart. Their sweep grows, holds and
 * shrinks while the pair keeps rotating. setRunning(true) starts a loop on a main-looper Handler;
 * every 30 ms it advances a five-state machine that updates sweepAngle and rotation, calls
 * invalidateSelf and reposts itself. draw() only reads those two fields to place the arcs. size()
 * sets the intrinsic size, and onBoundsChange sets the arc rectangle.
 */
package app.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import app.util.DisplayHelper;
import app.util.HandlerUtils;

/**
 * 圆形旋转加载指示器Drawable类
 */
public class RingDrawable extends Drawable {
    /**
     * In the frame loop, 153 is the widest sweep and 9 the narrowest. 6 is the sweep change per
     * frame and the ADD turn, and 60 is the KEEP turn per frame. 12 is both the KEEP frame count
     * and the SUB turn, 5 is the WAIT frame count, and 30 is the frame delay in ms.
     */
    public static final int VALUE_153 = 153;
    public static final int VALUE_60 = 60;
    public static final long VALUE_30 = 30;
    public static final int VALUE_12 = 12;
    public static final int VALUE_9 = 9;
    public static final int VALUE_6 = 6;
    public static final int VALUE_5 = 5;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF bounds = new RectF();
    /**
     * setRunning does not reset state, counter or waitCounter, so a restart resumes whichever
     * phase was in progress.
     */
    public State state = State.IDLE;
    // 当前的扫描角度
    public int sweepAngle = 0;
    // 当前的旋转角度
    public int rotation = 0;
    // 计数器
    public int counter = 0;
    // 等待周期计数器
    public int waitCounter = 0;

    public static int getCycleLength() {
        return VALUE_5;
    }

    // 圆环尺寸
    public int size;
    // 圆环粗细
    public int strokeWidth = 0;
    // 动画管理器
    public Handler animation = new Handler(Looper.getMainLooper());
    // 动画循环状态
    public boolean running = true;

    /**
     * 构造方法
     *
     * @param color 圆环颜色
     */
    public RingDrawable(int color) {
        // 2 dp converted to pixels. It is used both as the stroke width and as the arc rectangle's
        // inset on each side.
        strokeWidth = DisplayHelper.getInstance().dpToPxCached(2);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        // The constructor starts the sweep at 9, but each call to setRunning sets it to 0.
        sweepAngle = VALUE_9;
    }

    /**
     * 绘制圆弧
     *
     * @param canvas   画布
     * @param rotation 旋转角度
     */
    private void drawArc(Canvas canvas, int rotation) {
        canvas.save();
        // bounds holds coordinates relative to the drawable. The canvas therefore moves to the
        // drawable's top-left corner and rotates about the center of the drawable's own size.
        canvas.translate(getBounds().left, getBounds().top);
        canvas.rotate(rotation, getBounds().width() / 2, getBounds().height() / 2);
        canvas.drawArc(bounds, 0f, sweepAngle, false, paint);
        canvas.restore();
    }

    /**
     * 获取状态角度
     */
    public int getStateAngle() {
        // The frame loop reads this after changing state in the same frame. So the frame leaving
        // IDLE turns 6 degrees and the frame entering KEEP turns 60.
        if (State.ADD == state) {
            return VALUE_6;
        } else if (State.KEEP == state) {
            return VALUE_60;
        } else if (State.SUB == state) {
            return VALUE_12;
        } else {
            return 0;
        }
    }

    public int getStrokeInset() {
        return VALUE_12;
    }

    /**
     * 设置颜色
     *
     * @param color 颜色值
     * @return RingDrawable实例
     */
    public RingDrawable color(int color) {
        paint.setColor(color);
        return this;
    }

    public int getSweepLimit() {
        return VALUE_9;
    }

    public int getHeight() {
        return VALUE_153;
    }

    public void refreshStroke(int strokeWidth) {
        paint.setStrokeWidth(this.strokeWidth);
    }

    public int sweep() {
        return VALUE_6;
    }

    /**
     * 自定义绘制方法
     *
     * @param canvas 画布
     */
    @Override
    public void draw(Canvas canvas) {
        // rotation is wrapped here and written back, so it stays within 0..359 between frames. The
        // second arc sits half a turn ahead of the first.
        int angle = (rotation %= 360) + 180;
        drawArc(canvas, angle);
        drawArc(canvas, rotation);
    }

    /**
     * 设置尺寸
     *
     * @param size 圆环尺寸
     * @return RingDrawable实例
     */
    public RingDrawable size(int size) {
        this.size = size;
        return this;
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
        this.bounds.left = strokeWidth;
        // The inset is the full stroke width, not half, which leaves a margin outside the stroke.
        // For example, 48x48 bounds with stroke 4 give 4,4,44,44.
        this.bounds.top = strokeWidth;
        this.bounds.right = bounds.width() - strokeWidth;
        this.bounds.bottom = bounds.height() - strokeWidth;
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * 设置运行状态
     *
     * @param run 是否运行
     */
    public void setRunning(boolean run) {
        running = run;
        sweepAngle = 0;
        rotation = 0;
        // Both branches clear the handler first. Only true posts a new frame.
        if (run) {
            HandlerUtils.clearAllCallbacks(animation);
            scheduleFrame();
        } else {
            HandlerUtils.clearAllCallbacks(animation);
        }
    }

    /**
     * 安排动画帧
     */
    public void scheduleFrame() {
        HandlerUtils.postDelayed(animation, new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    case IDLE: {
                        // IDLE lasts one frame: it switches to ADD and already applies ADD's
                        // growth and turn.
                        state = State.ADD;
                        sweepAngle = sweepAngle + sweep();
                        rotation = rotation + getStateAngle();
                        break;
                    }
                    case ADD: {
                        sweepAngle = sweepAngle + sweep();
                        // Starting from sweep 9: IDLE gives 15, then each frame adds 6 until 153,
                        // which is not above the limit. The next frame's 159 is clamped to 153 and
                        // switches to KEEP.
                        if (sweepAngle > getHeight()) {
                            sweepAngle = getHeight();
                            state = State.KEEP;
                            rotation = rotation + getStateAngle();
                        } else {
                            rotation = rotation + getStateAngle();
                        }
                        break;
                    }
                    case KEEP: {
                        counter++;
                        rotation = rotation + getStateAngle();
                        // KEEP holds the sweep for 12 frames, turning 60 degrees each frame.
                        if (counter >= getStrokeInset()) {
                            counter = 0;
                            state = State.SUB;
                        }
                        break;
                    }
                    case SUB: {
                        sweepAngle = sweepAngle - sweep();
                        rotation = rotation + getStateAngle();
                        // From 153, 24 frames reach 9, which is not below the limit. The next
                        // frame gives 3, which is clamped to 9 and switches to WAIT.
                        if (sweepAngle < getSweepLimit()) {
                            sweepAngle = getSweepLimit();
                            state = State.WAIT;
                        }
                        break;
                    }
                    case WAIT: {
                        waitCounter++;
                        // WAIT uses sweep() here because getStateAngle returns 0 for WAIT. This
                        // keeps the ring turning 6 degrees per frame during the 5 WAIT frames.
                        rotation = rotation + sweep();
                        if (waitCounter >= getCycleLength()) {
                            waitCounter = 0;
                            state = State.IDLE;
                        }
                        break;
                    }
                }

                invalidateSelf();
                // Each frame schedules the next one 30 ms later.
                scheduleFrame();
            }
        }, VALUE_30);
    }

    public enum State {
        // 空闲状态
        IDLE,
        // 添加状态
        ADD,
        // 保持状态
        KEEP,
        // 减少状态
        SUB,
        // 等待状态
        WAIT
    }
}
