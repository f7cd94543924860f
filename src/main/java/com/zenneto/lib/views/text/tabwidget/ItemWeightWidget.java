package com.zenneto.lib.views.text.tabwidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tabs that share the padded width equally, whatever their text.
 */
public class ItemWeightWidget extends TabWidget {

    public ItemWeightWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void prepare() {
        // Runs again after setTabs (measured cleared) or setDirty(true), and when the width
        // changes.
        if (getWidth() <= 0 || tabs.isEmpty()) {
            return;
        }
        float itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) tabs.size();
        if (measured && !dirty && tabs.get(0).bounds.width() == itemWidth) {
            return;
        }
        float x = getPaddingLeft();
        currentX = x;
        for (TabItem tabItem : tabs) {
            tabItem.bounds.set(x, getPaddingTop(), x + itemWidth, getHeight() - getPaddingBottom());
            tabItem.path.reset();
            // Every neighbour's centre is one tab width away.
            tabItem.offset = itemWidth;
            x += itemWidth;
        }
        measured = true;
        dirty = false;
    }
}
