/*
 * A single-line text view whose marquee scrolls repeatedly as soon as it is built. It selects
 * itself in the constructor, since TextView runs the marquee only while the view is selected or
 * focused.
 */
package app.ui.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView2 extends TextView {
    public MarqueeTextView2(Context context, AttributeSet attrs){
        super(context, attrs);
        setSelected(true);
        setSingleLine();
        setMarqueeRepeatLimit(Integer.MAX_VALUE);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }
}
