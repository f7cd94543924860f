/*
 * Lays the children out in one row with equal gaps. Every child gets the first child's measured
 * width, and the leftover padded width is spread between them.
 */
package app.gamedetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class EvenSpacingLayout extends LinearLayout {

    public EvenSpacingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount > 0) {
            final View child0 = getChildAt(0);
            final int child0Width = child0.getMeasuredWidth();
            // 只有一个子View时没有间距
            final int space = childCount > 1
                    ? (getWidth() - getPaddingLeft() - getPaddingRight() - childCount * child0Width) / (childCount - 1)
                    : 0;

            int left;
            final int top = getPaddingTop();
            // Children span from the top padding to the full height; the bottom padding is not
            // subtracted.
            final int bottom = getHeight();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                left = getPaddingLeft() + i * space + i * child0Width;
                child.layout(left, top, left + child0Width, bottom);
            }
        }
    }
}
