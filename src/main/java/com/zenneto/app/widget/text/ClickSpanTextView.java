/*
 * Sends touches only to a SpanTouchHandler movement method working on spannable text; any other
 * setup reports the touch as unhandled.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.span.SpanTouchHandler;

public class ClickSpanTextView extends AppCompatTextView {
    public ClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // TextView's own touch handling is never called, so clicks, selection and scrolling come
        // only from the handler.
        boolean ret = false;
        if (getMovementMethod() instanceof SpanTouchHandler) {
            if (getText() instanceof Spannable) {
                ret = getMovementMethod().onTouchEvent(this, (Spannable) getText(), event);
            }
        }
        return ret;
    }
}
