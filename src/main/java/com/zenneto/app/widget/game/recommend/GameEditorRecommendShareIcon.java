/*
 * Text view whose compound top drawable has a fixed size, and which reapplies a tint to its
 * drawables whenever its drawable state refreshes.
 */
package com.zenneto.app.widget.game.recommend;

import android.content.Context;
import android.util.AttributeSet;

import app.util.ViewHelper;
import app.ui.drawable2.CompoundDrawableTextView;

/**
 * iconview
 */

public class GameEditorRecommendShareIcon extends CompoundDrawableTextView {

    public GameEditorRecommendShareIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // Runs after super, so the tint is applied again on top of every state change.
        ViewHelper.setCompoundDrawableTint(this, 1, 0x32000000);
    }

    @Override
    public int getTopDrawableWidth() {
        return 53;
    }

    @Override
    public int getTopDrawableHeight() {
        return 53;
    }

}
