/*
 * Sizes a ConstraintLayout to a fixed width:height ratio at measure time, but only when both ratio
 * fields are positive. The ratio comes from XML attributes, the three-argument constructor or the
 * setters. onMeasure takes one dimension and derives the other through the convert methods. It
 * then hands an EXACTLY spec to ConstraintLayout. The setters do not request a layout, so a new
 * ratio is applied on the next measure pass.
 */
package com.zenneto.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneto.lib.R;

/**
 * 支持宽高比例设置的自定义ConstraintLayout
 */
public class CustomConstraintLayout extends ConstraintLayout {

    /**
     * -1 marks the value as unset, and any non-positive value in either field turns ratio sizing
     * off.
     */
    public int ratioWidth = -1;
    public int ratioHeight = -1;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Requiring both values to be positive also keeps the convert methods from dividing by
        // zero.
        if (ratioHeight > 0 && ratioWidth > 0) {
            // When both specs are EXACTLY, the width wins and the parent's height is replaced.
            if (widthMode == View.MeasureSpec.EXACTLY) {
                int height = convertWidthToHeight(widthSize);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            } else if (heightMode == View.MeasureSpec.EXACTLY) {
                int width = convertHeightToWidth(heightSize);
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            } else {
                // Neither spec is exact here, so the width spec's size is still used. This is the
                // AT_MOST limit, or often 0 under UNSPECIFIED. The width spec itself is passed on
                // unchanged.
                int height = convertWidthToHeight(widthSize);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int convertWidthToHeight(int widthSize) {
        // Multiplies before dividing so that integer truncation happens only once. For example,
        // width 1080 at 16:9 gives 1080*9/16 = 607.
        return widthSize * ratioHeight / ratioWidth;
    }
    /**
     * Mirror of convertWidthToHeight. For example, height 600 at 4:3 gives 600*4/3 = 800.
     */
    public int convertHeightToWidth(int heightSize) { return heightSize * ratioWidth / ratioHeight; }

    public CustomConstraintLayout(Context context) {
        super(context);
    }

    public CustomConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Both ratio values fall back to -1 when the attribute is absent. The TypedArray is
        // recycled once both values have been read.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.rg);
        ratioWidth = attributes.getInt(R.styleable.rg_sg, -1);
        ratioHeight = attributes.getInt(R.styleable.rg_tg, -1);
        attributes.recycle();
    }

    public CustomConstraintLayout(Context context, int width, int height) {
        super(context);
        ratioWidth = width;
        ratioHeight = height;
    }

    /**
     * Stores both values without calling requestLayout.
     */
    public void setRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
    }

    public int getRatioWidth() {
        return ratioWidth;
    }

    public void setRatioWidth(int ratioWidth) {
        this.ratioWidth = ratioWidth;
    }

    public int getRatioHeight() {
        return ratioHeight;
    }

    public void setRatioHeight(int ratioHeight) {
        this.ratioHeight = ratioHeight;
    }
}
