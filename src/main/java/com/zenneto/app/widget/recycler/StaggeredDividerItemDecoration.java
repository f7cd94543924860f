/*
 * Sets the margins of each item in a staggered grid. Header views get equal spacing on both sides.
 * Items in the first or last column take caller-set outer margins in pixels. Every item gets
 * bottom spacing.
 */
package com.zenneto.app.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.DisplayHelper;

import com.zenneto.app.widget.recycler.header.HeaderLayout;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * In dp; converted to pixels on each getItemOffsets call.
     */
    public float spacing;

    /**
     * Must be set above zero before layout, since the span index is taken modulo it and zero
     * throws ArithmeticException.
     */
    public int spanCount;

    public int rightSpacing;
    public int leftSpacing;

    public StaggeredDividerItemDecoration(float spacing) {
        this.spacing = spacing;
    }

    public StaggeredDividerItemDecoration setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public StaggeredDividerItemDecoration setLeftSpacing(int leftSpacing) {
        this.leftSpacing = leftSpacing;
        return this;
    }

    public StaggeredDividerItemDecoration setRightSpacing(int rightSpacing) {
        this.rightSpacing = rightSpacing;
        return this;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int space = DisplayHelper.getInstance().dpToPxCached(spacing);
        if (view instanceof HeaderLayout) {
            rect.left = space;
            rect.right = space;
        } else {
            // With spanCount 3, span 0 gets leftSpacing on its left, span 2 gets rightSpacing on
            // its right, and span 1 gets space on both sides; with spanCount 1 this first branch
            // always wins, so rightSpacing is never used.
            if (params.getSpanIndex() % spanCount == 0) {
                rect.left = leftSpacing;
                rect.right = space;
            } else if (params.getSpanIndex() % spanCount == spanCount - 1) {
                rect.left = space;
                rect.right = rightSpacing;
            } else {
                rect.left = space;
                rect.right = space;
            }
        }
        rect.bottom = space;
    }

}
