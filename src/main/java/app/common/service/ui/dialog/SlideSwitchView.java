/*
 * Holds the geometry, paint and touch handling for a two-state slide switch that a host View
 * delegates to. init creates the paint and rects and reads thresholds, layout places track and
 * thumb, draw paints them, and onTouchEvent drags the thumb and picks the state on release.
 * switchTo notifies the host and animates the thumb to a stop. init must run before anything else,
 * because it creates the rects, and animation is skipped until layout sets ready.
 */
package app.common.service.ui.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.util.DisplayHelper;
import app.util.ViewUtils;

public class SlideSwitchView {

    /**
     * Holds the X of the previous touch event, not just the down event, so each MOVE shifts the
     * thumb by the change since the last event.
     */
    public int downX;
    public RectF backgroundRect;
    public RectF thumbRect;
    public ValueAnimator slideAnimator;
    public VelocityTracker velocityTracker;
    public float travelDistance; // 滑块可移动的距离
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public boolean ready; // measure和layout完成后才能开始动画
    /**
     * This is how far the thumb stretches on touch down, and the slack used when snapping the
     * stretched edge back while animating.
     */
    public float minSwipeDistance;

    public float thumbMinX;
    public float thumbMaxX;
    public float thumbSize;

    public int backgroundColor;
    public int activeColor;
    public int inactiveColor;

    public static final int PADDING = 4; // px

