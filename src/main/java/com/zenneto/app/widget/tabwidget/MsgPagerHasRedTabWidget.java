/*
 * Badge tab bar whose counts are pushed in by callers: firstCount is shown on tab 0 and
 * secondCount on tab 1. Each setter caps its count at 99 and redraws.
 */
package com.zenneto.app.widget.tabwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.DisplayHelper;

public class MsgPagerHasRedTabWidget extends HasRedTabWidget {
	public int firstCount = 0;
	public int secondCount = 0;

	public RectF firstRect = new RectF();
	public RectF secondRect = new RectF();
	
	public MsgPagerHasRedTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void drawBadgeAt(Canvas canvas, float left, float top,
			float right, float bottom, int index) {
		if (index == 0) {
			// Counts of two characters widen the badge by 5dp. A negative count such as -5 also
			// widens it, but drawBadge draws nothing for it.
			if (String.valueOf(firstCount).length() > 1) {
				right += DisplayHelper.getInstance().dpToPxCached(5f);
			}
			firstRect.set(left, top, right, bottom);
			drawBadge(canvas, firstRect, firstCount);
		} else if (index == 1) {
			if (String.valueOf(secondCount).length() > 1) {
				right += DisplayHelper.getInstance().dpToPxCached(5f);
			}
			secondRect.set(left, top, right, bottom);
			drawBadge(canvas, secondRect, secondCount);
		}
	}

	public void setSecondCount(int secondCount) {
		this.secondCount = secondCount;
		// Capped so the badge never needs more than two digits; for example, 150 is stored as 99.
		if (secondCount > 99) {
			this.secondCount = 99;
		}
		invalidate();
	}

	public void setFirstCount(int firstCount) {
		this.firstCount = firstCount;
		if (firstCount > 99) {
			this.firstCount = 99;
		}
		invalidate();
	}
}
