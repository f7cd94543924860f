/*
 * A text view that only passes its constructor arguments to AppCompatTextView and adds no
 * behaviour.
 */
package com.zenneto.app.widget.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class VerificationCodeTimeView extends AppCompatTextView {
    public VerificationCodeTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
