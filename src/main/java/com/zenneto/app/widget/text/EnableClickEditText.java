/*
 * Passes touches to the edit text only while it is enabled. When disabled, it returns false
 * without handling the touch, so the event goes to its parents.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class EnableClickEditText extends AppCompatEditText {

    public EnableClickEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isEnabled() && super.onTouchEvent(event);
    }
}
