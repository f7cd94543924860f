/*
 * Wraps the support ViewPager so that an IllegalArgumentException thrown by the base touch
 * handling is printed rather than propagated. It also keeps two public flags derived from a
 * scroll-state value passed in by callers.
 */
package com.zenneto.app.widget.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PictureViewPager extends ViewPager {
    public boolean isIdle=false;
    public boolean isSettled=false;

    public PictureViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void handleScrollState(int state) {
        isIdle=state==ViewPager.SCROLL_STATE_IDLE;
        // The flags are recomputed on every call and a layout pass is requested afterwards.
        isSettled=8==state;
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret=false;
        try{
            ret=super.onInterceptTouchEvent(ev);
        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try{
            super.onTouchEvent(ev);
        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }
        // Reports the event as unconsumed even when the base class handled it.
        return false;
    }

}
