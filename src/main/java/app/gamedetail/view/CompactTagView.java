/*
 * A compound-drawable text view whose overrides report 20 by 20 as the size of its left drawable,
 * whatever the drawable's own size.
 */
package app.gamedetail.view;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.drawable2.CompoundDrawableTextView;

public class CompactTagView extends CompoundDrawableTextView {
    public CompactTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLeftDrawableHeight() {
        return 20;
    }

    @Override
    public int getLeftDrawableWidth() {
        return 20;
    }
}
