/*
 * A ViewPager that can size itself to a width:height ratio and advance one page per interval from
 * a Handler. The LifecycleListener methods are used inverted as controls: onAttach stops the
 * timer, onDetach (re)starts it. Touch handling calls them when autoScrollEnabled is set: down
 * pauses, and up or cancel resumes. Window detach clears pending callbacks and records whether
 * onAttachedToWindow should restart them. Exceptions from page changes and touch handling are
 * swallowed.
 */
package com.zenneto.lib.widget.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.common.view.adapter.LifecycleListener;
import app.json.CaseDispatcher;
import app.util.HandlerUtils;
import app.util.ViewUtils;

import com.zenneto.lib.R;

/**
 * 可以滚动到下一张的ViewPager
 */
public class CustomViewPager extends ViewPager implements LifecycleListener {

    public int ratioWidth = -1;
    public int ratioHeight = -1;
    public boolean autoScrolling = false;
    public Handler handler = new Handler();
    public boolean autoScrollEnabled = false;
    private boolean resumeAutoScroll = false;

    /**
     * Static and mutable, so a change applies to every instance's next reposting.
     */
    public static long AUTO_SCROLL_INTERVAL = 3000L;
    /**
     * The task reposts itself after every run, even after it sets autoScrolling to false. It keeps
     * polling until the handler's callbacks are removed.
     */
    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // getChildCount counts the page views currently attached, not adapter items, so
            // advancing needs at least two live pages.
            if (autoScrolling && getChildCount() > 1) {
                setCurrentItem(getCurrentItem() + 1);
            }
            else {
                autoScrolling = false;
            }
            HandlerUtils.postDelayed(handler,this, AUTO_SCROLL_INTERVAL);
        }
    };




    public CustomViewPager(Context context) {
        super(context);
    }


    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Every instance inflated from XML gets this same id, the one the pager binders look up.
        setId(R.id.layout_viewpager);
        // The instance is registered under the context's toString key so that the
        // LifecycleListener callbacks can reach it.
        CaseDispatcher.getInstance().addListener(context, context.toString(), this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Same ratio rule as CustomConstraintLayout. For example, an exact width of 1080 at 2:1
        // yields an exact height of 540. When neither spec is exact, nothing is changed.
        if (ratioHeight > 0 && ratioWidth > 0) {
            if (widthMode == View.MeasureSpec.EXACTLY) {
                widthSize *= ratioHeight;
                widthSize /= ratioWidth;
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY);
            } else if (heightMode == View.MeasureSpec.EXACTLY) {
                heightSize *= ratioWidth;
                heightSize /= ratioHeight;
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setCurrentItem(int item) {
        try {
            super.setCurrentItem(item);
        }
        catch (Exception e) {
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        try {
            super.setCurrentItem(item, smoothScroll);
        }
        catch (Exception e) {
        }
    }

    /**
     * This flag only gates the touch-driven pause and resume. It does not start or stop the timer
     * itself.
     */
    public void setAutoScrollEnabled(boolean enabled) {
        autoScrollEnabled = enabled;
    }

    @Override
    public void onAttach(Context context) {
        // Removes every pending callback and message on the handler, including autoScrollTask.
        HandlerUtils.removeCallbacksAndMessages(handler);
        autoScrolling = false;
    }

    @Override
    public void onDetach(Context context) {
        // Clearing first ensures that at most one autoScrollTask is pending after the new post.
        onAttach(context);
        autoScrolling = true;
        HandlerUtils.postDelayed(handler, autoScrollTask, AUTO_SCROLL_INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set by onDetachedFromWindow, and consumed once so the restart happens only on the first
        // reattach.
        if (resumeAutoScroll) {
            resumeAutoScroll = false;
            onDetach(getContext());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The handler is always cleared. Auto scrolling starts again on reattach unless the
        // activity is finishing.
        resumeAutoScroll = autoScrolling && !ViewUtils.isActivityFinishing(getContext());
        HandlerUtils.removeCallbacksAndMessages(handler);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // The same gesture passes through both this and onTouchEvent. Repeated calls are
            // harmless because each resume clears any pending task before reposting.
            if (autoScrollEnabled) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onAttach(ViewUtils.getContext(getContext()));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        onDetach(ViewUtils.getContext(getContext()));
                        break;
                }
            }
            return super.onInterceptTouchEvent(ev);
        }
        catch (Exception e) {
            // A thrown exception makes the pager decline to intercept.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (autoScrollEnabled) {
                // Keeps ancestors from intercepting the rest of the gesture, so a parent scroller
                // cannot take the swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onAttach(ViewUtils.getContext(getContext()));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        onDetach(ViewUtils.getContext(getContext()));
                        break;
                }
            }
            return super.onTouchEvent(ev);
        }
        catch (Exception e) {
            // A thrown exception leaves the event unconsumed.
            return false;
        }
    }

}
