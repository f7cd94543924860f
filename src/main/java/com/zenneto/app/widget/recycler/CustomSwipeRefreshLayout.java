/*
 * Extends SwipeRefreshLayout so that, while interceptEnabled is set, a vertical move shorter than
 * the touch slop plus 100 px is not intercepted and stays with the child. The touch slop is read
 * from ViewConfiguration in both constructors.
 */
package com.zenneto.app.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    public int touchSlop;
    /**
     * Recorded on ACTION_DOWN only while intercepting is enabled.
     */
    public float downY;
    public boolean interceptEnabled;

    public CustomSwipeRefreshLayout(final Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setInterceptEnabled(final boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        // The parent is always called first, so its own gesture tracking sees every event even
        // when this method returns false.
        boolean intercepted = super.onInterceptTouchEvent(motionEvent);
        if (interceptEnabled) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = motionEvent.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // The distance is absolute, so up and down moves count alike; for example,
                    // with a touch slop of 24 the threshold is 124 px, so an 80 px move returns
                    // false and a 130 px move returns the parent's answer.
                    final float delta = Math.abs(motionEvent.getY() - downY);
                    if (delta < touchSlop + 100) {
                        return false;
                    }
                    break;
            }
        }
        return intercepted;
    }

    public CustomSwipeRefreshLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
