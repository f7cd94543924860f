/*
 * A ConstraintLayout subclass that only passes context and attributes to its parent constructor.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class GameSpeedItemLayout extends ConstraintLayout {

   public GameSpeedItemLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
