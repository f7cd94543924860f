/*
 * A LinearLayout that turns a finger drag into position callbacks for whatever moves the floating
 * window. onInterceptTouchEvent watches gestures aimed at children and claims the gesture once the
 * finger passes touchSlop. onTouchEvent then reports positions through onTouchDown during moves
 * and through onTouchUp on release, and both forward to dragListener. The two touch methods share
 * downX, downY, windowTopOffset and dragging. After setDraggable(false), both methods fall back to
 * plain LinearLayout handling.
 */
package com.zenneto.ocr.floating.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.config.floating.listener.ViewTouchListener;

public class FloatingLayout extends LinearLayout implements ViewTouchListener {

    public float downX, downY;

    public boolean dragging = false;

    public boolean draggable = true;

    public int touchSlop;
    public int windowTopOffset;

    public ViewTouchListener dragListener;

    public FloatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is 5 dp in pixels, and the cast truncates it: density 2.0 gives 10 px, while
        // density 0.75 gives 3 px.
        touchSlop = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    public FloatingLayout(Context context) {
        super(context);
        touchSlop = (int) (5 * context.getResources().getDisplayMetrics().density);
    }


    public FloatingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 拖动事件
     */
    @Override
    public void onTouchDown(View view, int deltaX, int deltaY) {
        if (dragListener != null) {
            dragListener.onTouchDown(view, deltaX, deltaY);
        }
    }

    /**
     * 松开事件
     */
    @Override
    public void onTouchUp(View view, int deltaX, int deltaY) {
        if (dragListener != null) {
            dragListener.onTouchUp(view, deltaX, deltaY);
        }
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!draggable)//不可移动
            return super.onInterceptTouchEvent(ev);
        final int action = ev.getAction();
        // Once a drag has started, later moves are claimed at once without measuring the offset
        // again.
        if ((action == MotionEvent.ACTION_MOVE) && (dragging)) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            case MotionEvent.ACTION_DOWN:
                //记录手指按下的位置
                downX = ev.getX();
                downY = ev.getY();
                Rect r = new Rect();
                this.getWindowVisibleDisplayFrame(r);
                // The top of the visible frame (for example the status bar height) is kept so raw
                // screen Y can later be moved into window coordinates.
                windowTopOffset = r.top;
                //初始化为不移动
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //获取手指移动到位置
                float moveX = ev.getX();
                float moveY = ev.getY();
                //获得偏移量
                int offsetX = (int) Math.abs(moveX - downX);
                int offsetY = (int) Math.abs(moveY - downY);
                //判断是否可以移动
                if (offsetY > touchSlop || offsetX > touchSlop) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!draggable)//不可移动
            return super.onTouchEvent(ev);
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //记录手指按下的位置
                downX = ev.getX();
                downY = ev.getY();
                Rect r = new Rect();
                this.getWindowVisibleDisplayFrame(r);
                windowTopOffset = r.top;
                //初始化为移动
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
            // CANCEL reports a position the same way a move does and does not call onTouchUp.
            case MotionEvent.ACTION_CANCEL:
                //如果是移动
                if (dragging) {
                    int newDx = (int) (ev.getRawX() - downX);
                    // Subtracting the touch point inside the view gives where the view's top-left
                    // should sit. For example, rawY 500, downY 20 and offset 60 give 420.
                    int newDy = (int) (ev.getRawY() - downY - windowTopOffset);
                    this.onTouchDown(this, newDx, newDy);
                }
                break;
            case MotionEvent.ACTION_UP:
                // UP reports the final position whether or not dragging was set.
                int newDx = (int) (ev.getRawX() - downX);
                int newDy = (int) (ev.getRawY() - downY - windowTopOffset);
                this.onTouchUp(this, newDx, newDy);
                break;

        }
        // Returning true for every action keeps the rest of the gesture coming to this layout.
        return true;
    }


    public void setDragListener(ViewTouchListener dragListener) {
        this.dragListener = dragListener;
    }

}
