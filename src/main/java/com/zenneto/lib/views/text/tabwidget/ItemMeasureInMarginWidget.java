package com.zenneto.lib.views.text.tabwidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tabs as wide as their text plus indicatorSpacing, with indicatorMargin between neighbours.
 */
public class ItemMeasureInMarginWidget extends ItemMeasureWidget {

    public ItemMeasureInMarginWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getItemMargin() {
        return indicatorMargin;
    }
}
