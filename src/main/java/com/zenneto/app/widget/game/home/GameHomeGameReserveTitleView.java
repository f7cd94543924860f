/*
 * Adds no behavior to AppCompatTextView; its two-argument constructor only lets XML layouts
 * inflate it by this class name.
 */
package com.zenneto.app.widget.game.home;

import android.content.Context;
import android.util.AttributeSet;

public class GameHomeGameReserveTitleView extends androidx.appcompat.widget.AppCompatTextView
{
    public GameHomeGameReserveTitleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

}
