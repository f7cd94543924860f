/*
 * Base badge drawn over a host view. The host calls layoutBounds with its size, then draw on each
 * frame. draw paints a count pill, then a dot if shouldDraw allows it, then an icon if hasIcon
 * allows it. Subclasses override those two checks, drawCount and detach, and set count before
 * asking for a redraw through refresh (UI thread) or postRedraw (any thread). The paint and the
 * bounds rectangle are shared by all the drawing steps.
 */
package app.ui.badge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.util.DisplayHelper;
import app.util.ViewUtils;

import com.zenneto.R;

public class BadgeView {
	public View hostView = null;
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public int activeColor = 0;
	public int textColor = 0;

	public RectF bounds = new RectF();
	public int count = 0;
	public int dp = 0;
	public Context context = null;
	public int unit;

	public BadgeView(View v) {
		hostView = v;
		context = ViewUtils.getContext(v.getContext());
		// dp and unit both hold the pixel size of 1dp; offsets elsewhere multiply dp.
		dp = DisplayHelper.getInstance().dpToPxCached(1);
		unit = DisplayHelper.getInstance().dpToPxCached(1);

		activeColor = getResources().getColor(R.color.color_red);
		textColor = getResources().getColor(R.color.color_common_white);
		paint.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.common_text_9));
	}

	/**
	 * drawCount runs before drawDot because drawDot rewrites bounds.right and bounds.bottom. Any
	 * exception is printed and swallowed, so the rest of that frame's badge is skipped.
	 */
	public void draw(Canvas canvas) {

		try {
			drawCount(canvas);
			if (shouldDraw()) {
				drawDot(canvas);
			}
			if (hasIcon()) {
				drawIcon(canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Example with width 100, height 80 and dp 2: left = 50 + 4 = 54, top = 20 - 4 = 16, bottom =
	 * 16 + 26 = 42.
	 */
	public void layoutBounds(int width, int height) {
		bounds.left = width / 2 + 2 * dp;
		bounds.top = height / 4 - 2 * dp;
		// right is left at 0 here; drawCount or drawDot sets it from left before drawing.
		bounds.right = 0;
		bounds.bottom = bounds.top + 13 * dp;
	}

	public void postRedraw() {
		hostView.postInvalidate();
	}

	public void drawIcon(Canvas canvas) {
		canvas.save();
		Bitmap icon = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_menu_switchs_text);

		// horizontally centred, one and a half icon heights above the host's bottom
		canvas.drawBitmap(icon, (hostView.getWidth() - icon.getWidth()) / 2.0f,
				hostView.getBottom() - icon.getHeight() * 1.5f, paint);
		canvas.restore();
	}

	public Context getContext() {
		return context;
	}

	public Resources getResources() {
		return context.getResources();
	}

	public void drawCount(Canvas canvas) {
		if (count > 0) {
			canvas.save();
			String countStr = String.valueOf(count);

			paint.setColor(activeColor);

			// square bounds with fully rounded corners give a round pill
			bounds.right = bounds.left + bounds.height();
			// With the example bounds, right becomes 54 + 26 = 80 and the corner radius is 13, so
			// the pill is a 26px circle.
			canvas.drawRoundRect(bounds, bounds.height() / 2,
					bounds.height() / 2, paint);

			paint.setColor(textColor);
			// ascent is negative, so subtracting it and descent then halving puts the text
			// baseline at the vertical centre of the pill.
			canvas.drawText(countStr,
					bounds.left
							+ (bounds.width() - paint.measureText(countStr))
							/ 2,
					bounds.top
							+ (bounds.height() - paint.ascent() - paint
									.descent()) / 2, paint);
			canvas.restore();
		}
	}

	public void refresh() {
		hostView.invalidate();
	}

	public void drawDot(Canvas canvas) {
		paint.setColor(activeColor);
		// After this, bounds is an 8dp square. A later drawCount keeps this 8dp height until
		// layoutBounds runs again.
		bounds.right = bounds.left + 8 * dp;
		bounds.bottom = bounds.top + 8 * dp;
		canvas.drawCircle(bounds.left + bounds.width() / 2, bounds.top + bounds.width() / 2,
				bounds.width() / 2, paint);
	}

	public void detach() {

	}

	public boolean hasIcon() {
		return false;
	}

	public boolean shouldDraw() {
		return false;
	}
}
