/*
 * Sets up a paged list fragment on a linear or grid layout manager. It removes list dividers,
 * starts a load-more when the last item becomes fully visible while more data exists, and restores
 * a position with a pixel offset after loading. createLayoutManager reuses an existing manager.
 * Otherwise it builds a GridLayoutManager when getEmptyLayoutId is positive, using that value as
 * the span count, or a LinearLayoutManager when it is not; both are oriented by getItemLayout.
 */
package com.zenneto.app.fragment.base;

import android.graphics.PointF;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.pager.PagedListFragment;

import com.zenneto.app.widget.recycler.CustomRecyclerView;

public abstract class RecycleFragment<Presenter extends PagedListFragment, T> extends BaseRecycleFragment<Presenter, T, LinearLayoutManager> {

    @Override
    public void onRecyclerReady(CustomRecyclerView recyclerView) {
        super.onRecyclerReady(recyclerView);
        recyclerView.setShowFirstDivider(false);
        recyclerView.applyDividerSize(0);
    }

    @Override
    public void onScrolled2(RecyclerView recyclerView, int dx, int dy) {
        // Fires when the item at the last adapter index is completely visible. For example, with
        // 20 items it fires once position 19 is fully on screen; hasMore stops it from firing
        // after the final page.
        if (hasMore &&
            layoutManager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onLoadMoreRange(int selectionIndex, int offset) {
        // The item at selectionIndex is placed offset pixels from the start edge of the list.
        layoutManager.scrollToPositionWithOffset(selectionIndex, offset);
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        // Returns the manager already held, so a repeated call does not create a second one.
        if(layoutManager != null) {
            return layoutManager;
        }
        if (getEmptyLayoutId() > 0) {
            return new GridLayoutManager(getContext(), getEmptyLayoutId(), getItemLayout(), false) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    super.smoothScrollToPosition(recyclerView, state, position);
                }
            };
        } else {
            return new LinearLayoutManager(getContext(), getItemLayout(), false) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    // Any Exception thrown during layout is printed and swallowed, so that layout
                    // pass is skipped instead of crashing the app.
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    RecyclerView.SmoothScroller linearSmoothScroller =
                            new LinearSmoothScroller(activity) {
                                final static int MAX_SCROLL = 3000;

                                @Override
                                public int calculateTimeForScrolling(int dx) {
                                    // Caps the distance used for timing at 3000 px. A jump of
                                    // 10000 px therefore gets the duration of a 3000 px scroll,
                                    // which keeps long jumps short.
                                    if (dx > MAX_SCROLL) {
                                        dx = MAX_SCROLL;
                                    }
                                    return super.calculateTimeForScrolling(dx);
                                }

                                @Override
                                public PointF computeScrollVectorForPosition(int targetPosition) {
                                    // Delegates to the fragment's layoutManager field rather than
                                    // to this anonymous manager.
                                    return layoutManager.computeScrollVectorForPosition(targetPosition);
                                }
                            };

                    linearSmoothScroller.setTargetPosition(position);
                    startSmoothScroll(linearSmoothScroller);

                }
            };
        }
    }

    @Override
    public int getEmptyLayoutId(){
        return 0;
    }

    @Override
    public int getItemLayout(){
        return RecyclerView.VERTICAL;
    }
}
