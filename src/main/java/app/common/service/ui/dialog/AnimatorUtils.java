package app.common.service.ui.dialog;

import android.animation.ValueAnimator;

/**
 * Animator Utils
 */
public class AnimatorUtils {
    /**
     * Cancels the animator if it is not null.
     *
     * @param animator Animator
     */
    public static void cancelAnimator(ValueAnimator animator) {
        // Null-tolerant so callers can cancel an animator that was never created.
        if (animator != null) {
            animator.cancel();
        }
    }
}
