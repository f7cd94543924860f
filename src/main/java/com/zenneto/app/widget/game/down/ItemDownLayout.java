/*
 * ConstraintLayout subclass that adds only the inflation constructor; the horizontal game row
 * extends it.
 */
package com.zenneto.app.widget.game.down;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemDownLayout extends ConstraintLayout {

    public ItemDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
