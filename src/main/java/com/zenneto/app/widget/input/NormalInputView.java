/*
 * Base edit text for the input fields, which registers itself as its own text watcher only while
 * attached to a window, so subclasses just override the callbacks.
 */
package com.zenneto.app.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class NormalInputView extends AppCompatEditText implements TextWatcher {

    public NormalInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removal on detach, so a view attached again holds one listener, not two.
        addTextChangedListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(this);
    }

    /**
     * Text a subclass last wrote itself; PhoneInputView compares against it to tell its own
     * rewrite apart from user edits.
     */
    public String lastText = "";


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
