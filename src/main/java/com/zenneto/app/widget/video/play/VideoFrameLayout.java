/*
 * Pins its vertical scroll to the top while a StateCallback session is active. onStart remembers
 * the scroll offset and locks it, and the scrollTo override forces y to 0 while locked. onStop
 * unlocks and returns to the remembered offset.
 */
package com.zenneto.app.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.state.StateCallback;

public class VideoFrameLayout extends FrameLayout implements StateCallback {
    public int savedScrollY;
    public boolean scrollLocked;

    public VideoFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onStart() {
        savedScrollY = getScrollY();
        scrollLocked = true;
        scrollTo(0, 0);
    }

    @Override
    public void onStop() {
        // The lock is cleared before scrolling, otherwise the override would turn the restore into
        // a scroll to 0.
        scrollLocked = false;
        scrollTo(0, savedScrollY);
        savedScrollY = 0;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Only y is clamped; x passes through, and scrollBy reaches here too because View routes
        // it through scrollTo.
        super.scrollTo(x, scrollLocked ? 0 : y);
    }

    @Override
    public void onStateChanged(boolean appVisibility) {

    }
}
