/*
 * Base for tab bars that draw a rounded count badge after a tab's text. drawTabText first draws
 * the text through the parent. It then places a badgeSize square 5dp right of the text, centred on
 * the view's height, and passes it with the tab index to the subclass's drawBadgeAt. The subclass
 * picks the count, may widen the rectangle, and calls drawBadge, which skips counts of zero or
 * less.
 */
package com.zenneto.app.widget.tabwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.detail.GameDetailTabWidget;
import com.zenneto.lib.views.text.tabwidget.TabWidget;

public abstract class HasRedTabWidget extends GameDetailTabWidget {
	/**
	 * Separate from getPaint() and used only for badges, with text size M0.
	 */
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public int badgeBackgroundColor = 0;
	public int badgeTextColor = 0;
	public int badgeSize = 0;

	public HasRedTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		badgeSize = DisplayHelper.getInstance().dpToPxCached(15f);
		badgeBackgroundColor = getResources().getColor(R.color.B0);
		badgeTextColor = getResources().getColor(R.color.S);
		paint.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.M0));
	}
	
	@Override
	public void drawTabText(Canvas canvas, TabWidget.TabItem tab, int i, float x, float y,
			boolean selected) {
		drawBaseItem(canvas, tab, i, x, y, selected);
		// Badge sits right of the tab text, vertically centred
		float left = x + tab.textWidth + DisplayHelper.getInstance().dpToPxCached(5f);
		// Integer division: with a height of 45 and a badge of 30, top is 7, not 7.5.
		float top = ((getHeight() - badgeSize) / 2);
		float right = left + badgeSize;
		float bottom = top + badgeSize;
		drawBadgeAt(canvas, left, top, right, bottom, i);
	}
	
	/**
	 * Gives subclasses access to the parent's text drawing without the badge step.
	 */
	public void drawBaseItem(Canvas canvas, TabWidget.TabItem tab, int i, float x, float y,
			boolean selected) {
		super.drawTabText(canvas, tab, i, x, y, selected);
	}

	public abstract void drawBadgeAt(Canvas canvas, float left, float top,
			float right, float bottom, int index);

	public void drawBadge(Canvas canvas, RectF rect, int count) {
		if (count > 0) {
			canvas.save();

			String text = String.valueOf(count);
			paint.setColor(badgeBackgroundColor);
			// A radius of half the height makes a square rectangle a circle and a wider one a
			// pill.
			canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2,
					paint);

			paint.setColor(badgeTextColor);
			// Centres the text horizontally, and vertically by its font metrics, where ascent is
			// negative. For example, top 0, height 30, ascent -20 and descent 5 give a baseline at
			// (30+20-5)/2 = 22.5.
			canvas.drawText(text, rect.left + (rect.width() - paint.measureText(text)) / 2,
					rect.top + (rect.height() - paint.ascent() - paint.descent()) / 2, paint);

			canvas.restore();
		}
	}

}
