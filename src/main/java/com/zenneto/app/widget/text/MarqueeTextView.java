/*
 * Single-line text view that scrolls overflowing text as a marquee, repeating without limit.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The marquee runs only while the view is selected or focused, so it is selected up front.
        setSelected(true);
        setSingleLine();
        setMarqueeRepeatLimit(-1);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }
}
