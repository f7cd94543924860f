package com.zenneto.app.widget.pager;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a PagerGridLayoutManager to whole pages; a fling moves at most one page.
 */
public class PagerGridSnapHelper extends SnapHelper {
    public RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).getSnapDistances(layoutManager.getPosition(targetView));
        }
        return new int[2];
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).findSnapView();
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int velocity = manager.isHorizontal() ? velocityX : velocityY;
        int pageLength = manager.isHorizontal() ? manager.getPageWidth() : manager.getPageHeight();
        int offset = manager.isHorizontal() ? manager.offsetX : manager.offsetY;
        int page;
        if (pageLength <= 0 || velocity == 0) {
            page = manager.findCurrentPage();
        } else if (velocity > 0) {
            // Forward: the page after the one the offset is in.
            page = offset / pageLength + 1;
        } else {
            // Backward: the start of the page the offset is in, or the one before at a page start.
            page = (offset - 1) / pageLength;
        }
        page = Math.max(0, Math.min(page, manager.getPageCount() - 1));
        return page * manager.getOnePageSize();
    }

    @Nullable
    @Override
    public RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || recyclerView == null) {
            return null;
        }
        return new PagerGridSmoothScroller(recyclerView);
    }
}
