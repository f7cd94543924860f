/*
 * Reserves space around RecyclerView items in getItemOffsets and paints divider drawables into
 * that space in onDraw. The layout manager picks the mode: grids get row and column lines,
 * vertical linear lists get horizontal lines below items, and horizontal linear lists get vertical
 * lines to the right of items. When the adapter is a HeaderAdapter, its header and footer counts
 * are used to leave those rows out. Sizes, drawables, insets and flags are shared fields set
 * through the setters, and a change takes effect on the next layout or draw.
 */
package com.zenneto.app.widget.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.widget.recycler.header.FooterLayout;
import com.zenneto.app.widget.recycler.header.HeaderAdapter;
import com.zenneto.app.widget.recycler.header.HeaderLayout;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Drawn across the width: below items in vertical lists, and above and below grid rows.
     */
    public Drawable horizontalDivider;
    /**
     * Drawn down the height: to the right of items in horizontal lists, and on both sides of grid
     * columns.
     */
    public Drawable verticalDivider;
    /**
     * Both sizes are in pixels. The width is the thickness of vertical lines and the height is the
     * thickness of horizontal lines, and each also sets the matching offset.
     */
    public int dividerWidth;
    /**
     * The insets are used only by drawHorizontalDivider, where they shorten each line from the
     * left and from the right.
     */
    public int startInset;
    public int endInset;
    public int dividerHeight;
    /**
     * Only the grid code reads this flag. When set, it drops outer offsets, outer lines and the
     * padding bands.
     */
    public boolean excludeEdges;
    public boolean skipFooterDivider;
    /**
     * When false, the header row at position 0 gets no offset, and the draw range skips the first
     * child while the list is at its top.
     */
    public boolean showFirstDivider;
    /**
     * When false, the draw range drops the footer children while the last item is visible.
     */
    public boolean lastItemDivider;

    public DividerDecoration() {
        this.skipFooterDivider = false;
        this.showFirstDivider = true;
        this.lastItemDivider = false;
    }

    /**
     * Each line is dividerWidth wide and starts just past the child's right margin, running the
     * full padded height.
     */
    private void drawVerticalDivider(final Canvas canvas, final RecyclerView recyclerView,
                                     final Drawable dividerDrawable) {
        if (dividerDrawable == null || dividerWidth == 0) {
            return;
        }
        final int top = recyclerView.getPaddingTop() + 0;
        final int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        final int[] range = getChildRange(recyclerView);
        for (int i = range[0]; i < range[1]; ++i) {
            final View currentChild = recyclerView.getChildAt(i);
            // The loop stops at the adapter's last item, so no line is drawn after it.
            if (recyclerView.getLayoutManager().getPosition(currentChild) == recyclerView.getLayoutManager().getItemCount() - 1) {
                break;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) currentChild.getLayoutParams();
            final int childLeft = currentChild.getRight() + params.rightMargin;
            final int childRight = childLeft + dividerWidth;
            dividerDrawable.setBounds(childLeft, top, childRight, bottom);
            dividerDrawable.draw(canvas);
        }
    }

    // Returns the [start, end) range of child indices that receive a divider.
    private int[] getChildRange(final RecyclerView recyclerView) {
        // Start is 0 and end is the child count. For example, with 10 children, 1 header and 1
        // footer at the top with showFirstDivider false and lastItemDivider false, the range is
        // [1, 8).
        final int[] range = new int[2];
        int defaultStart = 0;
        int defaultEnd = recyclerView.getChildCount();
        final int totalItems = recyclerView.getLayoutManager().getItemCount();
        int firstVisible = -1;
        int lastVisible = -1;
        // For other managers, firstVisible and lastVisible stay -1, so neither adjustment below
        // applies.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            firstVisible = layoutManager.findFirstVisibleItemPosition();
            lastVisible = layoutManager.findLastVisibleItemPosition();
        }
        final Object adapter = recyclerView.getAdapter();
        int headerOffset = 0;
        int footerOffset = 0;
        if (adapter instanceof HeaderAdapter) {
            final HeaderAdapter headerAdapter = (HeaderAdapter) adapter;
            headerOffset = headerAdapter.getHeaderCount();
            footerOffset = headerAdapter.getFooterCount();
            if (!showFirstDivider && firstVisible == 0) {
                ++defaultStart;
                defaultEnd -= headerOffset;
            }
            if (!lastItemDivider && lastVisible == totalItems - 1) {
                defaultEnd -= footerOffset;
            }
        }
        range[0] = defaultStart;
        range[1] = defaultEnd;
        return range;
    }

    /**
     * Lines are placed from the laid-out children of the first row and first column, and each line
     * spans the full width or height of the RecyclerView.
     */
    private void drawGridDividers(final Canvas canvas, final RecyclerView recyclerView, final int columns) {
        int firstVisible = -1;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            firstVisible = layoutManager.findFirstVisibleItemPosition();
        }
        final Object adapter = recyclerView.getAdapter();
        int headerFooterCount = 0;
        if (adapter instanceof HeaderAdapter) {
            final HeaderAdapter headerAdapter = (HeaderAdapter) adapter;
            headerFooterCount = headerAdapter.getFooterCount() + headerAdapter.getHeaderCount();
        }
        // When edges are excluded and the grid is at its top, row 0 and column 0 are skipped.
        final int skipStart = (excludeEdges && firstVisible == 0) ? 1 : 0;
        // For example, 7 content children in 3 columns give 7 / 3 = 2 with a remainder, so there
        // are 3 rows.
        final int actualChildCount = recyclerView.getChildCount() - headerFooterCount;
        int rowCount = actualChildCount / columns;
        if (actualChildCount % columns != 0) {
            ++rowCount;
        }
        if (horizontalDivider != null) {
            final int recyclerWidth = recyclerView.getWidth();
            // Without edge exclusion, the top and bottom padding bands are filled with the
            // horizontal drawable.
            if (!excludeEdges) {
                final int top = recyclerView.getPaddingTop() + 0;
                horizontalDivider.setBounds(0, 0, recyclerWidth, top);
                horizontalDivider.draw(canvas);
                final int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                final int bottomEnd = bottom + recyclerView.getPaddingBottom();
                horizontalDivider.setBounds(0, bottom, recyclerWidth, bottomEnd);
                horizontalDivider.draw(canvas);
            }
            for (int row = skipStart; row < rowCount; ++row) {
                // The first child of each row is read by index, so the lines follow that child's
                // top and bottom margins.
                final View child = recyclerView.getChildAt(row * columns);
                if (child == null) {
                    break;
                }
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Every row gets a line dividerHeight tall above its top margin and another below
                // its bottom margin, except at the outer edges when those are excluded.
                if (!excludeEdges || row != 0) {
                    final int topEdge = child.getTop() - params.topMargin - dividerHeight;
                    final int topEdgeEnd = topEdge + dividerHeight;
                    horizontalDivider.setBounds(0, topEdge, recyclerWidth, topEdgeEnd);
                    horizontalDivider.draw(canvas);
                }
                if (!excludeEdges || row != rowCount - 1) {
                    final int bottomEdge = child.getBottom() + params.bottomMargin;
                    final int bottomEdgeEnd = bottomEdge + dividerHeight;
                    horizontalDivider.setBounds(0, bottomEdge, recyclerWidth, bottomEdgeEnd);
                    horizontalDivider.draw(canvas);
                }
            }
        }
        if (verticalDivider != null) {
            final int recyclerHeight = recyclerView.getHeight();
            if (!excludeEdges) {
                final int left = recyclerView.getPaddingLeft();
                verticalDivider.setBounds(0, 0, left, recyclerHeight);
                verticalDivider.draw(canvas);
                final int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
                final int rightEnd = right + recyclerView.getPaddingRight();
                verticalDivider.setBounds(right, 0, rightEnd, recyclerHeight);
                verticalDivider.draw(canvas);
            }
            for (int column = skipStart; column < columns; ++column) {
                final View child = recyclerView.getChildAt(column);
                if (child == null) {
                    // Running out of children ends the whole method, which is the same as a break
                    // because this is the last step.
                    return;
                }
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (!excludeEdges || column != 0) {
                    final int leftEdge = child.getLeft() - params.leftMargin - dividerWidth;
                    final int leftEdgeEnd = leftEdge + dividerWidth;
                    verticalDivider.setBounds(leftEdge, 0, leftEdgeEnd, recyclerHeight);
                    verticalDivider.draw(canvas);
                }
                if (!excludeEdges || column != columns - 1) {
                    final int rightEdge = child.getRight() + params.rightMargin;
                    final int rightEdgeEnd = rightEdge + dividerWidth;
                    verticalDivider.setBounds(rightEdge, 0, rightEdgeEnd, recyclerHeight);
                    verticalDivider.draw(canvas);
                }
            }
        }
    }

    /**
     * The horizontal line runs between the padded sides minus the insets; for example, a width of
     * 1080 with 16 px padding on each side and insets of 72 and 0 gives left 88 and right 1064.
     */
    private void drawHorizontalDivider(final Canvas canvas, final RecyclerView recyclerView,
                                       final Drawable dividerDrawable) {
        if (dividerDrawable == null || dividerHeight == 0) {
            return;
        }
        final int left = recyclerView.getPaddingLeft() + startInset;
        final int right = recyclerView.getWidth() - recyclerView.getPaddingRight() - endInset;
        final int[] range = getChildRange(recyclerView);
        for (int i = range[0]; i < range[1]; ++i) {
            final View currentChild = recyclerView.getChildAt(i);
            // As in drawVerticalDivider, no line is drawn below the adapter's last item.
            if (recyclerView.getLayoutManager().getPosition(currentChild) == recyclerView.getLayoutManager().getItemCount() - 1) {
                break;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) currentChild.getLayoutParams();
            // The line is dividerHeight tall and starts just below the child's bottom margin,
            // which fills the bottom offset set in getItemOffsets.
            final int childBottom = currentChild.getBottom() + params.bottomMargin;
            final int childTop = childBottom + dividerHeight;
            dividerDrawable.setBounds(left, childBottom, right, childTop);
            dividerDrawable.draw(canvas);
        }
    }

    public void setExcludeEdges(final boolean excludeEdges) {
        this.excludeEdges = excludeEdges;
    }

    public void setLastItemDivider(final boolean lastItemDivider) {
        this.lastItemDivider = lastItemDivider;
    }

    public void setShowFirstDivider(final boolean showFirstDivider) {
        this.showFirstDivider = showFirstDivider;
    }

    public void setHorizontalDivider(final Drawable horizontalDivider) {
        this.horizontalDivider = horizontalDivider;
    }

    /**
     * Both values are in pixels.
     */
    public void setInsets(final int startInset, final int endInset) {
        this.startInset = startInset;
        this.endInset = endInset;
    }

    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView parent,
                               final RecyclerView.State state) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it has to be checked first, or grids
        // would take the linear path.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // By default, every grid cell gets dividerWidth on its left and right and
            // dividerHeight on its top and bottom.
            rect.set(dividerWidth, dividerHeight, dividerWidth, dividerHeight);
            if (excludeEdges) {
                // With edges excluded, the header container keeps only its bottom offset and the
                // footer container keeps only its right offset.
                if (view instanceof HeaderLayout) {
                    rect.left = 0;
                    rect.top = 0;
                    rect.right = 0;
                } else if (view instanceof FooterLayout) {
                    rect.left = 0;
                    rect.top = 0;
                    rect.bottom = 0;
                } else {
                    final int childPosition = parent.getChildLayoutPosition(view);
                    final int itemCount = parent.getAdapter().getItemCount();
                    int headerCount = 0;
                    int footerCount = 0;
                    if (parent.getAdapter() instanceof HeaderAdapter) {
                        final HeaderAdapter headerAdapter = (HeaderAdapter) parent.getAdapter();
                        headerCount = headerAdapter.getHeaderCount();
                        footerCount = headerAdapter.getFooterCount();
                    }
                    // adjustedPosition counts content items from 0, and the value after it is the
                    // number of items that follow the headers.
                    final int adjustedPosition = childPosition - headerCount;
                    final int headerFooterCount = itemCount - headerCount;
                    final int spanCount = gridLayoutManager.getSpanCount();
                    // The top offset of the first row is removed only when there are no headers
                    // above it.
                    if (headerCount == 0 && adjustedPosition < spanCount) {
                        rect.top = 0;
                    }
                    final int columnPosition = adjustedPosition % spanCount;
                    if (columnPosition == 0) {
                        rect.left = 0;
                    }
                    if (columnPosition == spanCount - 1) {
                        rect.right = 0;
                    }
                    // For example, with no headers or footers, 3 spans and 7 items, the threshold
                    // is 7 / 3 * 3 = 6, so only position 6 loses its bottom offset.
                    if (footerCount == 0 && adjustedPosition >= headerFooterCount / spanCount * spanCount) {
                        rect.bottom = 0;
                    }
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            final int itemCount = linearLayoutManager.getItemCount();
            final int childPosition = parent.getChildLayoutPosition(view);
            parent.getAdapter().getItemCount();
            int headerCount = 0;
            int footerCount = 0;
            if (parent.getAdapter() instanceof HeaderAdapter) {
                final HeaderAdapter headerAdapter = (HeaderAdapter) parent.getAdapter();
                headerCount = headerAdapter.getHeaderCount();
                footerCount = headerAdapter.getFooterCount();
            }
        // The checks run in order: a hidden first header row, then the last adapter item, then the
        // usual per-orientation offset.
        if (!showFirstDivider && headerCount > 0 && childPosition == 0) {
            rect.set(0, 0, 0, 0);
        } else if (childPosition == itemCount - 1) {
            if (lastItemDivider && footerCount > 0) {
                if (LinearLayoutManager.VERTICAL == linearLayoutManager.getOrientation()) {
                    rect.set(0, 0, 0, dividerHeight);
                } else {
                    rect.set(0, 0, 0, 0);
                }
            } else {
                rect.set(0, 0, 0, 0);
            }
        } else if (footerCount > 0 && childPosition == itemCount - 1) {
            rect.set(0, 0, 0, 0);
        } else if (LinearLayoutManager.VERTICAL == linearLayoutManager.getOrientation()) {
            rect.set(0, 0, 0, dividerHeight);
        } else {
            rect.set(0, 0, dividerWidth, 0);
        }
    }
}

