/*
 * Draws a white bar at the left edge and an icon near the right edge, both centred vertically.
 * onBoundsChange works out both positions once and draw only paints them, so the drawable must
 * receive bounds before it is drawn.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.json.ThemeConstants;

import com.zenneto.R;
import com.zenneto.lib.application.LibApplication;

/**
 * FileName: ArrowDrawable
 * Description: 箭头绘制
 */
public class ArrowDrawable extends ColorDrawable {
    public Paint paint;
    public Rect bounds;
    public Drawable icon;
    public int width;

    public ArrowDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new Rect();
        paint.setColor(Color.WHITE);
        icon = LibApplication.instance.getDrawable(R.drawable.icon_game_speed_reverse_triangle);
        // The intrinsic width leaves room for the bar, the gap, the icon and the right margin. At
        // exactly this width the icon's left edge lands just past the gap after the bar.
        width = ThemeConstants.ARROW_WIDTH + ThemeConstants.ARROW_GAP + icon.getIntrinsicWidth() + ThemeConstants.ARROW_MARGIN;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.drawRect(bounds, paint);
        if (icon != null) {
            icon.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        int left = bounds.left;
        // Top is half the spare height, e.g. height 40 and arrow height 10 give 15; it is measured
        // from 0, not offset by bounds.top.
        int top = (bounds.height() - ThemeConstants.ARROW_HEIGHT) / 2;
        int right = left + ThemeConstants.ARROW_WIDTH;
        int bottom = top + ThemeConstants.ARROW_HEIGHT;

        this.bounds.set(left, top, right, bottom);

        if (icon != null) {
            int iconWidth = icon.getIntrinsicWidth();
            int iconHeight = icon.getIntrinsicHeight();
            left = bounds.right - ThemeConstants.ARROW_MARGIN - iconWidth;
            top = (bounds.height() - iconHeight) / 2;
            icon.setBounds(left, top, left + iconWidth, top + iconHeight);
        }
    }
}
