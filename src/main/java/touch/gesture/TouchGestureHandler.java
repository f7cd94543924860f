/*
 * Turns raw touch events into drag, fling and scale callbacks on a GestureCallback.
 * handleTouchEvent feeds each event first to a ScaleGestureDetector, which reports pinch factors
 * through onScale, and then to handlePointerEvent, which follows a single active pointer. A down
 * event records the start point and obtains a VelocityTracker; moves become onDrag deltas once the
 * finger has travelled the touch slop; an up event may end in onFling if the tracked speed reaches
 * the system minimum. The last focus point, active pointer and dragging flag carry over between
 * calls, so events must arrive in their natural stream order.
 */
package touch.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureHandler {
    public static final int INVALID_POINTER_ID = -1;
    /**
     * Id of the pointer being followed; -1 means none, as set after up or cancel.
     */
    public int activePointerId = -1;
    /**
     * Index of the active pointer in the most recent event, recomputed at the end of every
     * handlePointerEvent call.
     */
    public int activePointerIndex = 0;
    public boolean dragging;
    public float lastFocusX;
    public float lastFocusY;
    public GestureCallback listener;
    /**
     * Both thresholds come from ViewConfiguration, so they are in device-scaled pixels (per second
     * for the velocity).
     */
    public final float minFlingVelocity;
    public final ScaleGestureDetector scaleDetector;
    public final float touchSlop;
    public VelocityTracker velocityTracker;

    public TouchGestureHandler(Context context, GestureCallback listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = (float) configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float) configuration.getScaledTouchSlop();
        this.listener = listener;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A NaN or infinite factor is dropped and not forwarded to the listener, so
                // callers only ever see finite scale values.
                float scale = detector.getScaleFactor();
                if (Float.isNaN(scale) || Float.isInfinite(scale)) {
                    return false;
                }
                TouchGestureHandler.this.listener.onScale(scale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * If the stored index is not valid for this event and getX throws, this falls back to the
     * first pointer's x.
     */
    private float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    private float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return this.dragging;
    }

    /**
     * The scale detector sees the event before pointer handling so pinch state is current; an
     * IllegalArgumentException from either step is swallowed and the event is still reported as
     * handled.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        try {
            this.scaleDetector.onTouchEvent(event);
            return handlePointerEvent(event);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    private boolean handlePointerEvent(MotionEvent event) {
        int action = event.getAction();
        int actionMasked = action & MotionEvent.ACTION_MASK;
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    if (actionMasked != MotionEvent.ACTION_CANCEL) {
                        if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                            int pointerIndex = event.getActionIndex();
                            if (event.getPointerId(pointerIndex) == this.activePointerId) {
                                // With two pointers, lifting index 0 hands tracking to index 1 and
                                // lifting any other index hands it to index 0; the last focus is
                                // moved to the new pointer so the next move does not produce a
                                // jump.
                                int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                                this.activePointerId = event.getPointerId(newPointerIndex);
                                this.lastFocusX = event.getX(newPointerIndex);
                                this.lastFocusY = event.getY(newPointerIndex);
                            }
                        }
                    } else {
                        // Cancel clears the pointer and frees the tracker but does not reset
                        // dragging; the next down event does that.
                        this.activePointerId = -1;
                        VelocityTracker velocityTracker = this.velocityTracker;
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            this.velocityTracker = null;
                        }
                    }
                } else {
                    float x = getActiveX(event);
                    float y = getActiveY(event);
                    float dx = x - this.lastFocusX;
                    float dy = y - this.lastFocusY;
                    if (!this.dragging) {
                        // Distance from the last focus is compared with the slop; for example dx 3
                        // and dy 4 give 5, which stays below a slop of 8, so no drag starts yet.
                        this.dragging = Math.sqrt((double) ((dx * dx) + (dy * dy))) >= ((double) this.touchSlop);
                    }
                    if (this.dragging) {
                        this.listener.onDrag(dx, dy);
                        // The last focus only advances while dragging, so small moves before the
                        // slop is crossed add up from the down position rather than being lost.
                        this.lastFocusX = x;
                        this.lastFocusY = y;
                        VelocityTracker tracker = this.velocityTracker;
                        if (tracker != null) {
                            tracker.addMovement(event);
                        }
                    }
                }
            } else {
                this.activePointerId = -1;
                if (this.dragging && this.velocityTracker != null) {
                    this.lastFocusX = getActiveX(event);
                    this.lastFocusY = getActiveY(event);
                    this.velocityTracker.addMovement(event);
                    // 1000 sets the unit to pixels per second, matching the scale of
                    // minFlingVelocity.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float vX = this.velocityTracker.getXVelocity();
                    float vY = this.velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= this.minFlingVelocity) {
                        // Velocities are passed negated, so a finger moving right gives a negative
                        // vX to the listener.
                        this.listener.onFling(this.lastFocusX, this.lastFocusY, -vX, -vY);
                    }
                }
                // The tracker is recycled on every up, whether or not a fling fired, and a new one
                // is obtained on the next down.
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                    this.velocityTracker = null;
                }
            }
        } else {
            // A new gesture always starts with the first pointer and resets dragging so the slop
            // test applies again.
            this.activePointerId = event.getPointerId(0);
            VelocityTracker tracker = VelocityTracker.obtain();
            this.velocityTracker = tracker;
            if (tracker != null) {
                tracker.addMovement(event);
            }
            this.lastFocusX = getActiveX(event);
            this.lastFocusY = getActiveY(event);
            this.dragging = false;
        }
        // With no active pointer the index is looked up for id 0; findPointerIndex returns -1 when
        // that id is absent, which the getActiveX and getActiveY fallbacks then absorb.
        int pointerId = this.activePointerId;
        if (pointerId == -1) {
            pointerId = 0;
        }
        this.activePointerIndex = event.findPointerIndex(pointerId);
        return true;
    }
}
