/*
 * Shows a drawable inside editable text by appending a placeholder string and covering it with
 * this ImageSpan subclass. insertSpan does the appending, getSize tells the layout the drawable's
 * width and how tall the line must be, and draw places it vertically within that line. When the
 * drawable field is set, it takes precedence over the one ImageSpan keeps. Its bounds drive both
 * measuring and drawing.
 */
package app.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.style.ImageSpan;

import app.util.ViewUtils;

public class DrawableSpan extends ImageSpan {

    /**
     * The placeholder is two characters long, so each inserted span covers exactly two characters.
     */
    public static final String PLACEHOLDER_TEXT = "图片";
    public boolean selected;
    public Object tag;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable drawable;

    public static void insertSpan(Editable editable, DrawableSpan drawableSpan, boolean setBounds) {
        if (drawableSpan == null) {
            return;
        }
        // When setBounds is false, the caller must have sized the drawable already. getSize
        // returns bounds.right as the width, so a drawable whose bounds were never set measures
        // zero.
        if (setBounds) {
            drawableSpan.drawable.setBounds(0, 0, drawableSpan.drawable.getIntrinsicWidth(), drawableSpan.drawable.getIntrinsicHeight());
        }
        // The span starts at the old end of the text, so for an editable of length 5 it covers
        // offsets 5 to 7 after the append.
        int length = editable.length();
        editable.append(PLACEHOLDER_TEXT);
        ViewUtils.setSpan(editable, drawableSpan, length, PLACEHOLDER_TEXT.length() + length);
    }

    public static void appendDrawable(Editable editable, Drawable drawable) {
        insertSpan(editable, new DrawableSpan(drawable), true);
    }

    public static void appendSpan(Editable editable, DrawableSpan drawableSpan) {
        insertSpan(editable, drawableSpan, false);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public DrawableSpan setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    // Centres the drawable vertically against the line or the text metrics
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int height = drawable.getBounds().height();
        int lineHeight = bottom - top;
        float ascent = fontMetrics.ascent;
        // y is the baseline and ascent is negative, so baselineOffset is the distance from the
        // line top down to the text's ascent.
        float baselineOffset = y - top + ascent;
        float textHeight = fontMetrics.descent - ascent;
        float metricsBottom = fontMetrics.bottom;
        float metricsTop = fontMetrics.top;
        float translateY;
        // When the line is no taller than the drawable, the drawable is centred in the line using
        // integer division. For example, top 0, bottom 40 and a 50-pixel drawable give translateY
        // -5.
        if (lineHeight <= height) {
            translateY = (lineHeight - drawable.getBounds().height()) / 2 + top;
        } else {
            float drawableHeight = height;
            // Otherwise the drawable is centred on the text box from ascent to descent. With top
            // 0, baseline 30, ascent -22 and descent 6, baselineOffset is 8 and textHeight is 28,
            // so a 20-pixel drawable lands at 8 + (28 - 20) / 2 = 12.
            if (textHeight > drawableHeight) {
                translateY = top + baselineOffset + (textHeight - drawableHeight) / 2.0f;
            } else {
                float lineTop = top;
                translateY = baselineOffset + lineTop + (textHeight - drawableHeight) / 2.0f;
                // A drawable taller than the text can come out above zero, and it is then placed
                // at the line top instead.
                if (translateY < 0.0f) {
                    translateY = lineTop;
                }
            }
        }
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        // Restoring undoes the translation, so text drawn afterwards uses the original origin.
        canvas.restore();
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = this.drawable;
        return drawable != null ? drawable : super.getDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Rect bounds = getDrawable().getBounds();
        // fontMetricsInt is null when only the width is wanted; otherwise the values written here
        // set the line's height.
        if (fontMetricsInt != null) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            float height = (float) (bounds.bottom - bounds.top);
            // A drawable taller than the font gets metrics spanning its own height, raised by a
            // quarter of the font height. A 60-pixel drawable with a 40-pixel font gives ascent
            // -40 and descent 20.
            if (fontHeight < ((float) bounds.height())) {
                float halfHeight = height / 2.0f;
                float quarterFont = fontHeight / 4.0f;
                int below = (int) ((halfHeight - quarterFont) + 0.5f);
                int above = -((int) (halfHeight + quarterFont + 0.5f));
                fontMetricsInt.top = above;
                fontMetricsInt.ascent = above;
                fontMetricsInt.bottom = below;
                fontMetricsInt.descent = below;
            } else {
                // Otherwise the paint's metrics are copied by adding 0.5 and truncating toward
                // zero, so -22.3 becomes -21 and 6.3 becomes 6.
                fontMetricsInt.ascent = (int) (fontMetrics.ascent + 0.5f);
                fontMetricsInt.top = (int) (fontMetrics.top + 0.5f);
                fontMetricsInt.bottom = (int) (fontMetrics.bottom + 0.5f);
                fontMetricsInt.descent = (int) (fontMetrics.descent + 0.5f);
            }
        }
        // bounds.right equals the drawable's width only when its left bound is 0, as insertSpan
        // sets it.
        return bounds.right;
    }

    public DrawableSpan setDrawableBounds(int left, int top, int right, int bottom) {
        this.drawable.setBounds(left, top, right, bottom);
        return this;
    }

    public DrawableSpan setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public DrawableSpan(Drawable drawable) {
        this(drawable, 1);
    }

    public DrawableSpan(Drawable drawable, int verticalAlignment) {
        // The alignment is handed to ImageSpan, but draw and getSize here compute the position
        // themselves without reading it.
        super(drawable, verticalAlignment);
        setDrawable(drawable);
    }
}
