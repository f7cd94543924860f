/*
 * Download list tab: a RecycleFragment driven by DownloadListPresenter that shows DownloadFileBean
 * items through GameDownloadAdapter, with this fragment as the item listener. Once the view is
 * ready it shows an ad in adContainer, and it calls AdApplication.destroyAd when it is destroyed.
 * Tapping a row opens a game search for that item's gameId.
 */
package com.zenneto.app.fragment.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import app.common.service.report.page.DownloadListPresenter;
import app.format.AdDisplayHelper;
import app.common.service.ui.nav.GameNavigator;
import app.ui.list.DownloadListCallback;

import com.zenneto.ad.AdApplication;
import com.zenneto.app.R;
import com.zenneto.app.adapter.manager.GameDownloadAdapter;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;

public class GameDownloadFragment
        extends RecycleFragment<DownloadListPresenter, DownloadFileBean>
        implements DownloadListCallback {

    @FindView(R.id.Fv)
    public FrameLayout adContainer;

    @Override
    public int getLayoutId() {
        return R.layout.S0;
    }

    @Override
    public void onRecyclerReady(CustomRecyclerView recyclerView) {
        super.onRecyclerReady(recyclerView);
        // Removing the divider and setting its size to 0 dp lets the rows sit flush against each
        // other.
        this.recyclerView.setHorizontalDivider(null);
        this.recyclerView.applyDividerSizeDp(0.0F);
    }

    @Override
    public BaseViewAdapter<DownloadFileBean> createAdapter() {
        // Registering this fragment as the item listener is what routes row taps to onItemClick.
        return new GameDownloadAdapter().setItemListener(this);
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        AdDisplayHelper.getInstance().showAd(activity, adContainer, adContainer, 1, null);
    }

    @Override
    public void onItemClick(View itemView, int position, DownloadFileBean item) {
        super.onItemClick(itemView, position, item);
        // Items with an empty or missing gameId are ignored rather than opening a search with no
        // query.
        if (TextUtils.isEmpty(item.gameId)) return;
        GameNavigator.openGameSearchByQuery(activity, item.gameId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁广告
        AdApplication.destroyAd();
    }

    @Override
    public String getPageName() {
        return "GameDownloadFragment";
    }
}
