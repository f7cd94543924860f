/*
 * RecyclerView that settles touch gestures with its parent. Each press claims the gesture by
 * forbidding the parent to intercept. During the drag it hands the gesture back once the finger
 * has moved clearly vertically and only a little sideways, measured from the press point kept in
 * lastTouchX and lastTouchY.
 */
package com.zenneto.app.widget.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    public int lastTouchX;
    public int lastTouchY;
    /**
     * Scaled touch slop in pixels for this context, the distance a move must exceed before it
     * counts as a drag.
     */
    public int touchSlop;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
        initTouchSlop(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchX = (int) ev.getX();
                lastTouchY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Mostly vertical drags are handed back to the parent
                int deltaY = (int) ev.getY();
                int deltaX = (int) ev.getX();
                // Distances are taken from the press point, because lastTouchX and lastTouchY
                // change only on ACTION_DOWN. With touchSlop 8 and a press at (100, 200), a move
                // to (105, 215) gives 15 > 8 vertically and 5 < 16 sideways, so the parent may
                // intercept. A move to (130, 215) fails the sideways test, so the block stays.
                if (Math.abs(deltaY - lastTouchY) > touchSlop && Math.abs(deltaX - lastTouchX) < 2 * touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
