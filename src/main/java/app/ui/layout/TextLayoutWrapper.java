/*
 * Holds a Layout with an x/y offset and caches its line count, first line width and the paint's
 * ascent and descent. drawWithOffset draws the layout shifted by that offset. The line helpers
 * return positions in the layout's own coordinates, without the offset.
 */
package app.ui.layout;

import android.graphics.Canvas;
import android.text.Layout;

public class TextLayoutWrapper {

    public float  offsetX;
    public float  offsetY;
    public float  ascent;
    public int    lineCount;
    public float  descent; ;
    public float  firstLineWidth;

    public Layout layout;

    /**
     * Values are read once here, so later paint changes are not reflected in them.
     */
    public TextLayoutWrapper(final Layout layout)
    {
        this.layout = layout;
        lineCount = layout.getLineCount();
        firstLineWidth = layout.getLineWidth(0);
        ascent = layout.getPaint()
                       .ascent();
        descent = layout.getPaint()
                        .descent();
    }

    public TextLayoutWrapper setOffsetX(final float offset)
    {
        offsetX = offset;
        return this;
    }

    public TextLayoutWrapper setOffsetY(final float offset)
    {
        offsetY = offset;
        return this;
    }

    public float getOffsetX()
    {
        return offsetX;
    }

    public float getOffsetY()
    {
        return offsetY;
    }

    public float getAscent()
    {
        return ascent;
    }

    public float getDescent()
    {
        return descent;
    }

    public int getHeightBetweenLines(final int startLine, final int endLine)
    {
        return layout.getLineBottom(startLine) - layout.getLineTop(endLine);
    }

    public void drawWithOffset(final Canvas canvas)
    {
        // save and restore around the translate leave the canvas matrix as it was for later
        // drawing.
        canvas.save();
        canvas.translate(offsetX, offsetY);
        layout.draw(canvas);
        canvas.restore();
    }

    public int getLineTopY(final int line)
    {
        return layout.getLineTop(line);
    }

    public int getLineBottomY(final int line)
    {
        return layout.getLineBottom(line);
    }

}
