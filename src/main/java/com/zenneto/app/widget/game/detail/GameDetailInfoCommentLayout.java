/*
 * Rounded constraint layout that keeps a drawable given to setBackgroundDrawable in its own field
 * instead of handing it to the view, then paints it inside the padding in onBeforeContent.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zenneto.lib.widget.custom.CustomRoundedConstraintLayout;

public class GameDetailInfoCommentLayout extends CustomRoundedConstraintLayout {
  public Drawable background;

  public GameDetailInfoCommentLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Turns off the ViewGroup default of skipping its own drawing, which the background painting
    // needs.
    setWillNotDraw(false);
  }

  @Override
  public void setBackgroundDrawable(Drawable drawable) {
    this.background = drawable;
  }

  @Override
  public void onBeforeContent(Canvas canvas) {
    Drawable background = this.background;
    if (background != null) {
      // Bounds are set on each draw, so size and padding changes are picked up without a layout
      // hook.
      background.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
      this.background.draw(canvas);
    }
  }
}
