/*
 * Fills its bounds with a rounded rectangle of 8 dp corner radius in the colour given to the
 * constructor. onBoundsChange copies the bounds and draw paints them with its own paint.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

import app.util.DisplayHelper;

/**
 * FileName: RoundRectDrawable
 */
public class RoundRectDrawable extends ColorDrawable {
    public RectF rect;
    public float radius;
    public Paint paint;

    public RoundRectDrawable(int color) {
        super(color);

        rect = new RectF();
        radius = DisplayHelper.getInstance().dpToPxCached(8);

        // Drawing uses this paint, not the ColorDrawable's own colour state.
        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        rect.set(bounds);
    }
}
