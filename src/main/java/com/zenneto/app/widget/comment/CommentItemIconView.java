/*
 * TextView that paints its own centred icon and an optional rounded count badge. setCount rebuilds
 * the badge drawable for positive counts, clears it otherwise, and then invalidates. onDraw paints
 * the icon centred at its intrinsic size and anchors the badge's left edge at mid-width. setIcon
 * only stores the drawable without invalidating, so a change shows on the next draw.
 */
package com.zenneto.app.widget.comment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import app.common.view.drawable.TextWithIconDrawable;
import app.ui.layout.TextLayoutBuilder;
import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;

public class CommentItemIconView extends TextView {
    public int badgeHeight;
    public int badgeWidth;
    public Drawable iconDrawable;
    public Drawable countDrawable;

    public CommentItemIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The badge box is fixed at 19 by 10 dp, converted once per view.
        badgeWidth = DisplayHelper.getInstance().dpToPxCached(19.0F);
        badgeHeight = DisplayHelper.getInstance().dpToPxCached(10.0F);
    }

    public void setCount(int count) {
        // Zero and negative counts both remove the badge.
        if (count > 0) {
            countDrawable = new TextWithIconDrawable()
                    .setTextLayout(new TextLayoutBuilder().setText(String.valueOf(count))
                    .setTextColor(Color.WHITE)
                    .setTextSize(DisplayHelper.getInstance().dpToPxCached(9.0F))
                    .setWidth(BoxApplication.instance.screenWidth)
                    .build())
                    .setRounded(true)
                    .setPadding(15)
                    .setBackgroundColor(BoxApplication.instance.getResources().getColor(R.color.B0))
                    .setWidth(badgeWidth)
                    .setHeight(badgeHeight);
        } else {
            countDrawable = null;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is never called, so any text set on this TextView is not painted; only the
        // icon and the badge appear.
        if (iconDrawable != null) {
            iconDrawable.setState(getDrawableState());
            // Example: a 48 px view with a 24 px icon gives dx = 12, which centres it. An icon
            // wider than the view gives a negative offset and overflows on both sides.
            int dx = (getWidth() - iconDrawable.getIntrinsicWidth()) / 2;
            int dy = (getHeight() - iconDrawable.getIntrinsicHeight()) / 2;
            iconDrawable.setBounds(dx, dy, dx + iconDrawable.getIntrinsicWidth(), dy + iconDrawable.getIntrinsicHeight());
            iconDrawable.draw(canvas);
        }
        // count badge starts at the horizontal center, near the top
        if (countDrawable != null) {
            // Example: in a 60 px wide view the badge starts at x = 30 and extends right,
            // overlapping the right half of a centred icon.
            int dx = getWidth() / 2;
            int dy = DisplayHelper.getInstance().dpToPxCached(6.0F);
            countDrawable.setBounds(dx, dy, dx + countDrawable.getIntrinsicWidth(), dy + countDrawable.getIntrinsicHeight());
            countDrawable.draw(canvas);
        }
    }

    public void setIcon(Drawable drawable) {
        iconDrawable = drawable;
    }
}