    public Paint paint;

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Animates one thumb edge. When checking, the value is the left edge; when unchecking, it is
     * the right edge, so the thumb's current, possibly stretched, width is kept while it moves.
     */
    private void animateThumb(final View view, float from, float to, final boolean checked) {
        if (!ready) {
            return;
        }
        cancelAnimation();

        slideAnimator = new ValueAnimator();

        slideAnimator.setFloatValues(from, to);
        slideAnimator.setCurrentPlayTime(100);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
                if (checked) {
                    thumbRect.offsetTo(value, thumbRect.top);
                    // Once the left edge nears the right stop, the right edge is pinned at
                    // thumbMaxX, so a thumb stretched on touch down shrinks back to fit the track.
                    if (thumbRect.left >= thumbMaxX - thumbSize - minSwipeDistance) {
                        thumbRect.right = thumbMaxX;
                    }
                } else {
                    float width = thumbRect.width();
                    thumbRect.offsetTo(value - width, thumbRect.top);
                    // Mirrors the checked case: near the left stop, the left edge is pinned to
                    // thumbMinX.
                    if (thumbRect.right <= thumbSize + thumbMinX + minSwipeDistance) {
                        thumbRect.left = thumbMinX;
                    }
                }
                view.invalidate();
            }
        });
        slideAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        slideAnimator.start();
    }

    private void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    public void reset() {
        cancelAnimation();
        recycleVelocityTracker();

    }

    public void switchTo(View view, boolean checked) {

        float beginValue = 0f;
        float endValue = 0f;
        if (checked) {
            beginValue = thumbRect.left;
            // The end values put the thumb flush with a stop. With thumbMaxX 96 and thumbSize 32,
            // checking ends with the left edge at 64; unchecking ends with the right edge at
            // thumbMinX + 32.
            endValue = thumbMaxX - thumbSize;
        } else {
            beginValue = thumbRect.right;
            endValue = thumbMinX + thumbSize;
        }

        // The host hears the state before the animation starts, and it is told even when the touch
        // left the state unchanged.
        if (view instanceof OnStateChangeListener){
            ((OnStateChangeListener)view).onStateChanged(view, checked);
        }

        animateThumb(view,beginValue,endValue,checked);
    }

    public void cancelAnimation() {
        ViewUtils.cancelAnimator(slideAnimator);
        slideAnimator = null;
    }

    public void draw(Canvas canvas, boolean checked) {
        try {
            float currX = thumbRect.left;
            paint.setColor(backgroundColor);
            paint.setShader(null);
            canvas.drawRoundRect(backgroundRect, backgroundRect.height() / 2, backgroundRect.height() / 2, paint);

            if (checked) {
                paint.setColor(inactiveColor);
            } else {
                paint.setColor(activeColor);
            }

            canvas.drawRoundRect(thumbRect, thumbRect.height() / 2, thumbRect.height() / 2, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, layout(0, 0, 100, 40, false) gives a 32 px square thumb from 4 to 36 and a
     * travel of 96 - 32 - 4 = 60. With checked true, the thumb is shifted by 60 to span 64 to 96.
     */
    public void layout(int left, int top, int right, int bottom, boolean checked) {
        ready = true;
        backgroundRect.left = left;
        backgroundRect.top = top;
        backgroundRect.right = right;
        backgroundRect.bottom = bottom;

        thumbRect.top = top + PADDING;
        thumbRect.bottom = bottom - PADDING;
        thumbMinX = left + PADDING;
        thumbMaxX = right - PADDING;

        // The thumb is square: its width equals the track height minus both paddings.
        thumbSize = thumbRect.height();
        thumbRect.left = thumbMinX;
        thumbRect.right = thumbRect.left + thumbRect.height();
        if(checked){
            thumbRect.offset(thumbMaxX - thumbRect.right, 0);
        }

        travelDistance = thumbMaxX - thumbSize - thumbMinX;
    }

    public SlideSwitchView init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundRect = new RectF();
        thumbRect = new RectF();
        backgroundColor = 0xFFECECFB;
        activeColor = 0xFFFFFFFF;
        inactiveColor = 0xFF88E698;

        minSwipeDistance = DisplayHelper.getInstance().dpToPxCached(7.5f);

        final ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        return this;
    }

    public void onTouchEvent(MotionEvent event, View view, boolean checked) {
        final int action = event.getAction();
        final int x = (int) event.getX();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                if (checked) {
                    // On press, the thumb stretches by minSwipeDistance toward the side it would
                    // move to: left when checked, right when unchecked.
                    thumbRect.left -= minSwipeDistance;
                } else {
                    thumbRect.right += minSwipeDistance;
                }
                initVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                thumbRect.offset(x - downX, 0);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                final VelocityTracker velocityTracker = this.velocityTracker;
                // Velocity is measured in px per second and capped at the system fling maximum. A
                // fling faster than the minimum decides the state by direction alone, with
                // rightward meaning checked.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                boolean willCheck = checked;
                int xVelocity = (int) velocityTracker.getXVelocity();
                if (Math.abs(xVelocity) > minFlingVelocity) {
                    willCheck = xVelocity > 0;
                } else {
                    // Without a fling, a pressed view toggles. Otherwise the thumb centre is
                    // compared with half the track width, and a thumb on its own side keeps the
                    // current state.
                    if (view.isPressed()) {
                        willCheck = !checked;
                    } else {
                        if (checked && thumbRect.centerX() < backgroundRect.width() / 2) {
                            willCheck = false;
                        } else if (!checked && thumbRect.centerX() > backgroundRect.width() / 2) {
                            willCheck = true;
                        }
                    }
                }

                switchTo(view,  willCheck);
                break;
            }
        }

        // This runs for every action, and the tracker exists only after an ACTION_DOWN has called
        // initVelocityTracker.
        velocityTracker.addMovement(event);
        // Clamps the thumb back inside the track after a move or stretch by shifting it rather
        // than resizing it.
        if(thumbRect.left < thumbMinX){
            thumbRect.offset(thumbMinX - thumbRect.left, 0);
        }else if(thumbRect.right > thumbMaxX){
            thumbRect.offset(thumbMaxX - thumbRect.right, 0);
        }
        downX = x;

        view.invalidate();
    }

    // handle check change events
    public interface OnStateChangeListener {

        void onStateChanged(View view, boolean isOpen);
    }
}
