/*
 * Arranges the visible children into equal-width cells, `columns` per row, and can paint a divider
 * drawable in the gaps. onMeasure first calls updateGridCounts to derive rows from the number of
 * visible children, then measures each child at the cell width. onLayout places the children row
 * by row and stores the bottom of each completed row in rowBottoms. drawDividers reads rowBottoms
 * from onDraw to place the horizontal dividers. A row's height is taken from its first visible
 * child unless the height spec is exact.
 */
package com.zenneto.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenneto.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 网格式排列（带自定义分割线）
 */
public class CustomGridLayout extends LinearLayout {

    /**
     * updateGridCounts can overwrite this value, and the widened count then persists into later
     * measure and layout passes.
     */
    public int columns;

    public int maxRows;
    public int rows;


    public int horizontalSpacing;
    public int verticalSpacing;
    public static final int DEFAULT_SPACING = 0;
    public static final int MIN_SPACING = 0;
    public static final int DEFAULT_COLUMNS = 3;

    public Drawable divider;
    public List<Integer> rowBottoms;
    /**
     * Counts only VISIBLE children. For example, 7 visible children in 3 columns give 7/3 = 2, and
     * the remainder 1 raises rows to 3. A maxRows of 2 would cap that at 2. Zero visible children
     * give rows 0, which is then forced to 1 so later divisions by rows stay valid.
     */
    private void updateGridCounts() {

        int childs = getChildCount();
        int visibleCount = childs;
        View child;
        for (int i = 0; i < childs; i++) {
            child = getChildAt(i);
            if (child.getVisibility() != View.VISIBLE)
                visibleCount--;
        }


        rows = visibleCount / columns;


        if (visibleCount % columns != 0) {
            rows++;
        }

        // check row max
        if (rows > maxRows) {
            rows = maxRows;
        }
        if (rows == 0) {
            rows = 1;
        }

        // This can only happen when maxRows is 1 and more children are visible than there are
        // columns. columns is widened so that every visible child fits in the single row.
        if (rows == 1 && visibleCount > columns) {
            columns = visibleCount;
        }
        if (columns == 0) {
            columns = 1;
        }

    }

