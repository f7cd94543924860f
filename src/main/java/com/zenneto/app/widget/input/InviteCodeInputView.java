/*
 * An input field preset with a leading icon and a hint, adding no behaviour to NormalInputView.
 */
package com.zenneto.app.widget.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zenneto.app.R;

public class InviteCodeInputView extends NormalInputView {
    public InviteCodeInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.R6, 0, 0, 0);
        setHint(R.string.s2);

    }

}
