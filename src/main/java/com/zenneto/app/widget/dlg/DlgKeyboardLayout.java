/*
 * A LinearLayout subclass that adds nothing but the two-argument constructor used for inflation
 * from XML.
 */
package com.zenneto.app.widget.dlg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class DlgKeyboardLayout extends LinearLayout {

    public DlgKeyboardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


}