/**
 * Sets the divider height in pixels, which is used for horizontal line thickness and vertical
 * gaps.
 */
public void setDividerHeight(final int dividerHeight) {
        this.dividerHeight = dividerHeight;
        }

/**
 * Drawing happens in onDraw, so the dividers are painted beneath the item views. The grid check
 * comes first for the same subclass reason as in getItemOffsets, and other layout managers get no
 * dividers.
 */
@Override
public void onDraw(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        drawGridDividers(canvas, parent, gridLayoutManager.getSpanCount());
        } else if (layoutManager instanceof LinearLayoutManager) {
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (LinearLayoutManager.VERTICAL == linearLayoutManager.getOrientation()) {
        drawHorizontalDivider(canvas, parent, horizontalDivider);
        } else {
        drawVerticalDivider(canvas, parent, verticalDivider);
        }
        }
        }

public void setSkipFooterDivider(final boolean skipFooterDivider) {
        this.skipFooterDivider = skipFooterDivider;
        }

/**
 * Sets the divider width in pixels, which is used for vertical line thickness and horizontal gaps.
 */
public void setDividerWidth(final int dividerWidth) {
        this.dividerWidth = dividerWidth;
        }

public void setVerticalDivider(final Drawable verticalDivider) {
        this.verticalDivider = verticalDivider;
        }
        }
