/*
 * Checkable view that hands drawing, layout and touch handling to a SlideSwitchView drawer,
 * passing the current checked flag into each call. The flag changes only when onStateChanged is
 * called, which also forwards the new state to the optional listener. setChecked asks the drawer
 * to switch rather than setting the flag itself.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.common.service.ui.dialog.SlideSwitchView;

// 自定义可选中view
public class CheckView extends View implements SlideSwitchView.OnStateChangeListener {
    public SlideSwitchView drawer;
    public SlideSwitchView.OnStateChangeListener listener;
    public boolean checked;

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawer = new SlideSwitchView().init(context);
        // Clickable, so super.onTouchEvent consumes the touch stream and the drawer keeps
        // receiving the moves and the release.
        setClickable(true);
    }

    @Override
    public void onStateChanged(View view, boolean switchState) {
        this.checked = switchState;
        if (listener != null) {
            listener.onStateChanged(view, switchState);
        }
    }

    public void setListener(SlideSwitchView.OnStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (drawer != null) {
            drawer.reset();
        }
        // The listener is dropped on detach, so a view that is attached again must be given it
        // again through setListener.
        listener = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (drawer != null) {
            drawer.draw(canvas, checked);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (drawer != null) {
            // Drawer bounds are inset by one pixel on each side of the view.
            drawer.layout(1, 1, getWidth() - 1, getHeight() - 1, checked);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = super.onTouchEvent(event);
        if (drawer != null) {
            drawer.onTouchEvent(event, this, checked);
        }
        return ret;
    }

    public void setChecked(boolean state) {
        if (drawer != null) {
            this.drawer.switchTo(this, state);
        }
    }
}
