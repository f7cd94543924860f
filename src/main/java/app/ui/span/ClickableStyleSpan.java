/*
 * Draws a clickable run of text with an optional colour, text size and fake-bold style, and passes
 * clicks on to a ClickListener. SpanTouchHandler sets the inherited pressed flag during a touch.
 * updateDrawState switches to the pressed colour only when enabled is also true, and enabled stays
 * false until setEnabled(true) is called.
 */
package app.ui.span;

import android.text.TextPaint;
import android.view.View;

public class ClickableStyleSpan extends PressableSpan {

    public int color;
    public float textSize;
    public boolean bold;
    public int pressedColor;
    public ClickListener listener;

    public interface ClickListener {
        void onSpanClick(ClickableStyleSpan clickableStyleSpan);
    }

    public int getColor() {
        return color;
    }

    public float getTextSize() {
        return textSize;
    }

    public boolean isBold() {
        return bold;
    }

    public void setPressedColor(int pressedColor) {
        this.pressedColor = pressedColor;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public int getPressedColor() {
        return pressedColor;
    }

    @Override
    public void onClick(View view) {
        // Invalidating first makes the view redraw with the current pressed state. Clicks are
        // delivered whatever enabled holds, and when no listener is set only the redraw happens.
        view.invalidate();
        ClickListener clickListener = listener;
        if (clickListener != null) {
            clickListener.onSpanClick(this);
        }
    }

    public void setListener(ClickListener clickListener) {
        listener = clickListener;
    }

    public ClickListener getListener() {
        return listener;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super.updateDrawState is not called, so the link colour and underline that ClickableSpan
        // applies are never set here. A color of 0 leaves the paint's existing colour unchanged.
        int currentColor = color;
        if (currentColor != 0) {
            if (pressed && enabled) {
                // Pressed state: same colour at half alpha
                textPaint.setColor((currentColor | Integer.MIN_VALUE) & -2130706433);
            } else {
                textPaint.setColor(color);
            }
        }
        float size = textSize;
        // A size of zero or below keeps the paint's own text size.
        if (size > 0.0f) {
            textPaint.setTextSize(size);
        }
        textPaint.setFakeBoldText(bold);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
