package com.zenneto.app.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.StatusBarUtils;

public class CustomManagerHeaderLayout extends ConstraintLayout {
    public CustomManagerHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomManagerHeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomManagerHeaderLayout(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setPadding(getPaddingLeft(), getPaddingTop() + StatusBarUtils.getInstance().statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced, ignoring the parent spec: minimum height + top padding (which already
        // includes the status bar height), without bottom padding. For example, 56 + (0 + 24) = 80.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), MeasureSpec.EXACTLY));
    }
}
