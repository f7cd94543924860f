/*
 * Makes a WebView tap itself over and over at a stored point. startRepeating queues a message on a
 * Handler. Each time that message runs, it sends a synthetic down and up event at touchX and
 * touchY to the view and queues the next one repeatDelay milliseconds later. stopRepeating and
 * detaching from the window clear the queue.
 */
package com.zenneto.lib.views.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import app.util.HandlerUtils;

import java.lang.ref.WeakReference;

public class CustomWebView extends WebView {


    public float touchX;
    public float touchY;
    /**
     * Milliseconds between synthetic taps; each call to the adjust methods changes it by 10.
     */
    public long repeatDelay = 30;
    public Handler handler;
    public long lastDownTime;
    public MotionEvent upEvent;
    public MotionEvent downEvent;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public void decreaseRepeatDelay() {
        // No lower bound is enforced here; Handler treats a negative delay as zero.
        this.repeatDelay-=10;
    }

    public void increaseRepeatDelay() {
        this.repeatDelay+=10;
    }

    public Handler ensureHandler() {
        if (this.handler==null) {
            // Created lazily with Handler's no-argument constructor, so it is bound to the looper
            // of the thread that first calls this.
            this.handler = new TouchHandler(this);
        }
        return this.handler;
    }

    public void setTouchPosition(float x, float y) {
        this.touchX = x;
        this.touchY = y;
    }

    public void startRepeating() {
        ensureHandler().sendEmptyMessageDelayed(0, repeatDelay);
    }

    public void stopRepeating() {
        // A null token removes every pending message, which ends the repeat chain.
        ensureHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        HandlerUtils.removeCallbacksAndMessages(handler);
    }

    public static class TouchHandler extends Handler{
        /**
         * A weak reference, so queued messages do not keep a detached view alive; once it is
         * collected, handleMessage stops rescheduling.
         */
        public WeakReference<CustomWebView> owner;

        public TouchHandler(CustomWebView mView) {
            super();
            owner = new WeakReference<>(mView);
        }

        // simulates a tap at the stored position, then schedules the next one
        @Override
        public void handleMessage(Message msg) {
            if(owner!=null && owner.get()!=null){
                float touchX = owner.get().touchX;
                float touchY = owner.get().touchY;
                owner.get().lastDownTime = SystemClock.uptimeMillis();

                // Both events share one down time, so the pair is dispatched as a single gesture.
                owner.get().downEvent = MotionEvent.obtain(owner.get().lastDownTime,owner.get().lastDownTime
                        ,MotionEvent.ACTION_DOWN, touchX, touchY,0);

                owner.get().upEvent = MotionEvent.obtain(owner.get().lastDownTime, SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP, touchX, touchY,0);

                owner.get().dispatchTouchEvent(owner.get().downEvent);
                owner.get().dispatchTouchEvent(owner.get().upEvent);

                // Recycled only after dispatch has returned.
                owner.get().downEvent.recycle();
                owner.get().upEvent.recycle();
                // Reads repeatDelay afresh each time, so delay changes apply from the next tap.
                sendEmptyMessageDelayed(0, owner.get().repeatDelay);
            }
        }
    }


}
