/*
 * Waits for the shake prompt's first global layout and unregisters itself so it runs only once. It
 * then installs a TouchListener on the click layer using the prompt's measured height, passing
 * along the 100 dp box size and the owning FeedSplashAd.
 */
package com.bravonor.adsdk.loader;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FeedSplashAd outer;
    public final int width;
    public final RelativeLayout shakeLayout;
    public final int height;
    public final RelativeLayout touchTarget;

    public LayoutListener(FeedSplashAd outer, RelativeLayout textView, RelativeLayout clickLayout, int width, int height) {
        this.outer = outer;
        this.shakeLayout = textView;
        this.touchTarget = clickLayout;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onGlobalLayout() {
        shakeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int shakeHeight = shakeLayout.getMeasuredHeight();
        touchTarget.setOnTouchListener(new TouchListener(this, shakeHeight));
    }
}
