/*
 * Gives a TextView fixed sizes for its four compound drawables. Each call to setCompoundDrawables
 * first passes every drawable through the resize method for its side. That method sets the bounds
 * at origin (0,0), with width and height taken from that side's getters and converted by
 * DisplayHelper.dpToPxCached. Only then are the drawables handed to the TextView. All eight
 * getters return 0 here, so bounds change only when a subclass overrides both getters for a side
 * with positive values.
 */
package app.ui.drawable2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.DisplayHelper;

public abstract class CompoundDrawableTextView extends TextView {

    public CompoundDrawableTextView(final Context context)
    {
        super(context);
    }

    public CompoundDrawableTextView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Resizes only when the drawable is non-null and both sizes are above zero; otherwise the
     * drawable keeps its current bounds. For example, width 24 with height 0 leaves it untouched.
     */
    public void resizeBottomDrawable(final Drawable drawable)
    {
        if (drawable != null && getBottomDrawableWidth() > 0 && getBottomDrawableHeight() > 0) {
            drawable
                    .setBounds(0, 0, DisplayHelper.getInstance()
                                                  .dpToPxCached(getBottomDrawableWidth()), DisplayHelper
                            .getInstance()
                            .dpToPxCached(getBottomDrawableHeight()));
        }
    }

    public void resizeLeftDrawable(final Drawable drawable)
    {
        if (drawable != null && getLeftDrawableWidth() > 0 && getLeftDrawableHeight() > 0) {
            drawable.setBounds(0, 0, DisplayHelper.getInstance()
                                                  .dpToPxCached(getLeftDrawableWidth()), DisplayHelper
                    .getInstance()
                    .dpToPxCached(getLeftDrawableHeight()));
        }
    }

    public void resizeRightDrawable(final Drawable drawable)
    {
        if (drawable != null && getRightDrawableWidth() > 0 && getRightDrawableHeight() > 0) {
            drawable.setBounds(0, 0, DisplayHelper.getInstance()
                                                  .dpToPxCached(getRightDrawableWidth()), DisplayHelper
                    .getInstance()
                    .dpToPxCached(getRightDrawableHeight()));
        }
    }

    /**
     * Resizing has to come before the superclass call, because TextView expects each drawable's
     * bounds to be set already when it stores them.
     */
    @Override
    public void setCompoundDrawables(final Drawable left, final Drawable top, final Drawable right, final Drawable bottom)
    {

        resizeLeftDrawable(left);
        resizeTopDrawable(top);
        resizeRightDrawable(right);
        resizeBottomDrawable(bottom);

        super.setCompoundDrawables(left, top, right, bottom);
    }

    public void resizeTopDrawable(final Drawable drawable)
    {
        if (drawable != null && getTopDrawableWidth() > 0 && getTopDrawableHeight() > 0) {
            drawable.setBounds(0, 0, DisplayHelper.getInstance()
                                                  .dpToPxCached(getTopDrawableWidth()), DisplayHelper
                    .getInstance()
                    .dpToPxCached(getTopDrawableHeight()));
        }
    }

    /**
     * A return of 0 from either getter for a side turns off resizing for that side; subclasses
     * override these per side, in the unit dpToPxCached converts from.
     */
    public int getTopDrawableHeight()
    {
        return 0;
    }

    public int getLeftDrawableHeight()
    {
        return 0;
    }

    public int getTopDrawableWidth()
    {
        return 0;
    }

    public int getLeftDrawableWidth()
    {
        return 0;
    }

    public int getRightDrawableHeight()
    {
        return 0;
    }

    public int getBottomDrawableHeight()
    {
        return 0;
    }

    public int getRightDrawableWidth()
    {
        return 0;
    }

    public int getBottomDrawableWidth()
    {
        return 0;
    }
}
