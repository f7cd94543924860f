/*
 * Reads a line mode and colour from styled attributes. Mode 0 replaces an existing background with
 * the colour. A positive mode instead builds a rounded-rectangle path over the padded area on each
 * layout and fills it under the text.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.BitmapUtils;

import com.zenneto.lib.R;

public class LineTextView extends TextView {
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path linePath = new Path();
    public float lineHeight = 0;
    public int lineMode;
    public int lineColor;

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Ur);
        lineMode = typedArray.getInt(R.styleable.Ur_Wr, 0);
        lineColor = typedArray.getInt(R.styleable.Ur_Vr, 0);
        typedArray.recycle();
        // The colour is applied only if a background is already set; without one, mode 0 draws
        // nothing extra.
        if (lineMode == 0 && getBackground() != null) {
            setBackgroundColor(lineColor);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (lineMode > 0) {
            linePaint.setColor(lineColor);
            // The path is drawn before super.onDraw so the text appears over it; linePaint keeps
            // the default FILL style, so the shape is filled.
            canvas.drawPath(linePath, linePaint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (lineMode > 0) {
            // The corner value passed on is the full inner height, padding excluded.
            lineHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            // Rebuilt on every layout so the shape follows size and padding changes.
            linePath = BitmapUtils.roundRectPath(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), lineHeight, lineMode);
        }
    }
}
