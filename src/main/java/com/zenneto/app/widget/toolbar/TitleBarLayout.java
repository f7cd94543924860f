/*
 * Extends ActionBasicLayout with a back view and a title view found after inflation, and routes
 * title, back and navigation setters to them, including Toolbar's setTitle, setNavigationIcon and
 * setNavigationOnClickListener. onMeasure fixes the bar's height and the children's height;
 * onLayout places the title across the full width and the back view at the left edge, overlapping
 * it. Both fields are null until onFinishInflate, so every setter here except
 * setTitleClickListener needs inflation done first.
 */
package com.zenneto.app.widget.toolbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenneto.app.R;

public class TitleBarLayout extends ActionBasicLayout {
    public TextView backView = null;
    public TextView titleView = null;

    public TitleBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitleClickable(boolean clickable) {
        titleView.setClickable(clickable);
    }

    @Override
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    @Override
    public void setTitleColorList(ColorStateList colorStateList) {
        titleView.setTextColor(colorStateList);
    }

    @Override
    public void setTitleStartPadding(int titlePadding) {
        // Sets backView's left padding and resets its top, right and bottom padding to 0.
        backView.setPadding(titlePadding, 0, 0, 0);
    }

    @Override
    public void setTitleClickListener(OnClickListener titleBtnListener) {
        if (titleView != null) {
            titleView.setOnClickListener(titleBtnListener);
        }
    }

    @Override
    public void setTitleTextSize(int size) {
        // Sizes backView's text, not titleView's; setTitleSize sizes the title.
        backView.setTextSize(size);
    }


    @Override
    public void setTitleSelected(boolean selected) {
        titleView.setSelected(selected);
    }

    @Override
    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    @Override
    public void setTitleVisibility(int gone) {
        titleView.setVisibility(gone);
    }

    public void setTitleMaxLength(int maxLength) {
        // Replaces every existing input filter on titleView with this single length limit.
        titleView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setTitleHorizontalPadding(int padding) {
        titleView.setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Looked up among this bar's descendants, so the inflated layout must contain both ids for
        // the setters and layout passes to work.
        backView = findViewById(R.id.i0);
        titleView = findViewById(R.id.k0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // super runs first so Toolbar places its own children, then the two views are
        // repositioned: in a 360 px wide, 72 px tall bar with 24 px top padding, titleView fills
        // (0,24)-(360,72) and backView fills (0,24) to (its measured width,72).
        super.onLayout(changed, l, t, r, b);
        int topOffset = this.getPaddingTop();
        int right = getWidth();
        int bottom = getHeight();
        titleView.layout(0, topOffset, right, bottom);
        int backViewRight = backView.getMeasuredWidth();
        backView.layout(0, topOffset, backViewRight, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bar's height is forced to top padding plus minimum height, whatever the parent's
        // height spec says. Both children get exactly the minimum height, and backView gets an
        // unspecified width so it takes its content width.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getPaddingTop() + this.getSuggestedMinimumHeight(), MeasureSpec.EXACTLY));
        int heightMeasure = MeasureSpec.makeMeasureSpec(this.getSuggestedMinimumHeight(), MeasureSpec.EXACTLY);
        titleView.measure(widthMeasureSpec, heightMeasure);
        int backViewWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        backView.measure(backViewWidth, heightMeasure);
    }

    @Override
    public void setBackSelected(boolean selected) {
        backView.setSelected(selected);
    }

    @Override
    public void setBackTextRes(int titleRes) {
        backView.setText(titleRes);
    }

    @Override
    public void setNavigationIcon(int backIcon) {
        backView.setCompoundDrawablesWithIntrinsicBounds(backIcon, 0, 0, 0);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener backClick) {
        backView.setOnClickListener(backClick);
    }

    @Override
    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setBackText(CharSequence title) {
        backView.setText(title);
    }

    @Override
    public void setBackTextColor(int color) {
        backView.setTextColor(color);
    }

    @Override
    public void setDrawablePadding(int padding) {
        backView.setCompoundDrawablePadding(padding);
    }
}
