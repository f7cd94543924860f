/*
 * Paints stars with a RatingStarsDrawable in place of the rating bar's own drawing. onDraw skips
 * super and hands the star count and rating to the drawer, onLayout keeps the drawer sized to the
 * view, and setProgress and touches invalidate so each change repaints.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.ui.drawable.RatingStarsDrawable;

public class CustomRatingBar extends AppCompatRatingBar {

    public RatingStarsDrawable starDrawer;


    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starDrawer = new RatingStarsDrawable();
        // Padding is read only here, so later padding changes do not reach the drawer.
        starDrawer.setLayout(getPaddingLeft(),getPaddingTop(),getPaddingRight(),getPaddingBottom());
        setLayerType(LAYER_TYPE_SOFTWARE,null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (starDrawer != null) {
            starDrawer.setStars(getNumStars(), getRating());
            starDrawer.drawStars(canvas);
        }
    }



    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        invalidate();
    }

    @Override
    public void setRating(float rating) {
        super.setRating(rating);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (starDrawer != null) {
            starDrawer.setWidth(getWidth());
            starDrawer.setHeight(getHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result =  super.onTouchEvent(event);
        // Runs after super has turned the touch into a rating, so a drag down to 0.5 or 0 is
        // raised to 1 before the repaint; indicator bars skip this.
        if (!isIndicator()) {
            // A user-set rating never drops below one star.
            if (getRating() <= 1.0F) {
                setRating(1.0F);
            }
            invalidate();
        }
        return result;
    }
}
