package com.zenneto.lib.views.icon;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

/**
 * Ratio image view that darkens its drawable with a colour filter while pressed, and while the
 * mask state is on. Subclasses that set their own filter turn mRefresh off.
 */
public class RatioColorFilterImageView extends RatioImageView {

    /**
     * Half-transparent black laid over the opaque pixels while masked.
     */
    public static final int MASK_COLOR = 0x80000000;
    /**
     * About 20% black laid over the opaque pixels while pressed.
     */
    public static final int PRESSED_COLOR = 0x33000000;

    public boolean mRefresh = true;
    public boolean isMaskState = false;

    public RatioColorFilterImageView(Context context) {
        super(context);
    }

    public RatioColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsMaskState(boolean isMaskState) {
        this.isMaskState = isMaskState;
        refreshDrawable();
        invalidate();
    }

    public void refreshDrawable() {
        if (getDrawable() == null) return;
        if (isMaskState) {
            getDrawable().setColorFilter(MASK_COLOR, PorterDuff.Mode.SRC_ATOP);
        } else if (isPressed()) {
            getDrawable().setColorFilter(PRESSED_COLOR, PorterDuff.Mode.SRC_ATOP);
        } else {
            getDrawable().clearColorFilter();
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (mRefresh) {
            refreshDrawable();
        }
    }
}
