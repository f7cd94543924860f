/*
 * Draws an animated arc spinner beside the text, with the spinner and the first text line centred
 * together as one group; while the spinner is not animating, the text is centred alone. onLayout
 * places the spinner's bounds from the first line's width, and onDraw draws the spinner and then
 * shifts the canvas by a cached offset before TextView draws its text. The spinner animates only
 * while the view is visible and not loading, and that animating flag also decides whether onDraw
 * draws it at all.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenneto.app.R;

import app.ui.drawable.ArcLoadingDrawable;
import app.util.DisplayHelper;

public class BottomLoadingView extends TextView {
    public int spinnerSize = 0;
    public ArcLoadingDrawable spinner = null;
    public boolean loading = false;
    public int spacing = 0;
    /**
     * Cached text translation in pixels; a zero component is recomputed on the next draw, and
     * setText zeroes x so a new line width is measured.
     */
    public PointF offset = null;

    public BottomLoadingView(Context context) {
        super(context);
        initSpinner();
    }

    public BottomLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSpinner();
    }

    private void initSpinner(){
        spinnerSize = DisplayHelper.getInstance().dpToPxCached(25.0F);
        spacing = DisplayHelper.getInstance().dpToPxCached(10.0F);
        spinner = new ArcLoadingDrawable();
        // The callback routes the drawable's frame invalidations into invalidateDrawable below.
        spinner.setCallback(this);
        spinner.setSize(spinnerSize);
        spinner.setAnimating(true);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        super.invalidateDrawable(drawable);
        // TextView only redraws for drawables it owns, such as compound drawables, so the whole
        // view is invalidated to show each new spinner frame.
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(spinner != null){
            spinner.setAnimating(true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(spinner != null){
            spinner.setAnimating(false);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        boolean canDrawSpinner = false;
        if(spinner != null && spinner.isAnimating()){
            canDrawSpinner = true;
            spinner.draw(canvas);
        }
        if(getLayout() != null){
            canvas.save();
            if(offset == null){
                offset = new PointF();
            }
            // The text is shifted right of the spinner while it is shown, otherwise centred
            if(offset.x == 0){
                offset.x = canDrawSpinner ? spinner.getBounds().right + spacing : (getWidth() - getLayout().getLineWidth(0)) / 2;
            }
            if(offset.y == 0){
                offset.y = (getHeight() - getLayout().getHeight()) / 2;
            }
            canvas.translate(offset.x, offset.y);
            super.onDraw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(spinner != null){
            int spinnerLeft = (int) ((getWidth() - getLayout().getLineWidth(0) - spinnerSize - spacing) / 2);
            int spinnerTop = (getHeight() - spinnerSize) / 2;
            spinner.setBounds(spinnerLeft, spinnerTop, spinnerLeft + spinnerSize,spinnerTop + spinnerSize);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor calls setText before this class's fields are set, so offset can
        // still be null here.
        if(offset != null){
            offset.x = 0;
        }
        super.setText(text, type);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(spinner != null){
            // Hiding the view, or being in the loading state, stops the animation, and onDraw then
            // skips the spinner entirely.
            spinner.setAnimating(visibility == View.VISIBLE && !loading);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // The view is clickable only while loading.
        setClickable(loading);
        if(this.loading){
            // setText with a resource id reaches the setText override above, so the horizontal
            // offset is re-measured for the new string.
            setText(R.string.P9);
        }else{
            setText(R.string.O9);
        }
        if(spinner != null){
            spinner.setAnimating(getVisibility() == View.VISIBLE && !this.loading);
        }
    }
}
