/*
 * Shows InstalledAppManager.letters as a vertical list with one letter per row, and draws the
 * selected letter in its own colour over a rounded indicator. A touch or drag picks the letter
 * under the finger, reports it to the listener, and stops the parent from intercepting while the
 * finger moves. drawY is state shared across methods: onDraw rebuilds it row by row, and
 * onTouchEvent reads its last value as the bottom of the drawn list, so touch handling depends on
 * a completed draw.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenneto.app.R;

import app.common.service.ui.InstalledAppManager;
import app.common.view.drawable.PathShapeDrawable;

public class CustomLetterView extends View {
    public LetterChangeListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int normalColor = 0;
    public int selectedColor = 0;
    public float textSize = 0;
    public float verticalGap = 0;
    public int selectedIndex = 0;
    /**
     * Top of the next row while drawing; after onDraw it marks the bottom of the last row.
     */
    public float drawY = 0;
    public float lineHeight = 0;
    public Drawable indicatorDrawable;

    public CustomLetterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        normalColor = getResources().getColor(R.color.f1);
        selectedColor = getResources().getColor(R.color.S);
        indicatorDrawable = new PathShapeDrawable()
                .setBackgroundColor(getResources().getColor(R.color.q0))
                .setRounded(true);
        textSize = getResources().getDimension(R.dimen.N0);
        verticalGap = getResources().getDimension(R.dimen.h0);
        paint.setTextSize(textSize);
        // Row pitch, which the touch mapping also uses to turn a y position into a row.
        lineHeight = paint.getTextSize() + verticalGap;
    }

    private void drawLetters(Canvas canvas, int start, int end){
        paint.setColor(normalColor);
        for(int i = start; i < end; i++){
            String text = InstalledAppManager.letters.get(i);
            // Baseline is drawY - ascent + descent; because ascent is negative, the glyph sits
            // inside the row that starts at drawY.
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, drawY - paint.ascent() + paint.descent(), paint);
            drawY += lineHeight;
        }
    }

    private void drawSelectedLetter(Canvas canvas, int selectedIndex){
        // With a negative index nothing is highlighted, and onDraw's last drawLetters call then
        // draws every row from 0.
        if(selectedIndex < 0) return;

        int mid = getWidth() / 2;
        // Approximates the glyph bottom of the selected row, then centres a square indicator of
        // the view's width on it. Example: padding 0, index 2, lineHeight 30, text 20, descent 4
        // give 60 + 20 - 3 = 77; width 20 gives bounds 67 to 87.
        float textBottom = getPaddingTop() + this.selectedIndex * lineHeight + paint.getTextSize() - paint.descent() * 3.0F / 4.0F;
        if(indicatorDrawable != null) {
            indicatorDrawable.setBounds(0, (int)(textBottom - getWidth() / 2), getWidth(), (int)(textBottom + getWidth() / 2));
            indicatorDrawable.draw(canvas);
        }
        paint.setColor(selectedColor);
        String text = InstalledAppManager.letters.get(selectedIndex);
        canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, drawY - paint.ascent() + paint.descent(), paint);
        // Advances by the same pitch as lineHeight, so the rows below stay aligned.
        drawY += paint.getTextSize() + verticalGap;
    }

    public void selectLetter(String letter){
        // Matches case-insensitively and takes the first hit; when nothing matches, the selection
        // is kept and no redraw is requested.
        for(int i = 0; i < InstalledAppManager.letterCount; i++){
            if(InstalledAppManager.letters.get(i).equalsIgnoreCase(letter)){
                selectedIndex = i;
                invalidate();
                break;
            }
        }
    }

    public void setOnLetterChangeListener(LetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        drawY = getPaddingTop();
        drawLetters(canvas, 0, selectedIndex);
        drawSelectedLetter(canvas, selectedIndex);
        drawLetters(canvas, selectedIndex + 1, InstalledAppManager.letters.size());
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Touches below the last drawn letter are left to the default handling
        if(y > drawY){
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.onTouchEvent(event);
        }
        // Example: padding 10, pitch 30 and y = 75 give row 2; an index outside the list leaves
        // the selection unchanged.
        int index = (int) ((y - getPaddingTop()) / (paint.getTextSize() + verticalGap));
        if (index >= 0 && index <= InstalledAppManager.letters.size() - 1){
            selectedIndex = index;
            if (listener != null){
                // The listener fires on every in-range event, including repeated moves over the
                // same letter.
                listener.onLetterChanged(InstalledAppManager.letters.get(selectedIndex));
            }
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move keep the parent from stealing the drag; up and cancel release it
                // and return false.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
        }
        return true;
    }

    public interface LetterChangeListener{
        void onLetterChanged(String letter);
    }
}
