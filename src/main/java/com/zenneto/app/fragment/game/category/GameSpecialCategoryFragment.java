/*
 * Shows a recycler list of AdItemBean entries through GameSpecialCategoryAdapter, with this
 * fragment registered as the adapter's item listener. On a click, the base handling runs first,
 * then the item's action is run through AdItemBean.checkAdItemAction, and finally the item title
 * is reported to DiscoverCategoryEvents.
 */
package com.zenneto.app.fragment.game.category;

import android.view.View;

import app.common.service.ui.stats.DiscoverCategoryEvents;
import app.ui.game.tag.AdItemCallback;
import app.game.page.GameFeaturePage;
import app.util.DisplayHelper;

import com.zenneto.app.adapter.game.GameSpecialCategoryAdapter;
import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

public class GameSpecialCategoryFragment extends RecycleFragment<GameFeaturePage, AdItemBean> implements AdItemCallback {
    @Override
    public BaseViewAdapter<AdItemBean> createAdapter() {
        return new GameSpecialCategoryAdapter().setItemListener(this);
    }

    @Override
    public int getEmptyLayoutId() {
        return 2;
    }

    @Override
    public void onRecyclerReady(CustomRecyclerView recyclerView) {
        super.onRecyclerReady(recyclerView);
        recyclerView.applyDividerSizeDp(0.0F);
        recyclerView.applyDividerSizeDp(0.0F);
        // Dividers are set to zero, so the 6.5dp left and right padding, converted to pixels
        // through the cached helper, gives the only list inset; top and bottom stay at zero.
        recyclerView.setPadding(DisplayHelper.getInstance().dpToPxCached(6.5F), 0, DisplayHelper.getInstance().dpToPxCached(6.5F),0);
    }

    @Override
    public void onItemClick(View view, int position, AdItemBean bean) {
        super.onItemClick(view, position, bean);
        // Runs the item's action against the host activity before the analytics call; bean must
        // not be null, since its title is read next.
        AdItemBean.checkAdItemAction(activity, bean);
        DiscoverCategoryEvents.reportDiscoverCategory(bean.title);
    }

    @Override
    public String getPageName() {
        return "GameSpecialCategoryFragment";
    }
}
