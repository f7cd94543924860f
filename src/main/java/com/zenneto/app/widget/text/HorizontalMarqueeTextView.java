/*
 * A text view that always reports itself as focused, so TextView behaviour that depends on focus,
 * such as a marquee, acts as if the view had focus.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class HorizontalMarqueeTextView extends AppCompatTextView {
    public HorizontalMarqueeTextView(@NonNull Context context) {
        super(context);
    }

    public HorizontalMarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalMarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true whatever the real focus state is. Actual focus handling is unchanged.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
