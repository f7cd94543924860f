/*
 * Lays out every child side by side in equal-width columns, each pinned to the bottom edge at its
 * own measured height, and paints a background drawable as a fixed-height strip along the bottom.
 * The strip's bounds are set in onLayout and painted in draw before the children, so a child
 * taller than the strip rises above it.
 */
package app.common.service.widget.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenneto.R;

public class BottomBarLayout extends LinearLayout {

    public Drawable background;
    public int bottomHeight;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottomHeight = getResources().getDimensionPixelOffset(R.dimen.fragment_main_bottom_height);
        background = getResources().getDrawable(R.color.color_common_white);
        // Without this the framework may skip draw() for a view with no background, so the strip
        // would never be painted.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // Painting the strip before super.draw puts every child on top of it.
        background.draw(canvas);
        super.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        background.setBounds(0, getHeight() - bottomHeight, getWidth(), getHeight());
        if (getChildCount() > 0) {
            int left = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child's top comes from its own measured height, so children of different
                // heights all share the bottom edge.
                int top = getHeight() - child.getMeasuredHeight();
                // Integer division: a width of 1081 with 4 children gives 270 each, so the last
                // right edge is 1080 and one pixel stays empty.
                int right = left + getWidth() / getChildCount();
                int bottom = getHeight();
                child.layout(left, top, right, bottom);
                left = right;

            }
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }


}
