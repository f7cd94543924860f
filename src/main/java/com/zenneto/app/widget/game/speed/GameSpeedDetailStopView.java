/*
 * A text view that sets its left compound drawable's bounds so the drawable and the first text
 * line sit centered together across the width, then runs the normal text drawing.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class GameSpeedDetailStopView extends AppCompatTextView {

   public GameSpeedDetailStopView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public void onDraw(Canvas canvas) {
      Drawable drawable = getCompoundDrawables()[0];
      // When the drawable or a laid-out line is missing, super.onDraw is not called and nothing is
      // drawn.
      if (drawable != null && getLayout() != null && getLayout().getLineCount() > 0) {
         canvas.save();
         // center the left drawable together with the first text line
         int left = (int) (((float) getWidth() - getLayout().getLineWidth(0) - (float) drawable.getIntrinsicWidth() - (float) getCompoundDrawablePadding()) / 2F);
         drawable.setBounds(left, 0, drawable.getIntrinsicWidth() + left, 0 + drawable.getIntrinsicHeight());
         super.onDraw(canvas);
      }

   }
}
