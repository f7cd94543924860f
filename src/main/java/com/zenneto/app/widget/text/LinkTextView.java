/*
 * Turns touches on PressableSpan ranges of the text into a pressed look and a click. onTouchEvent
 * maps each touch to a character offset and stores the span hit on ACTION_DOWN in activeSpan. On
 * later events it compares the span under the finger with that one: the same span stays pressed or
 * is clicked on release, and anything else releases it through clearActiveSpan.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.span.PressableSpan;

public class LinkTextView extends AppCompatTextView {

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressableSpan activeSpan;

    /**
     * Unpresses the tracked span and redraws so its pressed look goes away; does nothing when no
     * span is tracked.
     */
    private void clearActiveSpan() {
        if (activeSpan != null) {
            activeSpan.setPressed(false);
            invalidate();
            activeSpan = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        // After DOWN, events are examined only while a span is tracked; other gestures go straight
        // to the superclass.
        if (activeSpan != null || action == MotionEvent.ACTION_DOWN) {

            final int x = (int) event.getX();
            final int y = (int) event.getY();

            // Converts view coordinates to layout coordinates: x=50 with 10 px total left padding
            // and scrollX 0 gives 40.
            int newX = x - getTotalPaddingLeft();
            int newY = y - getTotalPaddingTop();

            newX += getScrollX();
            newY += getScrollY();
            final Layout layout = getLayout();
            final int line = layout.getLineForVertical(newY);
            final int off = layout.getOffsetForHorizontal(line, newX);

            PressableSpan[] spans;
            // getLineForVertical clamps to a line even for a y beyond the text, so this check
            // drops touches outside that line's vertical range.
            if (newY > layout.getLineBottom(line) || layout.getLineTop(line) > newY) {
                spans = null;
            } else {
                // Requires the text to be Spanned; a zero-length range returns the spans that
                // cover offset off.
                spans = ((Spanned) getText()).getSpans(off, off, PressableSpan.class);
            }

            switch (action) {

                case MotionEvent.ACTION_DOWN:

                    clearActiveSpan();

                    activeSpan = null;
                    if (spans != null && spans.length != 0 && spans[0].isEnabled()) {

                        activeSpan = spans[0];
                        activeSpan.setPressed(true);
                        invalidate();

                        return true;
                    }

                    break;

                case MotionEvent.ACTION_MOVE:
                    if (spans != null && spans.length != 0 && spans[0].equals(activeSpan)) {
                        activeSpan.setPressed(true);

                        return true;
                    }
                    clearActiveSpan();
                    break;

                case MotionEvent.ACTION_UP:

                    if (spans != null && spans.length != 0 && spans[0].equals(activeSpan)) {
                        activeSpan.onClick(this);

                        clearActiveSpan();

                        return true;

                    }

                    clearActiveSpan();

                    break;

                case MotionEvent.ACTION_CANCEL:
                    clearActiveSpan();
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
