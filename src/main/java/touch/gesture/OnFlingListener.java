/*
 * Callback that receives a fling's two motion events and its velocities.
 */
package touch.gesture;

import android.view.MotionEvent;

public interface OnFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
