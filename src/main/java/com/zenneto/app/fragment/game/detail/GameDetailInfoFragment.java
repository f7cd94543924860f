/*
 * Shows the body of a game's detail page as a list, with GameDetailListLoader as presenter. Detail
 * responses arrive through the GameDetailListener callbacks and are forwarded to the loader, while
 * load and error notices go to the optional GameDetailModel. The loader can also push a group of
 * extra items, which is inserted as one wrapper row at a given position and scrolled into view.
 * setHeaderInfo should run before the adapter is created, because compact mode is read only at
 * that point.
 */
package com.zenneto.app.fragment.game.detail;

import android.view.View;

import app.common.service.report.send.detail.GameDetailListLoader;
import app.core.ui.contract.game.detail.GameDetailListener;

import com.zenneto.app.adapter.game.GameDetailInfoAdapter;
import com.zenneto.app.bean.data.GameDetailData;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.model.game.detail.GameDetailModel;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

import java.util.List;

/**
 * 游戏详情正文
 */

public class GameDetailInfoFragment extends RecycleFragment<GameDetailListLoader, GameDetailItemBean> implements GameDetailListener {

    public boolean enableHeader;
    public GameDetailModel gameModel;

    @Override
    public BaseViewAdapter<GameDetailItemBean> createAdapter() {
        return new GameDetailInfoAdapter().setClickListener(this)
                .setCompactMode(enableHeader);
    }

    @Override
    public boolean hasStatusView() {
        // The detail pager around this tab shows the empty and error states.
        return false;
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        // Removes the divider and its spacing so that rows sit flush.
        this.recyclerView.setHorizontalDivider(null);
        this.recyclerView.applyDividerSizeDp(0f);
    }

    @Override
    public GameDetailListLoader createPresenter() {
        // The callback inserts only inside the current list. With 5 items, pos 3 puts the new row
        // at 3 and shifts the old row to 4, while pos 5 or an empty items list is dropped.
        return new GameDetailListLoader((pos, items) -> {
            if (items.isEmpty()) {
                return;
            }
            List<GameDetailItemBean> itemLists = getItems();
            if (itemLists.size() > pos) {
                // All pushed items travel in a single row of type 12 that keeps both the list and
                // its position.
                GameDetailItemBean item = new GameDetailItemBean(12);
                item.mGameHelperList = items;
                item.mGameHelperPosition = pos;
                itemLists.add(pos, item);
                // The single insert is notified before scrolling, so the adapter matches the list
                // it shares before the scroll happens.
                adapter.notifyItemInserted(pos);
                this.recyclerView.scrollToPosition(pos);
            }
        });
    }

    /**
     * 设置头部信息
     */
    public void setHeaderInfo(boolean enableHeader, String typeName) {
        this.enableHeader = enableHeader;
        // Also passes the compact flag and the type name on to the presenter.
        presenter.setCompactAndChannel(enableHeader,typeName);
    }

    @Override
    public void onDetailLoaded() {
        // Load and error notices reach the model only after setModel has been called.
        if (gameModel != null) {
            gameModel.showEmptyView();
        }
    }

    @Override
    public void onDetailResponse(EntityResponseBean<GameDetailData> data) {
        presenter.setDetailResponse(data);
    }

    @Override
    public void onDetailError() {
        if (gameModel != null) {
            gameModel.showDownloadButton();
        }
    }

    public void setModel(GameDetailModel gameModel) {
        this.gameModel = gameModel;
    }

    public void setKeyword(String keyword) {
        // The keyword is given to the loader as the game package.
        presenter.setGamePackage(keyword);
    }

    @Override
    public String getPageName() {
        return "GameDetailInfoFragment";
    }

}
