/*
 * Draws an arrow drawable, vertically centered near the right edge, beneath the normal text.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenneto.app.R;

public class GameSpeedNoticeTextView extends AppCompatTextView {
    public Drawable arrowDrawable;
    public GameSpeedNoticeTextView(Context context, AttributeSet attrs) {
        super(context,attrs);
        arrowDrawable = getResources().getDrawable(R.drawable.Z5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(arrowDrawable!=null) {
            // Sits half into the right padding, e.g. width 300, paddingRight 40, a 24x24 arrow and
            // height 48 give bounds 256,12,280,36.
            int left = getWidth() - getPaddingRight() / 2 - arrowDrawable.getIntrinsicWidth();
            int top = (getHeight() - arrowDrawable.getIntrinsicHeight()) / 2;
            int right = left + arrowDrawable.getIntrinsicWidth();
            int bottom = top + arrowDrawable.getIntrinsicHeight();
            arrowDrawable.setBounds(left, top, right, bottom);
            arrowDrawable.draw(canvas);
        }
        // Text is drawn after the arrow, so it paints over it where the two overlap.
        super.onDraw(canvas);
    }
}
