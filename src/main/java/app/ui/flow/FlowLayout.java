/*
 * Lays children out left to right and wraps to a new row when the next child would pass the inner
 * width. onMeasure measures each child at most the inner width, counts wrapped rows against
 * maxLines and sums totalHeight. It does this through startNewLine, layoutChild and
 * addChildToLine, which share lineWidth, totalHeight and lineCount as running state. onLayout then
 * places the children again from their measured sizes and reports lineCount and maxLines to an
 * optional OnLayoutListener. Spacing and stretchLastItem come from styled attributes.
 */
package app.ui.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenneto.lib.R;

import app.common.view.adapter.ItemClickListener;

public abstract class FlowLayout<T> extends LinearLayout {

    public int                          verticalSpacing      = 0;
    public int                          horizontalSpacing    = 0;
    /**
     * Any index outside the child range leaves no child selected, since setChildSelected checks
     * bounds.
     */
    public int                          selectedIndex        = 0;
    public int                          totalHeight          = 0;

    /**
     * Set only in onLayout when a row wraps; if nothing wraps it keeps the value from an earlier
     * pass.
     */
    public int                          lastLineBottom       = 0;
    public int                          maxLines             = Integer.MAX_VALUE;
    /**
     * Width used on the current row during measuring; each child adds its width plus
     * horizontalSpacing.
     */
    public int                          lineWidth            = 0;
    /**
     * Counts rows that overflowed during onMeasure, so the first row is not included.
     */
    public int                          lineCount;

    public boolean                      stretchLastItem;
    public boolean                      verticalSpacingEnabled = true;

    public ItemClickListener<T>         adapter                = null;

    public OnLayoutListener             listener               = null;

    public FlowLayout(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        // Bg_Cg supplies the vertical spacing and Bg_Eg the horizontal spacing, both in pixels,
        // and Bg_Dg supplies stretchLastItem.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Bg);
        verticalSpacing = typedArray.getDimensionPixelOffset(R.styleable.Bg_Cg, 0);
        horizontalSpacing = typedArray.getDimensionPixelOffset(R.styleable.Bg_Eg, 0);
        stretchLastItem = typedArray.getBoolean(R.styleable.Bg_Dg, false);
        typedArray.recycle();
    }

    public int getHorizontalSpacing()
    {
        return horizontalSpacing;
    }

    public int getLineCount()
    {
        return lineCount;
    }

    /**
     * Called from onMeasure when a child overflows a row that already holds items. With
     * stretchLastItem, the previous child is remeasured to fill the row it ended. For example,
     * width 300, lineWidth 280, previous width 100 and spacing 10 give 300 - (280 - 100 - 10) =
     * 130.
     */
    public void layoutChild(final View child, final int index, final int childCount, final int width)
    {
        if (index > 0) {
            if (stretchLastItem) {
                View lastChild = getChildAt(index - 1);
                remeasureChild(lastChild, width - (lineWidth - lastChild.getMeasuredWidth() - horizontalSpacing));
            }

            totalHeight += verticalSpacing + child.getMeasuredHeight();
        }

        lineWidth = 0;

        // A child wider than the whole row is forced to exactly that width; otherwise it begins
        // the row through addChildToLine.
        if (lineWidth + child.getMeasuredWidth() > width) {
            startNewLine(child, index, childCount, width);
        } else {
            addChildToLine(child, index, childCount, width);
        }
    }

    /**
     * Keeps lineWidth at 0, so the next child starts a fresh row; every child after the first adds
     * its height plus verticalSpacing.
     */
    public void startNewLine(final View child, final int index, final int childCount, final int width)
    {
        remeasureChild(child, width);
        lineWidth = 0;

        if (index > 0) {
            totalHeight += verticalSpacing + child.getMeasuredHeight();
        }
    }

