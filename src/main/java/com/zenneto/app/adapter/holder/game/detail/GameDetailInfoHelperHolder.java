/*
 * Shows a game's helper entries as a horizontally paged grid, with a row of page indicators under
 * it. The constructor connects a PagerGridLayoutManager, a snap helper and a HelperAdapter to
 * helperList. bind filters the bean's helper list, passes it to the adapter and builds the
 * indicators once. Page changes reported by the layout manager's listener reach highlightIndicator
 * through setPageIndicator, which marks the selected indicator. The indicator math assumes four
 * helpers per page.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.api.BoosterApi;
import app.binder.game.detail.updatelog.HelperItemCallback;
import app.common.service.ui.ImageLoader;
import app.util.DisplayHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenneto.app.R;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.widget.pager.PagerGridLayoutManager;
import com.zenneto.app.widget.pager.PagerGridSnapHelper;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import org.jetbrains.annotations.NotNull;

public class GameDetailInfoHelperHolder extends GameDetailBaseItemHolder {
    @FindView(R.id.CB)
    public RecyclerView helperList;

    public HelperAdapter helperAdapter;

    @FindView(R.id.Uw)
    public LinearLayout helperContainer;

    /**
     * Static bridge used by the page listener; it only forwards to the instance's
     * highlightIndicator.
     */
    public static void setPageIndicator(GameDetailInfoHelperHolder holder, int idx, ViewGroup mPageIndContainer) {
        holder.highlightIndicator(idx, mPageIndContainer);
    }

    // One indicator per page of four helpers; none when everything fits on one page
    private void buildIndicators(int pageCnt, ViewGroup mPageIndContainer) {
        mPageIndContainer.removeAllViews();
        // Four or fewer helpers, including zero, leave the container empty. The count below is a
        // ceiling division, so 9 helpers give 9 / 4 = 2 plus one for the remainder, which makes 3
        // indicators.
        if (pageCnt == 0 || pageCnt <= 4) return;
        int count = pageCnt / 4;
        if (pageCnt % 4 != 0) count++;
        for (int i = 0; i < count; i++) {
            // Each indicator is an 8 by 2 dp view with a 6 dp gap on its right; highlightIndicator
            // sets its highlighted or plain background later.
            View pageInd = View.inflate(mPageIndContainer.getContext(), R.layout.G3, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DisplayHelper.getInstance().dpToPxCached(8.0F), DisplayHelper.getInstance().dpToPxCached(2.0F));
            layoutParams.rightMargin = DisplayHelper.getInstance().dpToPxCached(6.0F);
            pageInd.setLayoutParams(layoutParams);

            mPageIndContainer.addView(pageInd);
        }
    }

    private void highlightIndicator(int pageIndex, ViewGroup mPageIndContainer) {
        // An index past the last indicator changes nothing, as when no indicators were built.
        // Otherwise exactly one child gets the selected drawable and every other child gets the
        // plain one.
        if (mPageIndContainer.getChildCount() > pageIndex) {
            for (int i = 0; i < mPageIndContainer.getChildCount(); i++) {
                View chilView = mPageIndContainer.getChildAt(i);
                if (i != pageIndex) {
                    chilView.setBackgroundResource(R.drawable.uh);
                } else {
                    chilView.setBackgroundResource(R.drawable.vh);
                }
            }
        }
    }

    public GameDetailInfoHelperHolder(View itemView, RecyclerView.Adapter mAdapter) {
        super(itemView, mAdapter);
        PagerGridLayoutManager pagerGridLayoutManager
                = new PagerGridLayoutManager(1, 4, 1);
        // Only page selection is handled; deselection can stay empty because highlightIndicator
        // repaints every indicator at once.
        pagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int pageIndex) {
                setPageIndicator(GameDetailInfoHelperHolder.this, pageIndex, helperContainer);
            }

            @Override
            public void onPageUnselect(int pageIndex) {

            }
        });
        helperList.setLayoutManager(pagerGridLayoutManager);
        PagerGridSnapHelper snapHelper = new PagerGridSnapHelper();
        snapHelper.attachToRecyclerView(helperList);

        helperAdapter = new HelperAdapter();
        helperList.setAdapter(helperAdapter);
    }

    @Override
    public void bind(GameDetailItemBean data, int idx) {
        super.bind(data, idx);
        List<GameHelperTypeItemBean> types = filterHelperTypes(data.mGameHelperList);
        helperAdapter.setList(types);

        // Indicators are built only while the container is empty, so a later bind keeps the
        // indicators from the first bind, whatever the new list's size.
        if (helperContainer.getChildCount() == 0) {
            buildIndicators(types.size(), helperContainer);
        }

        // Visibility follows the filtered count, which matches the early return in buildIndicators
        // for four or fewer helpers.
        if (types.size() <= 4) {
            helperContainer.setVisibility(View.GONE);
        } else {
            helperContainer.setVisibility(View.VISIBLE);
        }
    }

    // Entries of type 99 are not listed
    public List<GameHelperTypeItemBean> filterHelperTypes(List<GameHelperTypeItemBean> types) {
        // A null source gives an empty list, so the adapter and the size checks in bind never
        // receive null; the input list itself is not modified.
        if (types == null) return new ArrayList<>();
        List<GameHelperTypeItemBean> ret = new ArrayList<>();
        for (GameHelperTypeItemBean item : types) {
            if (item.type != 99) {
                ret.add(item);
            }
        }
        return ret;
    }

    public static class HelperAdapter extends BaseQuickAdapter<GameHelperTypeItemBean, BaseViewHolder> {

        public HelperAdapter() {
            super(R.layout.p3);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, GameHelperTypeItemBean item) {
            helper.setText(R.id.sH, item.title);
            ImageLoader.loadRoundedImage((ImageView) helper.getView(R.id.dj), item.icon);
            // Each click asks BoosterApi for the helper's detail by its id, and hands a
            // HelperItemCallback the adapter and the clicked view.
            helper.itemView.setOnClickListener(v -> {
                BoosterApi.getHelperDetail(v.getContext(),
                        item.id, new HelperItemCallback(HelperAdapter.this, v));
            });
        }
    }
}
