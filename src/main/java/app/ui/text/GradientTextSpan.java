/*
 * A span that draws its range of text with a two-colour linear gradient, running top to bottom in
 * vertical mode and left to right otherwise. getSize reports the width and the paint's font
 * metrics, so the line keeps normal height.
 */
package app.ui.text;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class GradientTextSpan extends ReplacementSpan {
    public static final int MODE_HORIZONTAL = 0;
    public static final int MODE_VERTICAL = 1;
    public int endColor;
    public int startColor;
    public int mode;
    public int textWidth;

    public GradientTextSpan(int startColor, int endColor, int mode) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.mode = mode;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Shader shader;
        if (mode == MODE_VERTICAL) {
            // The gradient runs from y 0 to the font height (descent - ascent) in canvas
            // coordinates.
            shader = new LinearGradient(0.0F, 0.0F, 0.0F, paint.descent() - paint.ascent(), startColor, endColor, Shader.TileMode.CLAMP);
        } else {
            Rect rect = new Rect();
            // Bounds are measured over the whole text, not just start..end, and the gradient
            // starts at x; CLAMP holds the end colour past that width.
            paint.getTextBounds(text.toString(), 0, text.length(), rect);
            shader = new LinearGradient(x, 0.0F, x + rect.width(), 0.0F, startColor, endColor, Shader.TileMode.CLAMP);
        }
        // The shader stays set on the paint that was passed in.
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width of the span's own range is stored in textWidth and returned as the span's
        // advance.
        textWidth = (int) paint.measureText(text, start, end);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // fm may be null when only the width is asked for; otherwise it gets the paint's metrics
        // so the line height matches unstyled text.
        if (fm != null) {
            fm.top = fontMetricsInt.top;
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.bottom = fontMetricsInt.bottom;
        }
        return textWidth;
    }
}
