package com.zenneto.app.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.drawable.RatingStarsDrawable;
import app.util.DisplayHelper;

/**
 * Five-star rating row of a dialog, in whole stars. A tap or drag sets the rating to the star under
 * the finger, never below one star.
 */
public class DlgRatingBarView extends View {

    public static final int STAR_COUNT = 5;

    public RatingStarsDrawable starDrawer = new RatingStarsDrawable();
    public int rating = STAR_COUNT;

    public DlgRatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starDrawer.setLayout(DisplayHelper.getInstance().dpToPxCached(10f), getPaddingTop(), getPaddingLeft(), getPaddingBottom());
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = Math.max(1, Math.min(rating, STAR_COUNT));
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        starDrawer.setWidth(getWidth());
        starDrawer.setHeight(getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        starDrawer.setStars(STAR_COUNT, rating);
        starDrawer.drawStars(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() <= 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Each star owns an equal share of the width, spacing included.
            setRating((int) (event.getX() * STAR_COUNT / getWidth()) + 1);
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }
}
