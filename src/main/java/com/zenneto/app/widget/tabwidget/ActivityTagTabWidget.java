/*
 * Draws each tab as a rounded rectangle with a 16dp corner radius in the q0 colour. The tab that
 * is first in content is filled, and every other tab is only outlined.
 */
package com.zenneto.app.widget.tabwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.lib.views.text.tabwidget.ItemMeasureInMarginWidget;
import com.zenneto.lib.views.text.tabwidget.TabWidget;

public class ActivityTagTabWidget extends ItemMeasureInMarginWidget {

    public ActivityTagTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onDrawTab(Canvas canvas, TabWidget.TabItem tab, boolean firstTabInScreen, boolean lastTabInScreen, boolean firstTabInContent) {
        // The paint from getPaint() keeps whatever state earlier calls left on it, so the shader,
        // style and colour are set again on every call.
        Paint paint = getPaint();
        // Both branches differ only in style: FILL_AND_STROKE marks the first tab in content, and
        // STROKE draws the others as outlines with the same colour and radius.
        if (firstTabInContent) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(getResources().getColor(R.color.q0));
            canvas.drawRoundRect(tab.bounds, 
            		DisplayHelper.getInstance().dpToPxCached(16f),
            		DisplayHelper.getInstance().dpToPxCached(16f),
            		paint);
        } else {
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(R.color.q0));
            canvas.drawRoundRect(tab.bounds, 
            		DisplayHelper.getInstance().dpToPxCached(16f),
            		DisplayHelper.getInstance().dpToPxCached(16f),
            		paint);
        }
    }
}
