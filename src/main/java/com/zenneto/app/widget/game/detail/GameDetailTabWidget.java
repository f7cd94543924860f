/*
 * Tab strip that draws a rounded rectangle in color q0 when the base widget reports
 * firstLargerThanParent, and otherwise uses the inherited tab drawing.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.lib.views.text.tabwidget.ItemWeightWidget;
import com.zenneto.lib.views.text.tabwidget.TabWidget;

public class GameDetailTabWidget extends ItemWeightWidget {
    public GameDetailTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDrawTab(Canvas canvas, TabWidget.TabItem item, boolean scrollable, boolean selected, boolean firstLargerThanParent) {
        if (firstLargerThanParent) {
            getPaint().setColor(getResources().getColor(R.color.q0));
            int offset = DisplayHelper.getInstance().dpToPxCached(1.0F);
            RectF drawRect = new RectF();
            // Each side is inset by 1dp so the fill with its 8dp corner radius sits inside the tab
            // bounds. The selected and scrollable flags do not change this branch.
            drawRect.set(item.bounds.left + offset, item.bounds.top + offset, item.bounds.right - offset, item.bounds.bottom - offset);
            canvas.drawRoundRect(drawRect, DisplayHelper.getInstance()
                    .dpToPxCached(8.0F), DisplayHelper.getInstance()
                    .dpToPxCached(8.0F), getPaint());
        } else {
            // All other cases keep the base look, including the selection state.
            super.onDrawTab(canvas, item, scrollable, selected, firstLargerThanParent);
        }
    }
}
