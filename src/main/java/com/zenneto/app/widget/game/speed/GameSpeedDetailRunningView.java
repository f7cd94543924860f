/*
 * Draws a running-state card: a round game icon at the left with a spinner over it, a one-line
 * title and a status line to its right, and two icon buttons at the right edge. onLayout computes
 * every bounds rectangle and text origin and builds the title layout, while onDraw only paints
 * from those fields, so a layout pass must run before the first draw. onTouchEvent keeps the
 * latest touch point and the pressed state. onDraw uses them to tint the button under the finger,
 * and performClick uses them to pick which listener fires. setStatus maps a VPN status code to one
 * of the label strings.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.glide.target.EmptyDrawableTarget;
import app.ui.drawable.SpinnerDrawable2;
import app.common.service.ui.ImageLoader;
import app.util.DisplayHelper;
import app.util.ViewUtils;
import app.ui.layout.TextLayoutBuilder;

import com.bumptech.glide.request.transition.Transition;
import com.ss.android.helper.VPNStatusHelper;

public class GameSpeedDetailRunningView extends View {

   public static final String TAG = GameSpeedDetailRunningView.class.getSimpleName();
   /**
    * Square of mainSize at the left, centered vertically; the icon, the loaded background and the
    * spinner all use it, and the text starts from its right edge.
    */
   public Rect mainBounds;
   /**
    * Null until loadIcon delivers a drawable; while it is null, onDraw paints topIcon in its
    * place.
    */
   public Drawable background;
   public Drawable topIcon;
   public Rect leftButtonBounds;
   public Rect rightButtonBounds;
   public SpannableStringBuilder titleText;
   public Layout titleLayout;
   public float textX;
   public float textY;

   public SpannableStringBuilder statusText;
   public Layout statusLayout;
   public float statusX;
   public float statusY;

   /**
    * Constructed with this view and given mainBounds in onLayout; onDraw draws it after the icon
    * so it sits on top.
    */
   public SpinnerDrawable2 animator;
   public int buttonSize;
   public int spacing;
   public int rightPadding;
   public int smallSpacing;
   public int mainSize;
   public int leftMargin;
   public int gap;

   public Drawable leftIcon;
   public Drawable rightIcon;
   public String[] labels;

   /**
    * Only narrows the title width; no bounds use it.
    */
   public int bigMargin;

   public View.OnClickListener leftClickListener;
   public View.OnClickListener rightClickListener;
   /**
    * Both default to false, so performClick ignores a button until its setter enables it, even
    * when a listener is set.
    */
   public boolean leftClickable;
   public boolean rightClickable;

   /**
    * Latest touch point, which onDraw uses to decide which button gets the press tint; reset to
    * 0,0 on cancel and on clicks outside the buttons.
    */
   public int touchX;
   public int touchY;
   /**
    * Overwritten on every touch event, not only on down, so performClick tests the most recent
    * point.
    */
   public int downX;
   public int downY;

   public GameSpeedDetailRunningView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      mainBounds = new Rect();
      background = null;
      topIcon = getResources().getDrawable(com.zenneto.app.R.mipmap.new__4);
      leftButtonBounds = new Rect();
      rightButtonBounds = new Rect();
      titleText = new SpannableStringBuilder();
      statusText = new SpannableStringBuilder();
      animator = new SpinnerDrawable2(this);
      mainSize = DisplayHelper.getInstance().dpToPxCached(38f);
      leftMargin = DisplayHelper.getInstance().dpToPxCached(7f);
      gap = DisplayHelper.getInstance().dpToPxCached(7f);

      buttonSize = DisplayHelper.getInstance().dpToPxCached(27f);
      spacing = DisplayHelper.getInstance().dpToPxCached(20f);
      rightPadding = DisplayHelper.getInstance().dpToPxCached(13f);
      smallSpacing = DisplayHelper.getInstance().dpToPxCached(6f);
      leftIcon = getResources().getDrawable(com.zenneto.app.R.drawable.l5);
      rightIcon = getResources().getDrawable(com.zenneto.app.R.drawable.j5);
      bigMargin = DisplayHelper.getInstance().dpToPxCached(40f);
      // The title starts as a resource string until setTitle replaces it.
      titleText.append(getResources().getString(com.zenneto.app.R.string.volatile__2));
      // Built once around the statusText object with the full screen width; setStatusText edits
      // that object in place and only invalidates.
      statusLayout = new TextLayoutBuilder()
              .setText(statusText)
              .setTextColor(getResources().getColor(com.zenneto.app.R.color.H))
              .setTextSize(DisplayHelper.getInstance().dpToPxCached(10f))
              .setWidth(getResources().getDisplayMetrics().widthPixels)
              .setUseStaticLayout(false)
              .setBold(true)
              .build();
      // setStatus uses index 0 for idle, 1 for start, 2 for running and 3 for both error and stop.
      labels = new String[]{getResources().getString(com.zenneto.app.R.string.j9), getResources().getString(com.zenneto.app.R.string.k9),
              getResources().getString(com.zenneto.app.R.string.i9), getResources().getString(com.zenneto.app.R.string.l9),
              getResources().getString(com.zenneto.app.R.string.m9)};
   }

   public void startAnimation() {
      if (animator != null) {
         animator.start();
      }
   }

   public void stopAnimation() {
      if (animator != null) {
         animator.stop();
      }
   }


   public void setLeftClickListener(OnClickListener leftClickListener) {
      this.leftClickListener = leftClickListener;
   }

   public void setLeftClickable(boolean leftClickable) {
      this.leftClickable = leftClickable;
   }

   public void setRightClickListener(OnClickListener rightClickListener) {
      this.rightClickListener = rightClickListener;
   }

   public void setRightClickable(boolean rightClickable) {
      this.rightClickable = rightClickable;
   }

   public void setTitle(String title) {
      // Edits titleText in place. The static title layout can't follow the edit, so it is dropped
      // and the next layout builds it again for the new text.
      titleText.replace(0, titleText.length(), title);
      titleLayout = null;
      requestLayout();
      invalidate();
   }

   /**
    * Loads the bitmap through the image loader with circle crop and the default game icon; the
    * callback moves the result into background and repaints. If it arrives before the first
    * layout, mainBounds is still empty, but onDraw sets the bounds again on every frame.
    */
   public void loadIcon(Bitmap bitmap) {
      (new ImageLoader.ImageRequestBuilder()).setContext(ViewUtils.getContext(this.getContext()))
              .setModel(bitmap)
              .useDefaultGameIcon()
              .useCircleCrop()
              .setCallback(new EmptyDrawableTarget<Drawable>() {
                 @Override
                 public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    background = drawable;
                    background.setBounds(mainBounds);
                    invalidate();
                 }
              })
              .into2();
   }

   public void reset() {
   }

   /**
    * Codes not listed leave the current status text as it is.
    */
   public void setStatus(int status) {
      switch (status) {
         case VPNStatusHelper.STATUS_IDE:
            setStatusText(labels[0]);
            break;
         case VPNStatusHelper.STATUS_RUNNING:
            setStatusText(labels[2]);
            break;
         case VPNStatusHelper.STATUS_ERROR:
            setStatusText(labels[3]);
            break;
         case VPNStatusHelper.STATUS_STOP:
            setStatusText(labels[3]);
            break;
         case VPNStatusHelper.STATUS_START:
            setStatusText(labels[1]);
            break;
      }

   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Bounds are set on every frame, so a drawable that arrived before layout or before a size
      // change still fills mainBounds.
      if (background == null) {
         topIcon.setBounds(mainBounds);
         topIcon.draw(canvas);
      } else {
         background.setBounds(mainBounds);
         background.draw(canvas);
      }

      animator.draw(canvas);
      if (leftIcon != null) {
         // dim the button while it is being pressed
         if (isPressed() && leftButtonBounds.contains(touchX, touchY)) {
            leftIcon.setColorFilter(838860800, PorterDuff.Mode.SRC_ATOP);
         } else {
            leftIcon.clearColorFilter();
         }

         leftIcon.setBounds(leftButtonBounds);
         leftIcon.draw(canvas);
      }

      // Same press tint as the left button; the tint follows the finger, so sliding from one
      // button to the other moves it.
      if (rightIcon != null) {
         if (isPressed() && rightButtonBounds.contains(touchX, touchY)) {
            rightIcon.setColorFilter(838860800, PorterDuff.Mode.SRC_ATOP);
         } else {
            rightIcon.clearColorFilter();
         }

         rightIcon.setBounds(rightButtonBounds);
         rightIcon.draw(canvas);
      }

      // titleLayout is created in onLayout, so drawing needs a layout pass first; setTitle
      // requests one after clearing it. Each block translates to its text origin and restores, so
      // the next block starts again from the view origin.
      canvas.save();
      canvas.translate(textX, textY);
      titleLayout.draw(canvas);
      canvas.restore();
      canvas.save();
      canvas.translate(statusX, statusY);
      statusLayout.draw(canvas);
      canvas.restore();

   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      // Example at density 2, width 720 and height 120: mainBounds is 14,22 to 90,98, the right
      // button is 640,33 to 694,87, and the left button is 546,33 to 600,87, leaving a 40 px gap.
      int x = leftMargin;
      int y = (getHeight() - mainSize) / 2;
      mainBounds.set(x, y, x + mainSize, y + mainSize);
      animator.setBounds(mainBounds);
      x = getWidth() - rightPadding - buttonSize;
      y = (getHeight() - buttonSize) / 2;
      rightButtonBounds.set(x, y, x + buttonSize, y + buttonSize);
      x = rightButtonBounds.left - spacing - buttonSize;
      y = rightButtonBounds.top;
      leftButtonBounds.set(x, y, x + buttonSize, y + buttonSize);
      x = mainBounds.right;
      // Title and status share one left edge, smallSpacing past the icon.
      textX = x + smallSpacing;
      statusX = x + smallSpacing;
      // Built on the first layout and after each setTitle only, so width changes alone do not
      // resize it. Example at density 2 and width 720: mainBounds.right is 90, the left button's
      // left edge is 546, so the width is 546-80-12-90 = 364.
      if (titleLayout == null) {
         titleLayout = new TextLayoutBuilder()
                 .setText(titleText)
                 .setTextColor(-1)
                 .setTextSize(DisplayHelper.getInstance().dpToPxCached(13f))
                 .setWidth(leftButtonBounds.left - bigMargin - DisplayHelper.getInstance().dpToPxCached(6f) - mainBounds.right)
                 .setUseStaticLayout(true)
                 .setMaxLines(1)
                 .setBold(true).setEllipsize(true)
                 .build();
      }

      // Centers title, gap and status as one block. The sum uses int arithmetic, so odd remainders
      // are dropped. Example: height 120, title 36, status 28 and gap 14 give textY 21 and statusY
      // 71.
      textY = (getHeight() - titleLayout.getHeight() - statusLayout.getHeight() - gap) / 2;
      statusY = textY + (float) titleLayout.getHeight() + (float) gap;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // The default handling runs first, and its result is returned unchanged.
      boolean handled = super.onTouchEvent(event);
      int action = event.getAction();
      touchX = (int) event.getX();
      touchY = (int) event.getY();
      downX = touchX;
      downY = touchY;
      switch (action) {
         // Up falls into move's break.
         case MotionEvent.ACTION_DOWN:
            this.setPressed(true);
            break;
         case MotionEvent.ACTION_UP:
            this.setPressed(false);
         case MotionEvent.ACTION_MOVE:
            break;
         case MotionEvent.ACTION_CANCEL:
            // Moves the point away from where the finger was, so onDraw stops tinting the button
            // that was under it.
            touchX = touchY = 0;
            break;
      }

      // Repaints on every event so the press tint follows the finger.
      this.invalidate();
      return handled;
   }

   @Override
   public boolean performClick() {
      // The left button is tested first. A hit on an enabled button returns true even with no
      // listener, so the view's own click listener does not fire. A hit on a disabled button falls
      // through to the next check.
      if (leftButtonBounds.contains(downX, downY) && leftClickable) {
         if (leftClickListener != null) {
            leftClickListener.onClick(this);
         }

         return true;
      } else if (rightButtonBounds.contains(downX, downY) && rightClickable) {
         if (rightClickListener != null) {
            rightClickListener.onClick(this);
         }

         return true;
      } else {
         // Outside both enabled buttons, the touch point is cleared and the ordinary View click
         // handling runs.
         touchX = touchY = 0;
         return super.performClick();
      }
   }

   /**
    * Requests no layout, so statusY stays where the last layout put it.
    */
   public void setStatusText(String text) {
      statusText.replace(0, statusText.length(), text);
      invalidate();
   }
}