    /**
     * Only an XML constructor is provided. columns defaults to DEFAULT_COLUMNS (3), and both
     * spacings default to 0 px.
     */
    public CustomGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ug);
        columns = a.getInt(R.styleable.ug_xg, DEFAULT_COLUMNS);
        horizontalSpacing = a.getDimensionPixelOffset(R.styleable.ug_wg, DEFAULT_SPACING);
        verticalSpacing = a.getDimensionPixelOffset(R.styleable.ug_Ag, DEFAULT_SPACING);
        divider = a.getDrawable(R.styleable.ug_vg);
        a.recycle();
        rows = 0;
        maxRows = Integer.MAX_VALUE;
        rowBottoms = new ArrayList<>();

        // Without this, onDraw is skipped for the group and the dividers would never be painted.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDividers(canvas);
    }

    public void setColumns(int columns) {
        this.columns = columns;
        requestLayout();
    }


    /**
     * Zero, negative and unchanged values are ignored, so a relayout is requested only on a real
     * change.
     */
    public void setMaxRows(int maxRows) {
        if (maxRows > 0 && this.maxRows != maxRows) {
            this.maxRows = maxRows;
            requestLayout();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cell width is the inner width minus the gaps between columns. For example, width 1000,
        // padding 20 on each side, hSpacing 10 and 3 columns give (1000-40-20)/3 = 313.
        int width = getWidth(),
                paddingLeft = getPaddingLeft(),
                paddingRight = getPaddingRight(),
                hSpacing = horizontalSpacing,
                childWidth = (width - paddingLeft - paddingRight - (hSpacing * (columns - 1))) / columns,
                childHeight = 0;

        View child;
        int childTop,
                childLeft = paddingLeft,
                childRight,
                visibleIndex = 0,
                childBottom = 0, childs = getChildCount();

        childTop = getPaddingTop();
        rowBottoms.clear();

        for (int i = 0; i < childs; i++) {
            child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                visibleIndex++;
                childRight = childLeft + childWidth;
                // the first child of each row decides the row height
                if (childHeight == 0) {
                    childHeight = child.getMeasuredHeight();
                    childBottom = childTop + childHeight;
                }
                // Every child in a row shares the same top and bottom, so a taller child measured
                // later in the row is cut to the first child's height.
                child.layout(childLeft, childTop, childRight, childBottom);
                // A row ends when the visible count reaches a multiple of columns. A partial last
                // row never adds its bottom to rowBottoms.
                if (visibleIndex % columns == 0) {
                    childLeft = getPaddingLeft();
                    rowBottoms.add(childBottom);
                    childTop = childBottom + verticalSpacing;

                    childHeight = 0;
                } else {
                    childLeft += childWidth + hSpacing;
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec),
                heightSize = View.MeasureSpec.getSize(heightMeasureSpec),
                heightMode = View.MeasureSpec.getMode(heightMeasureSpec),
                padding,
                childWidth,
                childHeight = 0,
                paddingTop,
                paddingBottom;

        int childCount = getChildCount(),
                childIndex = 0;

        // With no children, LinearLayout's own measuring decides the size.
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // update rows and columns
        updateGridCounts();

        padding = getPaddingLeft() + getPaddingRight();
        // The width spec's size is used whatever its mode, so under UNSPECIFIED the cells may get
        // 0 or negative width.
        childWidth = (widthSize - padding - (horizontalSpacing * (columns - 1))) / columns;

        // With an exact height, every row gets an equal share. For example, height 600, no
        // padding, verticalSpacing 10 and 3 rows give (600-20)/3 = 193.
        if (View.MeasureSpec.EXACTLY == heightMode) {


            paddingTop = getPaddingTop();
            paddingBottom = getPaddingBottom();

            padding = paddingTop + paddingBottom;

            // adjust child height according to rows
            childHeight = (heightSize - padding - verticalSpacing * (rows - 1)) / rows;
        }

        // padding is reused from here on as a running total of the measured height: vertical
        // padding, plus each row's height, plus the spacing after each full row.
        padding = getPaddingTop() + getPaddingBottom();
        View child;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                childIndex++;
                // The first measure uses the parent's height spec to learn the child's natural
                // height. The second measure below forces the exact cell size.
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
                if (childHeight == 0) {
                    childHeight = child.getMeasuredHeight();
                    padding += childHeight;
                }
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                // If the height is not exact, childHeight is reset so the next row takes its
                // height from its own first child.
                if (childIndex % columns == 0) {
                    if (View.MeasureSpec.EXACTLY != heightMode) {
                        childHeight = 0;
                    }
                    padding += verticalSpacing;
                }
            }
        }

        // A full last row has added a trailing spacing, which is removed here. For example, 6
        // children of height 100 in 3 columns give 100+10+100+10-10 = 210. With 7 children the
        // partial third row adds no spacing, giving 320.
        if (childIndex % columns == 0) {
            padding -= verticalSpacing;
        }


        // The width always takes the spec's size. The height is the spec's size when exact,
        // otherwise the summed total.
        setMeasuredDimension(widthSize, View.MeasureSpec.EXACTLY == heightMode ? heightSize : padding);
    }

    @Override
    public void setDividerDrawable(Drawable divider) {
        this.divider = divider;
    }

    /**
     * Paints a vertical strip horizontalSpacing wide after each cell, running the full view
     * height, and a horizontal strip verticalSpacing tall below every row except the last. Any
     * exception silently ends divider drawing for that frame.
     */
    public void drawDividers(Canvas canvas) {
        try {
            canvas.save();
            if (divider != null) {

                int childIndex,
                        childs = getChildCount(),
                        width = getWidth(),
                        childWidth = (width - getPaddingLeft() - getPaddingRight() - (horizontalSpacing * (columns - 1))) / columns,
                        right,
                        left;


                for (int t = 0; t < rows; t++) {


                    // right starts at the right edge of the row's first cell, which is where the
                    // first gap begins.
                    right = getPaddingLeft() + childWidth;

                    for (int i = 0; i < columns; i++) {
                        childIndex = t * columns + i;
                        // Indexes by raw child position, so invisible children still count toward
                        // which cells get a divider.
                        if (childIndex < childs) {
                            left = right + horizontalSpacing;
                            divider.setBounds(right, 0, left, getHeight());
                            divider.draw(canvas);

                            right += childWidth + horizontalSpacing;
                        }
                    }
                    // Relies on rowBottoms holding the bottoms stored by the most recent onLayout.
                    int rowBottom = rowBottoms.get(t) + verticalSpacing;
                    if (t < rows - 1) {
                        divider.setBounds(0, rowBottom - verticalSpacing, getWidth(), rowBottom);
                        divider.draw(canvas);
                    }
                }
            }
            canvas.restore();
        } catch (Exception e) {
        }


    }
}
