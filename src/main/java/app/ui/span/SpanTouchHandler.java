/*
 * Turns touch events on a TextView into press-and-click behaviour for PressableSpan instances.
 * onTouchEvent maps each event into layout coordinates, and handleTouch tracks one span across a
 * gesture in activeSpan. A down on a span presses it, a move inside it keeps it pressed, and a
 * release inside it clicks it. Leaving the span or cancelling unpresses it. getInstance hands out
 * one shared handler, so every view using that instance shares activeSpan.
 */
package app.ui.span;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SpanTouchHandler extends LinkMovementMethod {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static SpanTouchHandler instance;
    public PressableSpan activeSpan;

    private void clearActiveSpan(View view) {
        // Unpresses the tracked span and redraws the view so its normal draw state shows. Does
        // nothing when no span is tracked.
        PressableSpan span = activeSpan;
        if (span != null) {
            span.setPressed(false);
            view.invalidate();
            activeSpan = null;
        }
    }

    public static SpanTouchHandler getInstance() {
        if (instance == null) {
            instance = new SpanTouchHandler();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        // Passing padding minus scroll lets handleTouch subtract it from the event position,
        // turning view coordinates into layout coordinates.
        return handleTouch(textView, textView.getLayout(), textView.getTotalPaddingLeft() - textView.getScrollX(), textView.getTotalPaddingTop() - textView.getScrollY(), spannable, motionEvent);
    }

    // Actions: 0 = down, 2 = move, 3 = cancel; anything else releases the pressed span
    public boolean handleTouch(View view, Layout layout, float offsetX, float offsetY, Spanned spanned, MotionEvent motionEvent) {
        PressableSpan[] spans;
        boolean hit;
        int action = motionEvent.getAction();
        // Without a tracked span, only a down event can start a gesture, and other events return
        // false.
        if (activeSpan != null || action == MotionEvent.ACTION_DOWN) {
            int x = (int) (motionEvent.getX() - offsetX);
            int y = (int) (motionEvent.getY() - offsetY);
            int touchLine = layout.getLineForVertical(y);
            if (touchLine >= layout.getLineCount()) {
                return false;
            }
            // getOffsetForHorizontal returns the nearest character offset even for a touch beyond
            // the text. That is why the span's horizontal extent is checked again below.
            int offsetForHorizontal = layout.getOffsetForHorizontal(touchLine, (float) x);
            float lineBottom = (float) layout.getLineBottom(touchLine);
            float lineTop = (float) layout.getLineTop(touchLine);
            // A touch below the last line still maps to that line, so this check discards touches
            // outside the line's top and bottom.
            if (lineTop <= ((float) y) && ((float) y) <= lineBottom) {
                spans = spanned.getSpans(offsetForHorizontal, offsetForHorizontal, PressableSpan.class);
            } else {
                spans = null;
            }
            if (MotionEvent.ACTION_CANCEL == action) {
                clearActiveSpan(view);
            } else {
                if (action == MotionEvent.ACTION_DOWN) {
                    clearActiveSpan(view);
                    activeSpan = null;
                }
                if (spans != null && spans.length > 0 && spans.length > 0) {
                    // Only the first span found at the offset is considered.
                    PressableSpan pressableSpan = spans[0];
                    int spanStart = spanned.getSpanStart(pressableSpan);
                    int spanEnd = spanned.getSpanEnd(pressableSpan);
                    float spanStartX = layout.getPrimaryHorizontal(spanStart);
                    float spanEndX = layout.getPrimaryHorizontal(spanEnd);
                    int spanStartLine = layout.getLineForOffset(spanStart);
                    int spanEndLine = layout.getLineForOffset(spanEnd);
                    float lineLeft = layout.getLineLeft(touchLine);
                    float lineRight = layout.getLineRight(touchLine);
                    // The touch must fall within the span's horizontal extent on the touched line
                    boolean hitMultiLine = false;
                    if (spanStartLine == spanEndLine && spanStartX <= ((float) x) && ((float) x) <= spanEndX) {
                        hit = true;
                    } else {
                        hit = false;
                    }
                    if (spanStartLine < spanEndLine) {
                        if ((spanStartLine == touchLine && spanStartX <= ((float) x) && ((float) x) <= lineRight) || ((spanEndLine == touchLine && lineLeft <= ((float) x) && ((float) x) <= spanEndX) || (spanStartLine < touchLine && touchLine < spanEndLine && lineLeft <= ((float) x) && ((float) x) <= lineRight))) {
                            hitMultiLine = true;
                        }
                        hit = hitMultiLine;
                    }
                    if (action != MotionEvent.ACTION_DOWN) {
                        // A move or release counts only while it stays on the span pressed at
                        // down. Returning true consumes the event.
                        if (hit && pressableSpan.equals(activeSpan)) {
                            if (MotionEvent.ACTION_MOVE == action) {
                                activeSpan.setPressed(true);
                            } else {
                                view.setClickable(false);
                                activeSpan.onClick(view);
                                clearActiveSpan(view);
                            }
                            return true;
                        }
                        // Leaving the span, or landing on another one, unpresses the tracked span.
                        // A later release then finds no tracked span and does not click.
                        clearActiveSpan(view);
                    } else if (hit) {
                        // A down on a span records it, presses it and redraws, while a down that
                        // misses returns false.
                        activeSpan = pressableSpan;
                        pressableSpan.setPressed(true);
                        view.invalidate();
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return false;
        }
        return false;
    }

}
