/*
 * A tab text view that re-tints its compound drawables on every drawable-state refresh and reports
 * a fixed 50 by 50 size for its top drawable.
 */
package app.common.service.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.drawable2.HighlightTextView;
import app.format.FormValidator;

public class BottomNavTabView extends HighlightTextView {
    public BottomNavTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // Runs after the base refresh so the tint reflects the state just applied, such as
        // selection.
        FormValidator.tintCompoundDrawable(this, 1);
    }

    @Override
    public int getTopDrawableHeight() {
        return 50;
    }

    @Override
    public int getTopDrawableWidth() {
        return 50;
    }
}
