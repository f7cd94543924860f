/*
 * A smooth scroller for RecyclerViews whose layout manager is a PagerGridLayoutManager. It sets
 * the scroll speed from the page height, and when the target view is found it replaces the default
 * move with the snap distances that the layout manager reports.
 */
package com.zenneto.app.widget.pager;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.game.pager.log.PagerGridLog;

/**
 * 控制分页网格平滑滚动的速度与目标位置
 */
public class PagerGridSmoothScroller extends LinearSmoothScroller {
    public RecyclerView recyclerView;

    public PagerGridSmoothScroller(@NonNull RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // In LinearSmoothScroller this value is milliseconds per pixel. A taller page gives a
        // slower scroll, and a screen with a higher densityDpi gives a faster one.
        return PagerGridLog.getPageHeight() / displayMetrics.densityDpi;
    }

    @Override
    public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no layout manager the action is left as it was.
        if (layoutManager == null) {
            return;
        }
        if (layoutManager instanceof PagerGridLayoutManager){
            // The layout manager returns the x and y distances that snap the target's adapter
            // position into place, at index 0 and index 1.
            int[] snapDistances = ((PagerGridLayoutManager) layoutManager).getSnapDistances(recyclerView.getChildAdapterPosition(targetView));
            final int dx = snapDistances[0];
            final int dy = snapDistances[1];
            // The time depends on the longer axis. For example, dx = -300 and dy = 120 give a time
            // worked out for 300 pixels.
            final int time = calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)));
            // If the time comes out as zero, the action is not updated.
            if (time > 0) {
                action.update(dx, dy, time, mDecelerateInterpolator);
            }
        }
    }
}
