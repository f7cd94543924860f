package com.zenneto.lib.views.text.tabwidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab row whose tabs are as wide as their text plus indicatorSpacing, laid side by side from the
 * left padding. Wraps its width to the row when not given an exact width.
 */
public class ItemMeasureWidget extends TabWidget {

    public ItemMeasureWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gap between two neighbouring tabs.
     */
    public float getItemMargin() {
        return 0f;
    }

    public float getItemWidth(TabItem tabItem) {
        return tabItem.textWidth + indicatorSpacing;
    }

    public float getRowWidth() {
        float width = 0f;
        for (int i = 0; i < tabs.size(); i++) {
            width += getItemWidth(tabs.get(i)) + (i > 0 ? getItemMargin() : 0f);
        }
        return width;
    }

    @Override
    public void prepare() {
        // Runs again after setTabs (measured cleared) or setDirty(true).
        if (getWidth() <= 0 || (measured && !dirty)) {
            return;
        }
        float x = getPaddingLeft();
        currentX = x;
        for (int i = 0; i < tabs.size(); i++) {
            TabItem tabItem = tabs.get(i);
            float width = getItemWidth(tabItem);
            tabItem.bounds.set(x, getPaddingTop(), x + width, getHeight() - getPaddingBottom());
            tabItem.path.reset();
            x += width + getItemMargin();
        }
        // The indicator moves from a tab's centre to the next one's as the pager scrolls.
        for (int i = 0; i < tabs.size(); i++) {
            TabItem tabItem = tabs.get(i);
            tabItem.offset = i + 1 < tabs.size()
                    ? tabs.get(i + 1).bounds.centerX() - tabItem.bounds.centerX() : 0f;
        }
        measured = true;
        dirty = false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = (int) Math.ceil(getRowWidth()) + getPaddingLeft() + getPaddingRight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
                width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
            }
            setMeasuredDimension(width, getMeasuredHeight());
        }
    }
}
