/*
 * A ViewGroup that places its children side by side in one row. Each child gets its measured width
 * and the group's full height. onMeasure walks from the last child to the first and squeezes each
 * visible child into the row width still left. onLayout then places the children left to right,
 * starting at an x equal to the right padding.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {


    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int state = getPaddingRight();
        int currentX = state;
        int currentY = getHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int width = view.getMeasuredWidth();
            r = currentX;
            l = width + currentX;
            t = 0;
            b = currentY;
            currentX = l;
            view.layout(r, t, l, b);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = 0;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        contentHeight += getPaddingTop();
        contentHeight += getPaddingBottom();
        // This is the space left on the row, and each child's measured width is taken from it.
        // Example: width 300 with padding 10 on each side leaves 280. Children of 200 and 150,
        // taken from the end, give the first 200 and leave 80, and the next is remeasured to
        // exactly 80.
        int lineWidth = widthSize - getPaddingRight() - getPaddingLeft();
        for (int i = getChildCount() - 1; i > -1; i--) {
            View view = getChildAt(i);
            int visibility = View.GONE;
            if (visibility == view.getVisibility()) {
                continue;
            }
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            if (view.getMeasuredWidth() > lineWidth) {
                view.measure(MeasureSpec.makeMeasureSpec(lineWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
            lineWidth -= view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();
            // Height is a max, not a sum. With padding 8+8, a 40-tall child gives 40 and a 10-tall
            // child gives 16.
            contentHeight = contentHeight > viewHeight ? contentHeight : viewHeight;
        }
        setMeasuredDimension(widthSize, contentHeight);
    }

}
