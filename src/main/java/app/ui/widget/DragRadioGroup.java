/*
 * A RadioGroup that takes over any touch starting on a RadioButton child and, when the finger
 * lifts over that same child, reports the press to a SelectionListener. onInterceptTouchEvent
 * records the child under the down event in pressedView and claims the gesture. onTouchEvent then
 * routes the up event to finishCheck, which picks one of three callbacks from the group's current
 * checked id. finishCheck only notifies; it does not call check() itself.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class DragRadioGroup extends RadioGroup {

    public SelectionListener listener;
    /**
     * Child under the last intercepted down event; finishCheck compares the release point against
     * it.
     */
    public View pressedView = null;

    public interface SelectionListener {
        void onSelectionChanged(RadioButton uncheckView, RadioButton checkedView);

        void onSelectionReselected(RadioButton checkedView);

        void onFirstSelected(RadioButton checkedView);
    }

    public DragRadioGroup(Context context) {
        super(context);
    }

    public DragRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hit-tests children in index order against their bounds in this group's coordinates, which
     * match what getX/getY report here. The first child that contains the point wins, and
     * visibility is not checked.
     */
    private View findChildAt(float x, float y) {
        View view;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            view = getChildAt(i);
            Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            if (rect.contains((int) x, (int) y)) {
                return view;
            }
        }
        return null;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming the down event keeps the gesture away from the touched RadioButton, so that
        // button's own click handling does not run.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            pressedView = findChildAt(ev.getX(), ev.getY());
            if (pressedView != null && pressedView instanceof RadioButton) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps the rest of the gesture coming to this view, so the
                // up event reaches finishCheck.
                return true;
            case MotionEvent.ACTION_MOVE:
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                return finishCheck(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean finishCheck(MotionEvent event) {
        View childAt = findChildAt(event.getX(), event.getY());
        // A release outside the pressed child, or over empty space, falls through to RadioGroup's
        // default handling and no callback fires.
        if (childAt != null && childAt == pressedView) {
            if (listener != null) {
                // -1 is RadioGroup's value for no button checked.
                if (-1 == getCheckedRadioButtonId()) {
                    listener.onFirstSelected((RadioButton) pressedView);
                } else if (getCheckedRadioButtonId() == pressedView.getId()) {
                    listener.onSelectionReselected((RadioButton) pressedView);
                } else {
                    // The currently checked button goes first and the pressed one second.
                    listener.onSelectionChanged((RadioButton) findViewById(getCheckedRadioButtonId()), (RadioButton) pressedView);
                }
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public SelectionListener getSelectionListener() {
        return listener;
    }
}
