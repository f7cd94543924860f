/*
 * Spins the image endlessly, one full turn per second, and swaps its drawable when
 * control-callback events arrive. The animator is created and started in the constructor, so the
 * view spins from inflation until a callback pauses it. onStop restarts the spin; onStart and
 * onReset each pause it at zero rotation with a different drawable. Window detach records whether
 * the spin was actively running and cancels it, and the next attach restarts it only if that flag
 * was set.
 */
package com.zenneto.app.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import app.callback.ControlCallback;

import com.zenneto.app.R;

public class ActivateImageView extends AppCompatImageView implements ControlCallback {
    public ObjectAnimator animator;
    private boolean resumeOnAttach;

    public ActivateImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //旋转动画
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        // INFINITE with RESTART jumps from 360 back to 0 each cycle, and the jump is invisible
        // because both angles give the same orientation.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animator.setInterpolator(linearInterpolator);
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    public void onStart() {
        setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.I3, null));
        // Rotation is reset before pausing so the drawable is left upright rather than frozen
        // mid-turn.
        setRotation(0);
        animator.pause();
    }

    @Override
    public void onStop() {
        setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.K3, null));
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is cleared as soon as it is used, so a later attach without a detach in between
        // does not restart the animator again.
        if (resumeOnAttach) {
            resumeOnAttach = false;
            animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
        // A paused animator still reports isStarted, so the isPaused check keeps a paused spinner
        // paused after reattach; this must be read before cancel, which clears the started state.
        resumeOnAttach = animator.isStarted() && !animator.isPaused();
        animator.cancel();
    }

    /**
     * view重置
     */
    @Override
    public void onReset() {
        setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.J3, null));
        setRotation(0);
        animator.pause();
    }
}
