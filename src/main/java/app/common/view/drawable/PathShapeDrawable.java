/*
 * Fills or strokes a rounded-rectangle path sized to the drawable's bounds, or draws another
 * Drawable in its place when one is set. onBoundsChange rebuilds the path from the radii, corners
 * and stroke settings. Those settings must therefore be made before the bounds are set, or the
 * bounds changed again afterwards. draw() picks the paint color from the last state set and dims
 * it while pressed. It calls the onPreDraw and onPostDraw hooks around the shape for subclasses.
 */
package app.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.util.BitmapUtils;

/**
 * 自定义绘图类，支持自定义形状、背景和图标绘制
 * T is the subclass, so the fluent setters keep its type along a chain.
 */
public class PathShapeDrawable<T extends PathShapeDrawable> extends ColorDrawable {
    // 圆角半径
    public float radiusX, radiusY;
    // 画笔
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 填充颜色
    public int fillColor;
    // 是否为圆形
    public boolean pill;
    // 代替路径绘制的Drawable
    public Drawable drawable;
    // 固有宽高
    public int intrinsicHeight, intrinsicWidth;
    // 路径对象
    public Path path = new Path();
    // 是否绘制描边
    public boolean stroke;
    // 描边宽度
    public float strokeWidth;
    // 状态数组，记录当前按钮状态
    public int[] states = null;
    // 圆角块样式，表示哪些角为圆角
    public int corners = 15;

    /**
     * 设置绘制的固有高度
     */
    public T setHeight(int intrinsicHeight) {
        this.intrinsicHeight = intrinsicHeight;
        return (T) this;
    }

    /**
     * 设置是否按高度的一半取圆角
     */
    public T setRounded(boolean pill) {
        this.pill = pill;
        return (T) this;
    }

    /**
     * 设置圆角半径
     */
    public T setCornerRadius(float radius) {
        radiusX = radiusY = radius;
        return (T) this;
    }

    /**
     * 设置X轴圆角半径
     */
    public PathShapeDrawable radiusX(float radius) {
        // Unlike the T setters, this returns the raw type, so chaining subclass methods after it
        // needs a cast.
        radiusX = radius;
        return this;
    }

    /**
     * 设置Y轴圆角半径
     */
    public PathShapeDrawable radiusY(float radius) {
        radiusY = radius;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // The hook runs before canvas.save(), so any canvas change a subclass makes in onPreDraw
        // remains after restore().
        onPreDraw(canvas);
        canvas.save();
        if (drawable == null) {
            // Stroke style is set only when stroke is on. The style goes back to FILL after the
            // path is drawn, so turning stroke off later fills again.
            if (stroke) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
            }
            if (this.states == null) {
                paint.setColor(fillColor);
            } else {
                if (this.states.length == 0) {
                    paint.setColor(fillColor);
                } else {
                    // While pressed, the fill keeps its RGB and its alpha becomes 0x10. For
                    // example, 0xFF336699 & 0x10FFFFFF gives 0x10336699, and OR 0x10000000 leaves
                    // it unchanged.
                    if (android.util.StateSet.stateSetMatches(new int[]{android.R.attr.state_pressed}, this.states)) {
                        paint.setColor(0x10000000 | (fillColor & 0x10ffffff));
                    } else {
                        paint.setColor(fillColor);
                    }
                }
            }
            // The path is built from 0,0 in onBoundsChange, so the canvas first moves to the
            // bounds' top-left corner.
            canvas.translate(getBounds().left, getBounds().top);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
        } else {
            // The replacement drawable gets its bounds in onBoundsChange. Stroke and fill settings
            // do not apply to it.
            drawable.draw(canvas);
        }
        canvas.restore();
        onPostDraw(canvas);
    }

    public T setBackgroundColor(int color) {
        fillColor = color;
        return (T) this;
    }

    /**
     * 圆角块样式，表示哪些角为圆角
     */
    public PathShapeDrawable corners(int cors) {
        corners = cors;
        return this;
    }

    public T setBackground(Drawable drawable) {
        this.drawable = drawable;
        return (T) this;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    public void onPostDraw(Canvas canvas) {
    }

    public void onPreDraw(Canvas canvas) {
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        if (pill) {
            // Pill mode overrides any radius set earlier. Integer halving drops the fraction, so
            // height 45 gives radius 22.
            radiusX = bounds.height() / 2;
            radiusY = bounds.height() / 2;
        }
        path.reset();
        int sw = 0;
        if (stroke) {
            // The cast happens before the division, so stroke 3.5 gives 3/2 = 1. The path is inset
            // by this on every side, so the stroke's outer half stays within bounds.
            sw = (int) strokeWidth / 2;
        }
        path.addPath(BitmapUtils.roundRectPathWithCorners(
                sw,
                sw,
                bounds.width() - sw,
                bounds.height() - sw,
                radiusX,
                radiusY,
                corners
        ));
        if (drawable != null) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    public boolean setState(int[] stateSet) {
        // Stored for the next draw. Returning true reports a change on every call.
        states = stateSet;
        return true;
    }

    @Override
    public boolean isStateful() {
        // Makes host views pass their state sets, including pressed, through setState.
        return true;
    }

    /**
     * 设置描边效果
     */
    public T setStroke(boolean stroke, float width) {
        this.stroke = stroke;
        this.strokeWidth = width;
        return (T) this;
    }

    public PathShapeDrawable bounds(int x, int y, int width, int height) {
        // The third and fourth arguments reach setBounds as the right and bottom edges.
        setBounds(x, y, width, height);
        return this;
    }

    public T setWidth(int intrinsicWidth) {
        this.intrinsicWidth = intrinsicWidth;
        return (T) this;
    }
}
