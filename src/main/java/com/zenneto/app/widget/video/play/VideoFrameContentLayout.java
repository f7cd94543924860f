/*
 * Keeps its content at a fixed aspect ratio by turning the measured width into an exact height.
 * The ratio comes from two styled attributes, and the XML padding is recorded in the constructor.
 * onStart saves the current pixel size, switches the ratio off, clears the padding and makes the
 * view fill its parent. onStop puts the padding back and writes the saved pixel size into the
 * layout params.
 */
package com.zenneto.app.widget.video.play;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.state.StateCallback;

import com.zenneto.app.R;

public class VideoFrameContentLayout extends FrameLayout implements StateCallback {
    public int ratioWidth = -1;
    public int ratioHeight = -1;
    /**
     * Taken from the XML padding at construction, because onStart zeroes the live padding and
     * onStop restores it only from these fields.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int savedWidth;
    public int savedHeight;

    public VideoFrameContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Dt);

        // Indexes 0 and 1 of the styleable default to -1 when absent, which fails the ratioWidth >
        // 0 test in onMeasure.
        ratioWidth = typedArray.getInt(0, -1);
        ratioHeight = typedArray.getInt(1, -1);

        typedArray.recycle();
    }

    /**
     * For example, width 1080 with no padding and a 16:9 ratio gives 1080 * 9 / 16 = 607 after
     * integer division, plus the vertical padding. ratioWidth must be nonzero.
     */
    public int heightForWidth(int widthSize) {
        return (widthSize - getPaddingLeft() - getPaddingRight()) * ratioHeight / ratioWidth + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeight;

        if (ratioWidth > 0) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int actualHeight = heightForWidth(widthSize);
            // EXACTLY makes FrameLayout use the derived height whatever the parent offered.
            newHeight = MeasureSpec.makeMeasureSpec(actualHeight, MeasureSpec.EXACTLY);
        } else {
            newHeight = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, newHeight);
    }

    @Override
    public void onStart() {
        savedWidth = getWidth();
        savedHeight = getHeight();
        // A ratioWidth of 0 stops onMeasure from forcing a height, so the MATCH_PARENT params
        // below decide the size.
        ratioWidth = 0;
        setPadding(0, 0, 0, 0);

        // The layout params are changed in place, so a layout is asked for: setPadding asks only
        // when the padding changes.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        requestLayout();
    }

    @Override
    public void onStop() {
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = savedWidth;
        layoutParams.height = savedHeight;
        requestLayout();
    }

    @Override
    public void onStateChanged(boolean appVisibility) {

    }
}
