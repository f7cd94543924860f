/*
 * An AppCompatImageView subclass that adds only the two-argument constructor used when inflating
 * it from XML.
 */
package com.zenneto.app.widget.dlg;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class DlgKeyboardView extends AppCompatImageView {

    public DlgKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


}
