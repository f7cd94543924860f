/*
 * Login platform item whose top compound drawable size is fixed at 53 by 53 through overrides, and
 * whose compound drawables are re-tinted through FormValidator after every drawable-state refresh,
 * on top of the state the superclass has just applied.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.format.FormValidator;
import app.ui.drawable2.CompoundDrawableTextView;

public class LoginPublicPlatformItemView extends CompoundDrawableTextView {
    @Override
    public int getTopDrawableWidth() {
        return 53;
    }

    @Override
    public int getTopDrawableHeight() {
        return 53;
    }

    public LoginPublicPlatformItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        FormValidator.tintCompoundDrawable(this, 1);
    }
}
