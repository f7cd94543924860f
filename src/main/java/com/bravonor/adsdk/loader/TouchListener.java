/*
 * Decides, on each press, whether the full-screen click layer swallows the touch or lets it reach
 * the ad beneath. The allowed box is centred on the screen width and starts shakeHeight above the
 * container's bottom.
 */
package com.bravonor.adsdk.loader;

import android.view.MotionEvent;
import android.view.View;

import com.bravonor.adsdk.global.GlobalConstants;

public class TouchListener implements View.OnTouchListener {
    public final LayoutListener layoutListener;
    public final int shakeHeight;

    public TouchListener(LayoutListener layoutListener, int shakeHeight) {
        this.layoutListener = layoutListener;
        this.shakeHeight = shakeHeight;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            float x = (int) motionEvent.getX();
            float y = (int) motionEvent.getY();
            int parentHeight = layoutListener.outer.parentView.getMeasuredHeight();
            int adCenterX = GlobalConstants.Width / 2;
            int adCenterY = parentHeight;
            // For example, a 1080 px screen with a 300 px box accepts x from 390 to 690. A 1920 px
            // container with shakeHeight 400 and box height 300 accepts y from 1520 to 1820.
            if (x >= adCenterX - layoutListener.width / 2 && x <= adCenterX + layoutListener.width / 2 && y >= adCenterY - shakeHeight && y <= adCenterY - shakeHeight + layoutListener.height) {
                layoutListener.touchTarget.setClickable(false);
            } else {
                layoutListener.touchTarget.setClickable(true);
            }
        }
        // Returning false leaves the touch to the layer's clickable flag, which was just set
        // above.
        return false;
    }

}
