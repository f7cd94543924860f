/*
 * An image view that shows a LoadingDrawable and starts or stops it as the view's visibility
 * changes. Both constructors install the drawable through init. setVisibility runs the drawable
 * only when the new value is VISIBLE, and detaching from the window stops it.
 */
package com.zenneto.app.widget.icon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.drawable.LoadingDrawable;

/**
 * 加载图标
 */
public class LoadingView extends AppCompatImageView {

    public LoadingDrawable loadingDrawable;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        loadingDrawable = new LoadingDrawable();
        setImageDrawable(loadingDrawable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation when the view leaves the window, even if it is still marked visible.
        loadingDrawable.setRunning(false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Both INVISIBLE and GONE stop the drawable.
        loadingDrawable.setRunning(visibility == VISIBLE);
    }

}
