package com.zenneto.lib.views.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view whose text takes the reversed colour (each RGB channel inverted, alpha kept) while
 * pressed, and its own colours again when released.
 */
public class ReverseTextColorView extends TextView {

    public ColorStateList normalTextColors;
    public boolean reversed = false;

    public ReverseTextColorView(Context context) {
        super(context);
    }

    public ReverseTextColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For example 0xFF333333 gives 0xFFCCCCCC.
     */
    public static int reverseColor(int color) {
        return (color & 0xFF000000) | (~color & 0x00FFFFFF);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        boolean pressed = isPressed();
        if (pressed == reversed) {
            return;
        }
        reversed = pressed;
        if (pressed) {
            normalTextColors = getTextColors();
            setTextColor(reverseColor(getCurrentTextColor()));
        } else if (normalTextColors != null) {
            setTextColor(normalTextColors);
        }
    }
}
