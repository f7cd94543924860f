/*
 * Text view that adds no behavior beyond the inflation constructor; it only gives layouts a
 * distinct type.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GameSpeedTellUsSuccessChannelView extends AppCompatTextView {

    public GameSpeedTellUsSuccessChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
