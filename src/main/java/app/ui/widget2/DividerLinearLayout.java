/*
 * Stacks children vertically with dividerHeight pixels between consecutive children and paints a
 * drawable in each gap. Styled attributes supply the divider drawable, its height and its start
 * and end insets. onMeasure adds one gap per child boundary to the height the superclass measured.
 * onLayout places each child itself at full width from x 0, and onDraw paints a divider just below
 * every child except the last.
 */
package app.ui.widget2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenneto.app.R;

/**
 * 带分隔线的LinearLayout
 */
public class DividerLinearLayout extends LinearLayout
{
    public int dividerStart = 0;
    public int dividerEnd = 0;
    public int dividerHeight = 0;
    public Drawable dividerDrawable = null;

    public DividerLinearLayout(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.Vg);
        // Index 5 becomes the divider height, defaulting to 1 px. Indices 3 and 4 become the start
        // and end insets, and index 0 is the drawable.
        dividerHeight = ta.getDimensionPixelOffset(5, 1);
        dividerDrawable = ta.getDrawable(0);
        dividerStart = ta.getDimensionPixelOffset(3, 0);
        dividerEnd = ta.getDimensionPixelOffset(4, 0);
        ta.recycle();

        // ViewGroups skip onDraw by default; clearing this flag lets the dividers paint.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.save();

        if(dividerDrawable != null) {
            int count = getChildCount();
            // Stops before the last child, so n children get n - 1 dividers, and a single child
            // gets none.
            for(int i = 0; i < count - 1; i++) {
                View child = getChildAt(i);
                int left = getPaddingLeft() + dividerStart;
                // The divider starts at the child's bottom, which is where onLayout leaves the gap
                // of dividerHeight.
                int top = child.getBottom();
                int right = getWidth() - getPaddingRight() - dividerEnd;
                int bottom = top + dividerHeight;
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(canvas);
            }
        }

        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int top = 0;
        int bottom = 0;
        int width = getWidth();
        int count = getChildCount();
        for(int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // With children 40 and 60 px tall and dividerHeight 2, the first spans 0 to 40 and the
            // second 42 to 102.
            bottom = top + child.getMeasuredHeight();
            child.layout(0, top, width, bottom);
            top = bottom + dividerHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        int width = getMeasuredWidth();
        // One gap per boundary: for example, 3 children with dividerHeight 2 add 4 px to the
        // superclass height.
        int height = getMeasuredHeight() + dividerHeight * (count - 1);
        setMeasuredDimension(width, height);
    }
}
