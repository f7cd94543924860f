/*
 * Square circular progress view. It draws a full track circle, a progress arc that starts at the
 * top and runs clockwise in proportion to progress / max, and a centred white label. The label is
 * a whole-number percentage in MODE_PERCENT, a fixed text in the other three modes and empty for
 * any other mode. Progress setters turn a 0 to 100 percentage into units of max, clamp it and
 * request a redraw, while the animated variants write each ValueAnimator frame straight into
 * progress.
 */
package com.zenneto.app.widget.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import app.util.DisplayHelper;

import com.zenneto.app.R;

public class CustomCircleProgressBar extends View {

    public Paint paint;
    public Paint textPaint;
    public int trackColor;
    public int progressColor;
    /**
     * progress is held in units of max, and drawing divides by max, so max must stay non-zero.
     */
    public int max = 100;
    public int progress = 0;
    public int[] gradientColors = new int [] {Color.parseColor("#27B197"), Color.parseColor("#00A6D5")};
    public float sweepAngle;
    public int strokeWidth;
    public int mode = MODE_PERCENT;

    public static final int MODE_PERCENT = 0;
    public static final int MODE_IMPORTING = 1;
    public static final int MODE_UNPACKING = 2;
    public static final int MODE_INSTALLING = 3;


    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 在构造方法中传入三个参数
    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取自定义属性
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.f6, defStyleAttr, 0);

        // getIndexCount covers only attributes that are actually set, so an attribute absent from
        // both XML and style leaves its field at 0, giving for example strokeWidth 0 or a
        // transparent track.
        for (int i = 0, n = typedArray.getIndexCount(); i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 2:
                    trackColor = typedArray.getColor(attr, Color.LTGRAY);
                    break;
                case 3:
                    progressColor = typedArray.getColor(attr, Color.BLUE);
                    break;
                case 1:
                    strokeWidth = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
                    break;
            }
        }
        typedArray.recycle();

        // 初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // 进度圆环宽度
        paint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 视图内容区的宽度
        setMeasuredDimension(Math.min(widthSize, heightSize), Math.min(widthSize, heightSize));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The width serves as both centre coordinates, which relies on onMeasure's square size.
        // With width 200 and stroke 12, cx is 100 and the radius 94, so the stroke's outer edge
        // reaches the view edge.
        int cx = getWidth() / 2;

        // 绘制未完成圆环
        int radius = cx - strokeWidth / 2; // 减去一半圆圈的宽度

        drawRing(canvas, cx, radius);
        drawText(canvas, cx, radius);
    }

    // 绘制文字
    private void drawText(Canvas canvas, int cx, int radius) {
        //绘制文字,居中显示
        String text;
        if (mode == MODE_PERCENT) {
            // Percentage of max, rounded by the format: progress 37 of max 100 gives "37%", and
            // progress 1 of max 3 gives 33.3, shown as "33%".
            final float textSize = progress * 100.0f / max * 1.0f;
            text = String.format("%.0f", textSize) + "%";
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(DisplayHelper.getInstance().dpToPxCached(13));
        } else if (mode == MODE_IMPORTING) {
            text = "导入中";
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(DisplayHelper.getInstance().dpToPxCached(10));
        } else if (mode == MODE_UNPACKING) {
            text = "解压中";
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(DisplayHelper.getInstance().dpToPxCached(10));
        } else if (mode == MODE_INSTALLING) {
            text = "安装中";
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(DisplayHelper.getInstance().dpToPxCached(10));
        } else {
            text = "";
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(0);
        // 测量文字范围
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // 绘制文字
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        //代表文本的距离底边的距离，处于最底部
        int baseline = fontMetrics.bottom;
        //文本显示在正中间
        baseline = cx + (baseline - fontMetrics.top) / 2 - baseline;
        // The baseline puts the middle of the font's top-to-bottom box at cx. With top -30 and
        // bottom 8, the baseline is cx + 19 - 8 = cx + 11.
        canvas.drawText(text, cx, baseline, textPaint);
    }

    // 绘制圆环
    private void drawRing(Canvas canvas, int cx, int radius) {
        // 绘制未完成的圆环样式
        paint.setShader(null);
        // Track and arc share one paint, and only the shader, colour and style are reset here, so
        // the shadow layer and round cap set for the arc stay on it for later draws.
        paint.setColor(trackColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        canvas.drawCircle(cx, cx, radius, paint); // 画出圆环

        RectF rectF = new RectF(cx - radius, cx - radius, cx + radius, cx + radius);
        // 开始画进度了
        paint.setShadowLayer(10, 10, 10, Color.RED);
        paint.setColor(progressColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // With progress 25 of max 100 the sweep is 90 degrees, drawn clockwise from -90, which is
        // the top.
        sweepAngle = (progress * 360.0f / max) * 1.0f;
        canvas.drawArc(rectF, -90, sweepAngle, false, paint);
    }

    // 设置圆弧渐变颜色
    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
        invalidate(); // 重绘
    }

    /**
     * 设置底色
     */
    public void setTrackColor(int trackColor) {
        this.trackColor = trackColor;
        // drawRing sets the paint colour from trackColor on every draw, so it is the field that
        // lasts.
        paint.setColor(this.trackColor); // 设置圆环的颜色
        invalidate(); // 刷新
    }

    /**
     * 设置进度，外部调用设置进度的方法，对于使用者来说，
     * 最大值是100，用户比较好理解！
     */
    public void setProgressPercent(int progress) {
        // 这是需要改变的最终进度
        this.progress = max * progress / 100;
        // The clamp works in progress units with an upper bound of 100. With max 100, an input of
        // 150 becomes 100 and -5 becomes 0. Integer division drops fractions, so max 50 with 33
        // percent gives 16.
        if (this.progress < 0) {
            this.progress = 0;
        } else if (this.progress > 100) {
            this.progress = 100;
        }
        // 调用onDraw刷新
        invalidate();
    }

    /**
     * 使用带有动画的方式来设置圆环进度
     *
     * @param progress    当前进度
     * @param isAnimation 是否使用动画
     */
    public void setProgressWithAnimation(int progress, boolean isAnimation) {
        // 这是需要改变的最终进度
        int finalProgress = max * progress / 100;
        if (finalProgress < 0) {
            finalProgress = 0;
        } else if (finalProgress > 100) {
            finalProgress = 100;
        }
        // Animated frames go straight into progress, and the overshoot interpolator carries values
        // past finalProgress before they settle on it, so the arc briefly passes the target.
        // Without animation, setProgressPercent recomputes the same value from the percentage.
        if (isAnimation) {
            // 使用属性动画
            ValueAnimator progressAnim =
                    ValueAnimator.ofInt(0, finalProgress);
            progressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // progress属于 0到finalProgress
                    int progress = (int) animation.getAnimatedValue();
                    CustomCircleProgressBar.this.progress = progress;
                    // 不断调用invalidate
                    invalidate();
                }
            });
            progressAnim.setInterpolator(new OvershootInterpolator()); // 动画效果
            progressAnim.setDuration(1000);
            progressAnim.start();
        } else {
            setProgressPercent(progress);
        }
    }

    /**
     * 设置进度颜色
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        paint.setColor(this.progressColor);
        invalidate();
    }

    /**
     * 动画动到50%
     */
    public void animateToHalf() {
        ValueAnimator progressAnim =
                ValueAnimator.ofInt(0, 50);
        progressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // progress属于 0到50
                int progress = (int) animation.getAnimatedValue();
                CustomCircleProgressBar.this.progress = progress;
                // 不断调用invalidate
                invalidate();
            }
        });
        progressAnim.setInterpolator(new OvershootInterpolator()); // 动画效果
        progressAnim.setDuration(1000);
        progressAnim.start();
    }

    public void setStrokeWidth(int width) {
        // Takes dp, unlike the pixel value read in the constructor: 4 dp at density 2.0 becomes 8
        // px. The radius follows on the next draw.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        paint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setMode(int mode) {
        // Expected to be one of the MODE_ constants; any other value draws the ring with no label.
        this.mode = mode;
        invalidate();
    }
}
