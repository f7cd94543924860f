/*
 * Video content container that can refuse all touches while selected, and can ask its parent not
 * to intercept them.
 */
package com.zenneto.app.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class VideoContentLayout extends RelativeLayout {

    public boolean intercepting;

    public VideoContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While selected, neither this layout nor its children receive touches. Returning false
        // for the down event also means the rest of that gesture is not sent here.
        if(isSelected()){
            return false;
        }
        // This is sent on every event, so a change to intercepting mid-gesture applies from the
        // next event on. getParent() must be non-null, which holds while attached.
        getParent().requestDisallowInterceptTouchEvent(isIntercepting());
        return super.dispatchTouchEvent(ev);
    }

    public boolean isIntercepting() {
        return intercepting;
    }

    public void setIntercepting(boolean intercepting) {
        this.intercepting = intercepting;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
