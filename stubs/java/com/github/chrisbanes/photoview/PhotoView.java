package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stands in for PhotoView: an image view that zooms with a pinch or a double tap (1x to 4x) and pans
 * while zoomed, unless zooming is turned off. A single tap is a click and a long press a long click, as on a plain view.
 */
public class PhotoView extends AppCompatImageView {
    public static final float MIN_SCALE = 1f;
    public static final float MID_SCALE = 2.5f;
    public static final float MAX_SCALE = 4f;

    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public float scale = MIN_SCALE;
    public boolean zoomable = true;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomable) {
                    zoomTo(scale > MIN_SCALE ? MIN_SCALE : MID_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= MIN_SCALE) {
                    return false;
                }
                panBy(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    /**
     * A view that is not zoomable goes back to 1x and ignores pinches and double taps.
     */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            zoomTo(MIN_SCALE, getPivotX(), getPivotY());
        }
    }

    /**
     * Zooms around the given point of the view, keeping the scale between MIN and MAX.
     */
    public void zoomTo(float newScale, float focusX, float focusY) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
        if (scale == MIN_SCALE) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    private void panBy(float dx, float dy) {
        float maxX = getWidth() * (scale - 1) / 2;
        float maxY = getHeight() * (scale - 1) / 2;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps and long presses come from the gesture detector, so the view's own click handling
        // is not used (it would click twice).
        if (zoomable) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        if (scale > MIN_SCALE && getParent() != null) {
            // While zoomed the view keeps the drag, so a pager does not take it for a page swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
