/*
 * A plain AppCompatTextView whose two setters take values but have empty bodies, so they change
 * nothing.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class GameNameTextView extends AppCompatTextView {
    public GameNameTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextSizeScale(float scale) {
    }

    public void setFakeBoldEnabled(boolean enabled) {
    }
}
