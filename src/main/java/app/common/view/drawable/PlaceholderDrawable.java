/*
 * Invisible drawable that only reports a width and a height. It is used to insert blank horizontal
 * space into editable text through DrawableSpan. Drawing, alpha and color filter calls do nothing.
 */
package app.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;

import app.ui.span.DrawableSpan;
import app.util.DisplayHelper;

/**
 * 通用占位符Drawable
 */
public class PlaceholderDrawable extends BitmapDrawable {

    public static void appendPlaceholder(Editable editable, float width) {
        // width is given in dp and converted to pixels through DisplayHelper. Height is fixed at 1
        // pixel.
        PlaceholderDrawable drawable = new PlaceholderDrawable()
                .setWidth(DisplayHelper.getInstance().dpToPxCached(width))
                .setHeight(1);
        DrawableSpan.appendDrawable(editable, drawable);
    }

    public int width;

    @Override
    public int getIntrinsicHeight() {
        // Both sizes stay 0 until their setters are called.
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    public int height;

    public PlaceholderDrawable setWidth(int dimensionPixelSize) {
        this.width = dimensionPixelSize;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
    }

    public PlaceholderDrawable setHeight(int i) {
        height = i;
        return this;
    }
}
