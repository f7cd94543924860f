/*
 * Reports each scroll change to an optional ScrollListener as a delta: after NestedScrollView
 * handles onScrollChanged, the listener gets the change in x and y since the previous position,
 * not the positions themselves.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {

    public ScrollListener listener;

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if(listener!=null){
            // Scrolling from y 120 to 150 reports y = 30; scrolling back reports -30.
            listener.onScrollChanged2(this,scrollX-oldScrollX,scrollY-oldScrollY);
        }
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }


    public interface ScrollListener{
        void onScrollChanged2(View view,int x,int y);
    }
}
