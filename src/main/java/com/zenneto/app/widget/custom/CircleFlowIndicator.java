/*
 * Indicator that draws a row of count dots and then draws one more over the dot at currentIndex. A
 * dot is a filled circle when its drawable is absent or a ColorDrawable, otherwise the drawable
 * stretched into the dot's box. The row uses activeDrawable or activeColor, and the marked dot
 * uses inactiveDrawable or inactiveColor. onDraw picks the row's left edge from alignment before
 * both passes.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.util.DrawableColors;

import com.zenneto.app.R;

public class CircleFlowIndicator extends View {
    public Drawable activeDrawable;
    public Drawable inactiveDrawable;

    public int count;
    public int minSize;
    public Paint paint = new Paint();
    public int currentIndex;
    public int alignment;
    public int activeColor;
    public int inactiveColor;

    public static final int DEFAULT_COUNT = 3;
    public static final int DEFAULT_SIZE = 10;
    public static final int DEFAULT_ACTIVE_COLOR = 0xFF519A83;
    public static final int DEFAULT_INACTIVE_COLOR = 0xFF7FC7C5;
    public static final int DEFAULT_ALIGNMENT = 0;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute indices in T5 are read as 0 count, 1 alignment, 2 active drawable, 3 minSize
        // in pixels, 4 inactive drawable and 5 starting index.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.T5);
        this.count = attributes.getInt(0, 3);
        this.minSize = attributes.getDimensionPixelSize(3, 10);
        this.activeDrawable = attributes.getDrawable(2);
        this.inactiveDrawable = attributes.getDrawable(4);
        this.currentIndex = attributes.getInt(5, 0);
        this.alignment = attributes.getInt(1, 0);
        this.paint.setAntiAlias(true);
        // A drawable that is neither null nor a ColorDrawable leaves the colour at 0, but drawing
        // then uses the drawable itself.
        if (this.activeDrawable == null) {
            this.activeColor = 0xFF519A83;
        } else if (this.activeDrawable instanceof ColorDrawable) {
            this.activeColor = DrawableColors.resolveColor(this.activeDrawable, 0xFF519A83);
        }
        if (this.inactiveDrawable == null) {
            this.inactiveColor = 0xFF7FC7C5;
        } else if (this.inactiveDrawable instanceof ColorDrawable) {
            this.inactiveColor = DrawableColors.resolveColor(this.inactiveDrawable, 0xFF519A83);
        }
        attributes.recycle();
    }

    private void drawDrawables(Canvas canvas, int left, int centerY) {
        if (this.activeDrawable == null || this.activeDrawable instanceof ColorDrawable) {
            this.paint.setColor((0xFF000000 | this.activeColor));
            for (int i = 0; i < this.count; ++i) {
                // Circle centres sit at left + minSize * (1 + 4i). With minSize 10 and left 0 they
                // fall at 10, 50 and 90 with radius 10, leaving 20-pixel gaps.
                canvas.drawCircle((float)(this.minSize * (1 + 4 * i) + left), (float)centerY, (float)this.minSize, this.paint);
            }
        } else {
            // Drawable boxes span minSize / 2 to 5 * minSize / 2 from the top, not from centerY.
            // With minSize 10 that is 5 to 25, centred in the 30-pixel height that onMeasure asks
            // for without padding.
            int top = this.minSize / 2;
            int bottom = this.minSize * 5 / 2;
            for (int i = 0; i < this.count; ++i) {
                this.activeDrawable.setBounds(left + 4 * this.minSize * i, top, left + 4 * this.minSize * i + 2 * this.minSize, bottom);
                this.activeDrawable.draw(canvas);
            }
        }
    }

    public void setInactiveColor(int color) {
        // OR-ing 0xFF000000 forces full alpha, and clearing the drawable sends drawSelected down
        // the circle path.
        this.inactiveColor = (0xFF000000 | color);
        this.inactiveDrawable = null;
        this.invalidate();
    }

    public int getCount() {
        return this.count;
    }

    public void setInactiveDrawable(Drawable drawable) {
        this.inactiveDrawable = drawable;
        this.invalidate();
    }

    public void setCurrentIndex(int index) {
        // Wraps the index by count, so with count 3 an index of 4 becomes 1. count must be
        // non-zero, and a negative index stays negative because Java's % keeps the dividend's
        // sign.
        this.currentIndex = index % this.count;
        this.invalidate();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setActiveColor(int color) {
        this.activeColor = (0xFF000000 | color);
        this.activeDrawable = null;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int left = 0;
        int centerY = this.getHeight() / 2;

        if (this.alignment == DEFAULT_ALIGNMENT) {
            // Centres the row, whose span is 2 * minSize * (2 * count - 1). With width 200, no
            // padding, minSize 10 and count 3, the span is 100 and left is 50.
            left = (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight() - 2 * minSize * (count * 2 - 1)) / 2;
        } else if (this.alignment == 1) {
            left = this.getPaddingLeft() + this.minSize;
        } else if (this.alignment == 2) {
            // Width 200, minSize 10, count 3 and no padding give a left of 90, and the last dot
            // ends at 190. Any other alignment value leaves left at 0.
            left = this.getWidth() - this.getPaddingRight() + this.minSize - 4 * this.minSize * this.count;
        }

        this.drawDrawables(canvas, left, centerY);
        this.drawSelected(canvas, left, centerY);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        // The desired size is 120 by 30 for minSize 10 and count 3 without padding. An EXACTLY
        // spec is raised to this size if it is smaller, and any other mode takes the desired size
        // whatever limit is given.
        int desiredWidth = this.minSize * 4 * this.count + this.getPaddingLeft() + this.getPaddingRight();
        int desiredHeight = this.minSize * 3 + this.getPaddingTop() + this.getPaddingBottom();
        if (widthMode == MeasureSpec.EXACTLY) {
            width = Math.max(desiredWidth, width);
        } else {
            width = desiredWidth;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = Math.max(desiredHeight, height);
        } else {
            height = desiredHeight;
        }
        this.setMeasuredDimension(width, height);
    }

    public void setActiveDrawable(Drawable drawable) {
        this.activeDrawable = drawable;
        this.invalidate();
    }

    public void drawSelected(Canvas canvas, int left, int centerY) {
        if (this.inactiveDrawable == null || this.inactiveDrawable instanceof ColorDrawable) {
            this.paint.setColor((0xFF000000 | this.inactiveColor));
            canvas.drawCircle((float)(left + (1 + 4 * currentIndex) * this.minSize), (float)centerY, (float)this.minSize, this.paint);
        } else {
            int top = this.minSize / 2;
            int right = this.minSize * 5 / 2;
            this.inactiveDrawable.setBounds(left + 4 * this.minSize * this.currentIndex, top, left + 4 * this.minSize * this.currentIndex + 2 * this.minSize, right);
            this.inactiveDrawable.draw(canvas);
        }
    }
}
