/*
 * Right column of the tag browser. Every tag from the "data" bundle becomes two rows, and the
 * highlighted row is stored in adapter.selectedTagId. scrollToTab scrolls to a row that the host
 * requests. When a scroll settles, the settled row is highlighted, and for scrolls not started
 * from the left list the top row is also reported through showTagPage. A delayed check covers a
 * scroll request that never changes the scroll state.
 */
package com.zenneto.app.fragment.game.category;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.game.tag.GameTagListCallback;
import app.ui.game.tag.GameTagPageCallback;
import app.game.page.GameTagAllPage;
import app.util.LogUtils;

import com.zenneto.app.adapter.game.GameCategoryRightLabelAdapter;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.tag.GameTagAllBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.ScrollTopLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GameCategoryRightLabelListFragment extends RecycleFragment<GameTagAllPage, GameTagAllBean> implements GameTagListCallback {

    public GameCategoryRightLabelAdapter adapter;
    public GameTagPageCallback listener;
    /**
     * Read by createAdapter, so setShowTitle must run before the adapter is built.
     */
    public boolean showTitle;
    /**
     * Set by scrollToTab and cleared by any scroll state change, so the delayed fallback acts only
     * if no state change arrived within 300 ms.
     */
    public boolean isPendingScroll;
    /**
     * True while a left-driven scroll runs; it makes the idle handler use targetPosition and skip
     * reporting back, so the two lists do not bounce the selection between them.
     */
    public boolean useTargetPosition = false;
    public int targetPosition = 0;
    public boolean needsScrollAfterLayout;
    public int pendingPosition;

    public static GameCategoryRightLabelListFragment newInstance(Bundle args) {
        GameCategoryRightLabelListFragment fragment = new GameCategoryRightLabelListFragment();
        fragment.setPageLoadingFlag(false);
        fragment.setArguments(args);
        return fragment;
    }

    // Scrolls so that the item at the given position ends up at the top of the list
    private void moveToPosition(RecyclerView recyclerView, int position) {
        int firstPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstPosition) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastPosition) {
            int offset = position - firstPosition;
            if (offset >= 0 && offset < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(offset).getTop());
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
            pendingPosition = position;
            needsScrollAfterLayout = true;
        }
    }

    @Override
    public String getPageName() {
        return "GameCategoryRightLabelListFragment";
    }

    @Override
    public BaseViewAdapter<GameTagAllBean> createAdapter() {
        adapter = new GameCategoryRightLabelAdapter(showTitle);
        return adapter;
    }

    @Override
    public void loadDefaultData() {
        super.loadDefaultData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The bundle must hold a "data" response whose data is a list of GameTagAllBean.
            EntityResponseBean responseBean = (EntityResponseBean) arguments.getSerializable("data");
            List newList = new ArrayList<>();
            List<GameTagAllBean> beans = (List<GameTagAllBean>) responseBean.data;
            // The bean at index i yields rows 2i (view type 1) and 2i + 1 (view type 2), e.g. 3
            // tags give 6 rows and tag 2 takes rows 4 and 5.
            for (int i = 0; i < beans.size(); i++) {
                GameTagAllBean gameTagAllBean = beans.get(i);
                BaseBean newGameTagAllBean = GameTagAllBean.newInstance(gameTagAllBean);
                newGameTagAllBean.setViewType(1);
                newList.add(newGameTagAllBean);
                BaseBean newGameTagAllBean2 = GameTagAllBean.newInstance(gameTagAllBean);
                newGameTagAllBean2.setViewType(2);
                newList.add(newGameTagAllBean2);
            }
            EntityResponseBean newResponseBean = new EntityResponseBean.Builder<>().setList(newList).build();
            super.onDataLoaded(newResponseBean, true);
        }
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.logErrorMessage("hhhhh2 newState = " + newState);
                // Any state change, the start of the smooth scroll included, cancels the pending
                // fallback.
                isPendingScroll = false;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pos;
                    // A left-driven scroll highlights the requested row; otherwise the first
                    // attached child, the row at the top, is taken.
                    if (useTargetPosition) {
                        pos = targetPosition;
                    } else {
                        View topView = recyclerView.getChildAt(0);
                        pos = recyclerView.getChildLayoutPosition(topView);
                    }
                    LogUtils.logErrorMessage("hhhhh3 pos = " + pos);
                    adapter.selectedTagId = pos;
                    // The whole list is notified, so the row that held the old highlight repaints
                    // too.
                    adapter.notifyDataSetChanged();
                    if (useTargetPosition) {
                        useTargetPosition = false;
                    } else {
                        if (listener != null) {
                            // A user scroll reports the top row, e.g. row 7 makes the left list
                            // select 7 / 2 = 3.
                            listener.showTagPage(pos);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.logErrorMessage("hhhhh4 onScrolled");
            }
        });
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        return new ScrollTopLayoutManager(getContext(), getItemLayout(), false);
    }

    public void scrollToTab(int position, boolean isFromLeft) {
        // Calls made before the adapter exists are dropped.
        if (adapter == null) {
            return;
        }
        LogUtils.logErrorMessage("hhhhh1 pos = " + position);
        targetPosition = position;
        // isFromLeft decides whether the idle handler reports back to the listener.
        useTargetPosition = isFromLeft;
        isPendingScroll = true;
        recyclerView.smoothScrollToPosition(position);
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                // After 300 ms, highlights the target only if no scroll state change has cleared
                // the flag; position is the method's parameter captured by the runnable.
                if (isPendingScroll) {
                    adapter.selectedTagId = position;
                    adapter.notifyDataSetChanged();
                }
            }
        }, 300L);
    }

    public void setListener(GameTagPageCallback listener) {
        this.listener = listener;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }
}
