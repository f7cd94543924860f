/*
 * Callback that reports a scale factor and its focus point.
 */
package touch.gesture;

public interface OnScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
