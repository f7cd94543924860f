/*
 * Text view that draws an icon in its left padding. The constructor widens the left padding to the
 * icon's width plus 5dp so the text starts past the icon, and sets the right padding to zero.
 * onDraw draws the icon at x 0, 5dp from the top, after the text is drawn.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.DisplayHelper;

import com.zenneto.app.R;

public class GameDetailDevRecommendView extends AppCompatTextView {
    public int iconTopOffset = 0;
    public Drawable iconDrawable = null;

    public GameDetailDevRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconTopOffset = DisplayHelper.getInstance().dpToPxCached(5);
        iconDrawable = getResources().getDrawable(R.drawable.v5);
        int marginPx = DisplayHelper.getInstance().dpToPxCached(5);
        setPadding(marginPx + iconDrawable.getIntrinsicWidth(),
                getPaddingTop(),
                0,
                getPaddingBottom());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The icon is drawn at its intrinsic size. Its bounds are reset on every draw.
        if (iconDrawable != null) {
            int drawLeftPos = 0;
            int drawTopPos = iconTopOffset;
            int drawRightPos = drawLeftPos + iconDrawable.getIntrinsicWidth();
            int drawBottomPos = drawTopPos + iconDrawable.getIntrinsicHeight();
            iconDrawable.setBounds(drawLeftPos, drawTopPos, drawRightPos, drawBottomPos);
            iconDrawable.draw(canvas);
        }
    }
}
