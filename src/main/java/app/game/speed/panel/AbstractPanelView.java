/*
 * Base overlay view that fills itself with a colour each subclass supplies and takes focus once
 * attached so it gets the back key. It removes itself from its parent when the back key arrives or
 * a touch gesture ends. Subclasses override init, dismiss or onBackPressed to add behaviour.
 */
package app.game.speed.panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.util.DisplayHelper;
import app.util.StatusBarUtils;
import app.util.ViewUtils;

public abstract class AbstractPanelView extends View {

    public Bitmap cachedBitmap;

    public Drawable background;

    public int statusBarHeight;

    public AbstractPanelView(Context context) {
        super(context);
        init(context);
    }

    public int dpToPx(float dp) {
        return DisplayHelper.getInstance().dpToPxCached(dp);
    }

    /**
     * Runs from the constructor, so a subclass's getPanelColor() and init() execute before that
     * subclass's constructor body and must not rely on values set there.
     */
    public void init(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = StatusBarUtils.getInstance().statusBarHeight;
        }

        background = new ColorDrawable(getPanelColor());

        // Width and height are still 0 here, so these bounds stay empty until something resets
        // them before drawing.
        background.setBounds(0, 0, getWidth(), getHeight());
    }

    public void dismiss() {
        removeFromParent();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ViewUtils.isActivityFinishing(getContext())) {
            setOnClickListener(null);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and the up event of the back key are consumed, so onBackPressed runs for
        // each one.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            onBackPressed();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps every touch from views beneath; the panel leaves when any gesture
        // ends or is cancelled, wherever it happened.
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
            dismiss();
        }
        return true;
    }

    public void removeFromParent() {
        try {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        } catch (Exception e) {
        }
    }

    public void onBackPressed() {
        removeFromParent();
    }

    public abstract int getPanelColor();
}
