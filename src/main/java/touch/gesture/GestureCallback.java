package touch.gesture;

/**
 * Receives what TouchGestureHandler reads from the touch stream: pinch steps, drags and flings.
 */
public interface GestureCallback {

    /**
     * One pinch step; the focus point is the pinch centre.
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * Movement since the last drag event, in pixels.
     */
    void onDrag(float dx, float dy);

    /**
     * A fling from the last focus point, with the velocity in pixels per second, negated.
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);
}