    /**
     * Both dimensions are EXACTLY, and the height is the child's current measured height, so only
     * the width changes.
     */
    public void remeasureChild(final View child, final int width)
    {
        child.measure(View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void setVerticalSpacingEnabled(final boolean enabled)
    {
        verticalSpacingEnabled = enabled;
    }

    public int getVerticalSpacing()
    {
        return verticalSpacing;
    }

    public void setListener(OnLayoutListener listener)
    {
        this.listener = listener;
    }

    public void setAdapter(ItemClickListener<T> adapter)
    {
        this.adapter = adapter;
    }

    /**
     * With stretchLastItem, the last child fills what is left of the row: width 300 and lineWidth
     * 220 give it 80. Other children add their width plus spacing.
     */
    public void addChildToLine(final View child, final int index, final int childCount, final int width)
    {
        if (index == childCount - 1 && stretchLastItem) {
            remeasureChild(child, width - lineWidth);
        } else {
            lineWidth += child.getMeasuredWidth() + horizontalSpacing;
        }
    }

    /**
     * Receives lineCount and maxLines after each onLayout.
     */
    public interface OnLayoutListener {
        void onLayoutDone(int actualLines, int maxLines);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();

    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b)
    {
        // Begins one verticalSpacing down when spacing is enabled, matching the starting value
        // onMeasure gives totalHeight.
        int left = getPaddingLeft(), top = verticalSpacingEnabled ? verticalSpacing : 0;
        int innerWidth = getInnerWidth();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // A new row starts below the tallest child of the previous row plus verticalSpacing.
            if (left + child.getMeasuredWidth() > getPaddingLeft() + innerWidth) {
                left = getPaddingLeft();
                top += rowHeight + verticalSpacing;
                rowHeight = 0;
                this.lastLineBottom = top + child.getMeasuredHeight() + verticalSpacing;
            }
            int right = left + child.getMeasuredWidth();
            int bottom = top + child.getMeasuredHeight();
            child.layout(left, top, right, bottom);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());

            left = right + horizontalSpacing;
        }

        if (listener != null) {
            listener.onLayoutDone(lineCount, maxLines);
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();

        lineWidth = 0;
        // Every pass resets the shared running state, because measure can run many times.
        totalHeight = verticalSpacingEnabled ? verticalSpacing : 0;
        lineCount = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure(View.MeasureSpec.makeMeasureSpec(innerWidth, View.MeasureSpec.AT_MOST), heightMeasureSpec);

            // Only the first child's height is added here; later rows add theirs when a wrap is
            // handled.
            if (i == 0) {
                totalHeight += child.getMeasuredHeight();
            }

            if (lineWidth + child.getMeasuredWidth() > innerWidth) {
                lineCount++;
                // Stops measuring the remaining children. One more is added when children remain,
                // so with maxLines 2 a second overflow that is not at the last child leaves
                // lineCount at 3.
                if (lineCount >= maxLines) {
                    lineCount += i != getChildCount() - 1 ? 1: 0;
                    break;
                }

                // A lineWidth of 0 here means the child alone is wider than the row.
                if (lineWidth == 0) {
                    startNewLine(child, i, childCount, innerWidth);
                } else {
                    layoutChild(child, i, childCount, innerWidth);
                }
            } else {
                addChildToLine(child, i, childCount, innerWidth);
            }
        }

        setMeasuredDimension(width, totalHeight);
    }

    /**
     * Clears the old child first, so moving the index through this method leaves at most one
     * selected child.
     */
    public void setSelectedIndex(final int selectedIndex)
    {
        setChildSelected(false);
        this.selectedIndex = selectedIndex;
        setChildSelected(true);
    }

    public void setChildSelected(final boolean selected)
    {
        if (selectedIndex >= 0 && selectedIndex < getChildCount()) {
            getChildAt(selectedIndex).setSelected(selected);
        }
    }

    /**
     * Built on getWidth, the size from the last layout, whereas onMeasure uses the measure spec
     * size.
     */
    public int getInnerWidth()
    {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    public void setStretchLastItem(final boolean stretchLastItem)
    {
        this.stretchLastItem = stretchLastItem;
    }

    public int getLastLineBottom()
    {
        return lastLineBottom;
    }

    public void setMaxLines(final int maxLines)
    {
        this.maxLines = maxLines;
    }

}
