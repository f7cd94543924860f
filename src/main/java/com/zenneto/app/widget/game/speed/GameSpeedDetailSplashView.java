/*
 * Paints four fixed drawables at their intrinsic sizes: one pinned to the top-right corner, one to
 * the bottom-left, and two centered horizontally at 108 dp and 174 dp from the top. onLayout sets
 * every bound and onDraw only draws, in the order corner, bottom, upper, lower, so later images
 * cover earlier ones where they overlap.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayHelper;

import com.zenneto.app.R;

public class GameSpeedDetailSplashView extends View {

   public Drawable bottomImage;
   public Drawable upperImage;
   public Drawable lowerImage;
   public Drawable cornerImage;

   public GameSpeedDetailSplashView(Context context, AttributeSet attrs) {
      super(context, attrs);
      upperImage = getResources().getDrawable(R.drawable.M5);
      lowerImage = getResources().getDrawable(R.drawable.L5);
      cornerImage = getResources().getDrawable(R.drawable.N5);
      bottomImage = getResources().getDrawable(R.drawable.D5);
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (cornerImage != null) {
         cornerImage.draw(canvas);
      }

      if (bottomImage != null) {
         bottomImage.draw(canvas);
      }

      if (upperImage != null) {
         upperImage.draw(canvas);
      }

      if (lowerImage != null) {
         lowerImage.draw(canvas);
      }

   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      if (cornerImage != null) {
         // The right edge is the view width, so the image sits flush in the top-right corner; a
         // view narrower than the image gives a negative left.
         int x = getWidth() - cornerImage.getIntrinsicWidth();
         int width = getWidth();
         int height = cornerImage.getIntrinsicHeight();
         cornerImage.setBounds(x, 0, width, 0 + height);
      }

      if (bottomImage != null) {
         // The image's bottom edge meets the view's bottom, flush with the left side.
         int y = getHeight() - bottomImage.getIntrinsicHeight();
         int width = bottomImage.getIntrinsicWidth();
         int height = getHeight();
         bottomImage.setBounds(0, y, width, height);
      }

      if (upperImage != null) {
         // Example: width 720 and an image 400 wide give left 160 and right 560; integer division
         // drops the half pixel when the difference is odd.
         int x = (getWidth() - upperImage.getIntrinsicWidth()) / 2;
         int y = DisplayHelper.getInstance().dpToPxCached(108.0F);
         int width = upperImage.getIntrinsicWidth();
         int height = upperImage.getIntrinsicHeight();
         upperImage.setBounds(x, y, width + x, height + y);
      }

      if (lowerImage != null) {
         int x = (getWidth() - lowerImage.getIntrinsicWidth()) / 2;
         int y = DisplayHelper.getInstance().dpToPxCached(174.0F);
         int width = lowerImage.getIntrinsicWidth();
         int height = lowerImage.getIntrinsicHeight();
         lowerImage.setBounds(x, y, x + width, y + height);
      }

   }
}
