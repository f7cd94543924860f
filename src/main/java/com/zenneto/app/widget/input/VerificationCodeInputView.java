/*
 * A code entry field with a leading icon, a hint, a phone keypad and input capped at six
 * characters, inheriting the watcher wiring of NormalInputView.
 */
package com.zenneto.app.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zenneto.app.R;

public class VerificationCodeInputView extends NormalInputView {
    public VerificationCodeInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setCompoundDrawablesWithIntrinsicBounds(R.drawable.T6, 0, 0, 0);
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        setFilters(filters);
        setInputType(InputType.TYPE_CLASS_PHONE);
        setHint(R.string.B2);
    }
}
