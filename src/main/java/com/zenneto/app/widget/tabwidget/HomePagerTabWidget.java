/*
 * Draws the tabs as one left-to-right row of text with no indicator, setting each tab's bounds
 * while drawing. The height is measured from the font metrics of a fake-bold paint at
 * selectedTextSize plus vertical padding, and the width is whatever the parent offers. onLayout
 * computes a textBaseline that centres the text vertically. setTabs rebuilds the list and clears
 * measured, so prepare sets the starting x to 5dp once the view has a width.
 */
package com.zenneto.app.widget.tabwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayHelper;
import app.util.ViewHelper;

import com.zenneto.lib.views.text.tabwidget.ItemMeasureWidget;
import com.zenneto.lib.views.text.tabwidget.TabWidget;

public class HomePagerTabWidget extends ItemMeasureWidget {
	
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public HomePagerTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

		boundsInitialized = false;

		paint.setFakeBoldText(true);
		// The measured height and baseline use this size, not the size each tab is drawn at.
		paint.setTextSize(selectedTextSize);
	}

	@Override
	public void setTabs(String[] tabStrings) {
		// Clearing measured lets prepare() run again for the new tabs.
		measured = false;

		tabs.clear();
		for (String title : tabStrings) {
			TabWidget.TabItem tab = new TabWidget.TabItem();
			tab.text = title;
			tab.bounds = new RectF();
			tabs.add(tab);
		}

		requestLayout();

		invalidate();
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		if ( selectedTextSize > 0 ) {
			// Example: height 100, padding 10 and 10, ascent -30 and descent 10 give a text height
			// of 40 and a baseline of 10 + (80-40)/2 + 30 = 60.
			float height = paint.descent() - paint.ascent();
			textBaseline = getPaddingTop() +
					( this.getHeight() - getPaddingTop() - getPaddingBottom() - height ) / 2.0f - 
					paint.ascent();
		}
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {	
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		// The font ascent is negative, so -ascent + descent is the text height; the int cast drops
		// the fraction.
		int height = (int)(getPaddingTop() + getPaddingBottom() + -paint.ascent() + paint.descent());
		setMeasuredDimension(width, height);
	}
	
	@Override
	public void prepare() {
		// measured is set only when there are tabs, so an empty list keeps retrying until tabs
		// arrive.
		if (getWidth() <= 0 || measured)
			return;

		if (!tabs.isEmpty()) {
			measured = true;
			
			currentX = DisplayHelper.getInstance().dpToPxCached(5f);
		} 
	}

	@Override
	public void drawIndicator(Canvas canvas) {
		
	}

	@Override
	public void drawTabs(Canvas canvas) {
		float x = currentX;

		for (int i = 0; i < tabs.size(); ++i) {
			TabWidget.TabItem tab = tabs.get(i);

			if (selectedIndex == i) {
				getPaint().setColor(getTextColors().getColorForState(
						ViewHelper.STATE_SELECTED_ARRAY,
						getTextColors().getDefaultColor()));
				// Sizes switch only when selectedTextSize is positive; otherwise the paint keeps
				// its current size.
				if ( selectedTextSize > 0 ) {
					getPaint().setTextSize(selectedTextSize);
				}
			} else {
				if ( selectedTextSize > 0 ) {
					getPaint().setTextSize(normalTextSize);
				}
				getPaint().setColor(getTextColors().getDefaultColor());
			}
			
			
			// Each tab is its text width plus indicatorSpacing, with the text drawn half the spacing
			// in. Bounds are recomputed on every draw.
			float tabRight = getPaint().measureText(tab.text) + x + indicatorSpacing;

			tab.bounds.set(x, getPaddingTop(), tabRight, getHeight()
					- getPaddingBottom());
			canvas.drawText(tab.text, x + indicatorSpacing / 2.0f, textBaseline,
					getPaint());

			// The next tab starts where this one ends, so the tabs touch with no gap beyond
			// indicatorSpacing.
			x = tabRight;
		}
	}
}
