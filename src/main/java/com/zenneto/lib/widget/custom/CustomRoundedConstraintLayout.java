/*
 * Adds rounded-corner clipping to the ratio-sized layout. onLayout rebuilds clipPath from the
 * padded content bounds, cornerRadius and cornerFlags. draw() runs the normal drawing inside an
 * offscreen layer and clips it to that path. From API 28 it uses canvas.clipPath; below that it
 * paints the inverse path with DST_OUT to erase pixels outside it. Empty hook methods let
 * subclasses draw before, inside and after the clipped content.
 */
package com.zenneto.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.util.BitmapUtils;

import com.zenneto.lib.R;

/**
 * 带圆角裁剪的CustomConstraintLayout
 */
public class CustomRoundedConstraintLayout extends CustomConstraintLayout {

    /**
     * 用于裁剪的剪贴板模式
     */
    public static PorterDuffXfermode clipXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    /**
     * 圆角位置，可以是 TL/TR/BL/BR 的组合
     */
    public int cornerFlags = 0;

    /**
     * 圆角半径
     */
    public float cornerRadius = 0;

    public Path clipPath = new Path();

    public CustomRoundedConstraintLayout(Context context) {
        super(context);
        this.initPaint();
    }

    public CustomRoundedConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Xr);

        // Each attribute adds its own bit, 8, 4, 2 or 1, so cornerFlags ranges from 0 to 15. For
        // example, only the first and last set gives 9.
        this.cornerFlags =
                (typedArray.getBoolean(R.styleable.Xr_as, false) ? 8 : 0)
                + (typedArray.getBoolean(R.styleable.Xr_ds, false) ? 4 : 0)
                + (typedArray.getBoolean(R.styleable.Xr_Zr, false) ? 2 : 0)
                + (typedArray.getBoolean(R.styleable.Xr_cs, false) ? 1 : 0);

        this.cornerRadius = typedArray.getDimension(R.styleable.Xr_bs, 0f);

        typedArray.recycle();

        this.refreshWillNotDraw();

        this.initPaint();
    }

    /**
     * This only ever turns drawing on. If the radius is later set to 0, willNotDraw stays false
     * and draw() simply takes the unclipped branch.
     */
    public void refreshWillNotDraw() {
        if (this.cornerRadius > 0f && this.cornerFlags > 0) {
            this.setWillNotDraw(false);
        }
    }

    /**
     * In the rounded branch, draw() calls the hooks in this order: onBeforeDraw, onBeforeContent,
     * content, onAfterContent, onDrawOverlay, onDrawClippedForeground, clipping, then onAfterDraw.
     * Only onBeforeDraw and onAfterDraw also run without rounding, and onDrawExtras is never
     * called here.
     */
    public void onDrawClippedForeground(Canvas canvas) { }

    public void onBeforeDraw(Canvas canvas) { }

    public void onAfterContent(Canvas canvas) { }

    public void onDrawOverlay(Canvas canvas) { }

    public void onAfterDraw(Canvas canvas) { }

    public void onDrawExtras(Canvas canvas) { }

    public void onBeforeContent(Canvas canvas) { }

    /**
     * The content bounds exclude padding, so whatever is drawn in the padding area falls outside
     * clipPath and is cut away.
     */
    public int getContentTop() { return getPaddingTop(); }

    public int getContentBottom() { return getHeight() - getPaddingBottom(); }

    public int getContentLeft() { return getPaddingLeft(); }

    public int getContentRight() { return getWidth() - getPaddingRight(); }

    @Override
    public void draw(Canvas canvas) {

        // 先触发一个绘图前事件
        this.onBeforeDraw(canvas);

        // saveLayer gives the DST_OUT erase an offscreen target. Only this view's pixels are
        // cleared there, not what lies beneath it, before restoreToCount composites the layer.
        if (this.cornerRadius > 0f && this.cornerFlags > 0) {
            // 创建一个透明图层
            int saved = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            // 约束画布
            if (Build.VERSION.SDK_INT >= 28) {
                canvas.clipPath(this.clipPath);
            }
            // 再触发一个绘制内容前的事件
            this.onBeforeContent(canvas);
            // 执行绘制
            super.draw(canvas);
            // 再触发一个绘制内容后的事件
            this.onAfterContent(canvas);
            // 绘制自己的覆盖物（概念同onDraw，只是被限制在圆角以内了）
            this.onDrawOverlay(canvas);
            // 绘制前景（概念同onDrawForeground，同样是被限制在圆角以内）
            this.onDrawClippedForeground(canvas);
            // 用路径剪切透明图层
            this.drawClipPath(canvas, saved);
            // 图层绘制完成，回退到之前的画布
            canvas.restoreToCount(saved);
        } else {
            // 如果没有设置任何圆角位置或者没有设置任何圆角半径，代表无圆角需求，直接渲染即可
            super.draw(canvas);
        }

        // 触发绘制完成事件
        this.onAfterDraw(canvas);

    }

    /**
     * paint is already non-null here even though it is declared below, because field initializers
     * run before any constructor body.
     */
    public void initPaint() {
        this.setLayerType(View.LAYER_TYPE_NONE, this.paint);
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        // With DST_OUT only the source alpha matters. Full alpha over the inverse path clears the
        // content outside the path and keeps the content inside it.
        this.paint.setColor(0xFF000000);
    }

    public Paint paint = new Paint();

    public void drawClipPath(Canvas canvas, int saved) {

        // 裁剪到此为止，只有 API 小于 28 才会触发裁剪操作，否则将跳过此步骤（因为直接使用了 clipPath）
        if (Build.VERSION.SDK_INT < 28) {
            this.paint.setXfermode(CustomRoundedConstraintLayout.clipXfermode);
            // Inverting, drawing, and then inverting again leaves clipPath with its original fill
            // type for the next frame and the API 28+ branch.
            this.clipPath.toggleInverseFillType();
            canvas.drawPath(this.clipPath, this.paint);
            this.clipPath.toggleInverseFillType();
            this.paint.setXfermode(null);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The path is rebuilt only here, so radius or flag changes made through the setters show
        // after the next layout pass.
        this.clipPath.reset();
        this.clipPath.set(BitmapUtils.roundRectPath(
                getContentLeft(),
                getContentTop(),
                getContentRight(),
                getContentBottom(),
                this.cornerRadius, this.cornerFlags
        ));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        this.refreshWillNotDraw();
    }

    public void setCornerFlags(int cornerFlags) {
        this.cornerFlags = cornerFlags;
        this.refreshWillNotDraw();
    }

    /**
     * No attributes are read, so cornerFlags and cornerRadius stay 0 and no rounding happens until
     * both are set and a layout runs.
     */
    public CustomRoundedConstraintLayout(Context context, int width, int height) {
        super(context, width, height);
        this.initPaint();
    }
}
