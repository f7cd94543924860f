package com.zenneto.app.widget.pager;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out page by page in a rows x columns grid; pages follow each other horizontally or
 * vertically. Item i sits on page i / (rows * columns), in row-major order inside its page.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public int rows;
    public int columns;
    public int orientation;
    public int offsetX = 0;
    public int offsetY = 0;
    public int currentPage = -1;
    public RecyclerView recyclerView;
    public PageListener pageListener;

    public interface PageListener {
        void onPageSelect(int pageIndex);

        void onPageUnselect(int pageIndex);
    }

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(rows, 1);
        this.columns = Math.max(columns, 1);
        this.orientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public int getOnePageSize() {
        return rows * columns;
    }

    public int getPageCount() {
        return (getItemCount() + getOnePageSize() - 1) / getOnePageSize();
    }

    public int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public boolean isHorizontal() {
        return orientation == HORIZONTAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public boolean canScrollHorizontally() {
        return isHorizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !isHorizontal();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        // Without an exact height, a page is as tall as rows times the first item's height.
        if (heightMode != View.MeasureSpec.EXACTLY && state.getItemCount() > 0) {
            View first = recycler.getViewForPosition(0);
            int itemWidthSpec = View.MeasureSpec.makeMeasureSpec(
                    Math.max(width - getPaddingLeft() - getPaddingRight(), 0) / columns, View.MeasureSpec.EXACTLY);
            first.measure(itemWidthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int wanted = first.getMeasuredHeight() * rows + getPaddingTop() + getPaddingBottom();
            height = heightMode == View.MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
            recycler.recycleView(first);
        }
        if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            width = getMinimumWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            offsetY = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // Keeps the offset inside the pages that still exist after a data change.
        offsetX = Math.min(offsetX, getMaxOffsetX());
        offsetY = Math.min(offsetY, getMaxOffsetY());
        fill(recycler, state);
        updatePage();
    }

    public int getMaxOffsetX() {
        return isHorizontal() ? Math.max(getPageCount() - 1, 0) * getPageWidth() : 0;
    }

    public int getMaxOffsetY() {
        return isHorizontal() ? 0 : Math.max(getPageCount() - 1, 0) * getPageHeight();
    }

    /**
     * Left and top of an item in content coordinates, before the scroll offset.
     */
    public int[] getItemOrigin(int position) {
        int page = position / getOnePageSize();
        int index = position % getOnePageSize();
        int itemWidth = getPageWidth() / columns;
        int itemHeight = getPageHeight() / rows;
        int left = (index % columns) * itemWidth;
        int top = (index / columns) * itemHeight;
        if (isHorizontal()) {
            left += page * getPageWidth();
        } else {
            top += page * getPageHeight();
        }
        return new int[]{left, top};
    }

    public void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemWidth = getPageWidth() / columns;
        int itemHeight = getPageHeight() / rows;
        for (int i = 0; i < state.getItemCount(); i++) {
            int[] origin = getItemOrigin(i);
            int left = origin[0] - offsetX + getPaddingLeft();
            int top = origin[1] - offsetY + getPaddingTop();
            // Only items that overlap the visible page area are laid out.
            if (left + itemWidth <= getPaddingLeft() || left >= getWidth() - getPaddingRight()
                    || top + itemHeight <= getPaddingTop() || top >= getHeight() - getPaddingBottom()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, getWidth() - itemWidth, getHeight() - itemHeight);
            layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight);
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offsetX + dx, getMaxOffsetX()));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offsetY + dy, getMaxOffsetY()));
        int consumed = target - offsetY;
        offsetY = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updatePage();
        }
    }

    /**
     * Page whose start is nearest to the current offset.
     */
    public int findCurrentPage() {
        int pageLength = isHorizontal() ? getPageWidth() : getPageHeight();
        if (pageLength <= 0) {
            return 0;
        }
        int offset = isHorizontal() ? offsetX : offsetY;
        return Math.min((offset + pageLength / 2) / pageLength, Math.max(getPageCount() - 1, 0));
    }

    public void updatePage() {
        int page = findCurrentPage();
        if (page == currentPage) {
            return;
        }
        int oldPage = currentPage;
        currentPage = page;
        if (pageListener != null) {
            if (oldPage >= 0) {
                pageListener.onPageUnselect(oldPage);
            }
            pageListener.onPageSelect(page);
        }
    }

    /**
     * Distance from the current offset to the start of the page that holds position.
     */
    public int[] getSnapDistances(int position) {
        int page = position / getOnePageSize();
        if (isHorizontal()) {
            return new int[]{page * getPageWidth() - offsetX, 0};
        }
        return new int[]{0, page * getPageHeight() - offsetY};
    }

    /**
     * First attached view of the current page.
     */
    public View findSnapView() {
        int firstPosition = findCurrentPage() * getOnePageSize();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) == firstPosition) {
                return child;
            }
        }
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] distances = getSnapDistances(targetPosition);
        return new PointF(Integer.signum(distances[0]), Integer.signum(distances[1]));
    }

    @Override
    public void scrollToPosition(int position) {
        int[] distances = getSnapDistances(position);
        offsetX += distances[0];
        offsetY += distances[1];
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        PagerGridSmoothScroller scroller = new PagerGridSmoothScroller(recyclerView);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
