/*
 * EditText that registers itself as its own TextWatcher while attached to a window, so subclasses
 * only override the callbacks they need. previousText is a public slot where subclasses keep text
 * they wrote.
 */
package app.ui.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class WatchedEditText extends EditText implements TextWatcher {

    public String previousText         = "";

    public WatchedEditText(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Paired with removal on detach, so a view attached again later is not added twice as a
        // listener.
        addTextChangedListener(this);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(final Editable s) {}
}
