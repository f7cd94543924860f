/*
 * Load-more list fragment on a StaggeredGridLayoutManager whose span count comes from
 * getEmptyLayoutId. After each scroll it reads the last visible position of every span and takes
 * the largest. It calls startLoadMore when that position is the last adapter index and hasMore is
 * set.
 */
package com.zenneto.app.fragment.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.base.pager.PagedListFragment;

public abstract class StaggeredRecycleFragment<Presenter extends PagedListFragment, T> extends BaseRecycleFragment<Presenter, T, StaggeredGridLayoutManager> {
    /**
     * 瀑布流布局每列最后可见的 item 位置
     */
    public int[] lastPositions = new int[getEmptyLayoutId()];

    /**
     * 得到 瀑布流布局 item 数组中的最大值
     */
    private int findMax(int[] lastPositions) {
        // Needs a non-empty array; for example, spans ending at [7, 9, 8] give 9.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    @Override
    public void onScrolled2(RecyclerView recyclerView, int dx, int dy) {
        // Fills the array in place with one entry per span, so its length must be at least the
        // span count.
        layoutManager.findLastVisibleItemPositions(lastPositions);
        int max = findMax(lastPositions);
        if (hasMore && max == recyclerView.getAdapter().getItemCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public StaggeredGridLayoutManager createLayoutManager() {
        if(layoutManager != null) {
            return layoutManager;
        }
        return new StaggeredGridLayoutManager(getEmptyLayoutId(), getItemLayout());
    }

    @Override
    public int getItemLayout(){
        return RecyclerView.VERTICAL;
    }
}
