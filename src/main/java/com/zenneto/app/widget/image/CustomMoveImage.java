/*
 * A draggable floating image that follows the finger inside its parent, treats a short, nearly
 * still touch as a click, and on release animates to the nearer left or right side.
 * onWindowFocusChanged caches the parent's size, which both the drag clamping and the snap targets
 * read, so both stay zero until focus has changed. Raw screen coordinates from the events give the
 * finger deltas, while getX and getY give the view's position inside the parent.
 */
package com.zenneto.app.widget.image;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 会移动的imageview
 */

public class CustomMoveImage extends AppCompatImageView {

    /**
     * Raw screen position of the previous event; each move applies only the delta since then, so
     * the view tracks the finger step by step.
     */
    public int lastRawX;
    public int lastRawY;
    /**
     * Raw position at ACTION_DOWN, compared with the release point to decide whether the touch was
     * a click.
     */
    public int downRawX;
    public int downRawY;
    /**
     * Snap animation; while it runs, a further release does not start another one.
     */
    public ValueAnimator moveAnimator;
    public int parentWidth, parentHeight;
    public long downTime;

    public interface ClickCallback {
        void onClick();
    }

    public ClickCallback clickListener;

    public CustomMoveImage(@NonNull Context context) {
        super(context);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: with density 2.75, 13 dp is
     * 35.75, plus 0.5 gives 36.25, so 36 px.
     */
    public int dpToPx(float dpValue) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                lastRawX = downRawX;
                lastRawY = downRawY;
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = (int) event.getRawX() - lastRawX;
                int offsetY = (int) event.getRawY() - lastRawY;
                float newX = getX() + offsetX;
                float newY = getY() + offsetY;

                // Clamps so the view stays fully inside the parent; the right and bottom limits
                // are the parent size minus the view size.
                if (newX <= 0) {
                    newX = 0;
                }
                if (newY <= 0) {
                    newY = 0;
                }

                if (newX >= parentWidth - getWidth()) {
                    newX = parentWidth - getWidth();
                }
                if (newY >= parentHeight - getHeight()) {
                    newY = parentHeight - getHeight();
                }
                setX(newX);
                setY(newY);

                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int upRawX = (int) event.getRawX();
                int upRawY = (int) event.getRawY();
                int dx = upRawX - downRawX;
                int dy = upRawY - downRawY;
                // A click needs under 5 px of movement on both axes and under 500 ms from down to
                // up; cancel events go through the same test, and the snap below still runs after
                // a click.
                if (Math.abs(dx) < 5 && Math.abs(dy) < 5 && System.currentTimeMillis() - downTime < 500) {
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                }
                // Despite the names these are positions: x is 13 dp from the left or right side,
                // and y is kept between 72 dp from the top and 23 dp above the bottom.
                int leftMargin = dpToPx(13);
                int rightMargin = parentWidth - leftMargin - getWidth();
                int topMargin = dpToPx(72);
                int bottomMargin = parentHeight - dpToPx(23) - getHeight();

                if (moveAnimator != null && moveAnimator.isRunning()) {
                    break;
                }
                int currentRawX = (int) getX();
                int currentRawY = (int) getY();
                // The side is chosen by the view's left edge, not its centre: in a 1080 px parent,
                // x = 600 snaps right and x = 500 snaps left.
                int targetRawX = currentRawX > parentWidth / 2 ? rightMargin : leftMargin;
                int targetRawY;
                // y stays put unless it is at or above the top limit or at or below the bottom
                // limit, where it moves to that limit.
                if (currentRawY < bottomMargin) {
                    targetRawY = currentRawY > topMargin ? currentRawY : topMargin;
                } else {
                    targetRawY = bottomMargin;
                }
                // Distances are fixed once; each frame sets position = start - distance * ratio,
                // so ratio 0 is the drop point and 1 is the target.
                int moveX = currentRawX - targetRawX;
                int moveY = currentRawY - targetRawY;
                moveAnimator = ValueAnimator.ofFloat(0, 1);
                moveAnimator.setDuration(400);
                moveAnimator.addUpdateListener(animation -> {
                    float ratio = (float) animation.getAnimatedValue();
                    setX(currentRawX - moveX * ratio);
                    setY(currentRawY - moveY * ratio);
                });
                moveAnimator.start();
                break;
            default:
                break;
        }
        // Consumes every touch event so the rest of the gesture keeps coming to this view.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Assumes the parent is a View; these sizes feed the clamp and the snap targets.
        parentWidth = ((View) getParent()).getWidth();
        parentHeight = ((View) getParent()).getHeight();
    }

    public void setClickListener(ClickCallback listener) {
        this.clickListener = listener;
    }

    public CustomMoveImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMoveImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
