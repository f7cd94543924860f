/*
 * Re-applies a tint to the compound drawables every time the drawable state refreshes, using the
 * color from getDrawableTintColor.
 */
package app.ui.drawable2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.util.ViewHelper;

public class HighlightTextView extends CompoundDrawableTextView {

    public HighlightTextView(final Context context, @Nullable final AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState()
    {
        super.refreshDrawableState();
        ViewHelper.setCompoundDrawableTint(this, 1, getDrawableTintColor());
    }

    /**
     * Fixed value unless a subclass overrides it.
     */
    public int getDrawableTintColor()
    {
        return 0x32000000;
    }
}
