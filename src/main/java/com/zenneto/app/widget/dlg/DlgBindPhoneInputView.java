/*
 * Phone input for dialogs, built on PhoneInputView.
 */
package com.zenneto.app.widget.dlg;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zenneto.app.widget.input.PhoneInputView;

public class DlgBindPhoneInputView extends PhoneInputView {
    public DlgBindPhoneInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Zero resource ids clear all four compound drawables, including any the parent
        // constructor applied.
        this.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

    }
}
