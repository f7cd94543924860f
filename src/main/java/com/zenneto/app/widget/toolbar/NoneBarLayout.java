/*
 * Reserves an empty strip under the same id ActionBasicLayout falls back to, replacing any id from
 * XML. After inflation its top padding gains the status bar height, and onMeasure fixes its height
 * to that padding plus its minimum height, so a 24 px status bar with no padding or minimum gives
 * exactly 24 px.
 */
package com.zenneto.app.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.util.StatusBarUtils;

import com.zenneto.app.R;

public class NoneBarLayout extends View {
    public NoneBarLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        setId(R.id.bF);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setPadding(getPaddingLeft(), getPaddingTop() + StatusBarUtils.getInstance().statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getPaddingTop() + this.getSuggestedMinimumHeight(), MeasureSpec.EXACTLY));
    }
}
