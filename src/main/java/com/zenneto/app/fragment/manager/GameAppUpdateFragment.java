package com.zenneto.app.fragment.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.callback.GameInfoListener;
import app.common.service.ui.stats.GameUpdateEvents;
import app.common.service.ui.nav.GameNavigator;
import push.notification.NotificationHelper;
import app.common.service.ui.dialog.GameUpdateManager;
import app.common.module.net.download.DownloadListener;
import app.common.service.net.download.DownloadManager;
import app.common.service.report.page.GameListActivity;
import app.common.module.presenter.base.BasePresenter;

import com.zenneto.app.R;
import com.zenneto.app.adapter.manager.AppUpdateAdapter;
import com.zenneto.app.application.DownloadApplication;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.fragment.game.GameListFragment;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import java.util.Iterator;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * 游戏更新页面
 */
public class GameAppUpdateFragment extends GameListFragment<GameListActivity> implements GameInfoListener, DownloadListener {

    @FindView(R.id.j8)
    public View emptyView;

    @Override
    public void prepareLoad() {
        GameUpdateEvents.showDownloadManagement();
    }

    @Override
    public void onRecyclerReady(CustomRecyclerView rv) {
        super.onRecyclerReady(rv);
        rv.applyDividerSize(1);
    }

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        return new AppUpdateAdapter().setItemListener(this);
    }

    /**
     * Both listeners added here are removed in onDestroy, so keep the two in step.
     */
    @Override
    public void registerListeners() {
        super.registerListeners();
        DownloadManager.getInstance().addListener(this);

        // 游戏更新监听
        GameUpdateManager.getInstance().addListener(this);
    }

    @Override
    public void onGameInfo(GameInfoAndTagBean gameInfo, int status) {
        // Status 0 replaces the entry with the same game id in place. If none matches, index stays
        // 0 and the new info goes to the top. Status 1 removes the first entry whose package name
        // matches, ignoring case. Any other status changes nothing, but the empty view is still
        // updated.
        if (status == 0) {
            int index = 0;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                GameInfoAndTagBean gitb = items.get(i);
                if (gitb.game.id == gameInfo.game.id) {
                    items.remove(gitb);
                    index = i;
                    break;
                }
            }
            items.add(index, gameInfo);
            refresh();
        } else if (1 == status) {
            // Removal goes through items, not the iterator, so the loop must break right after it.
            Iterator<GameInfoAndTagBean> it = items.iterator();
            while (it.hasNext()) {
                GameInfoAndTagBean bean = it.next();
                if (bean.game.packageName.equalsIgnoreCase(gameInfo.game.packageName)) {
                    items.remove(bean);
                    refresh();
                    break;
                }
            }
        }

        updateEmptyView();
    }

    @Override
    public void updateEmptyView() {
        super.updateEmptyView();
        if (BasePresenter.isListNotEmpty(items)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @ViewClick(R.id.pk)
    public void onSelectAllClick(View view) {
        TextView actionText = (TextView) view;
        // Selection toggles even when the list is empty, so the view state can flip with nothing
        // started or paused.
        view.setSelected(!view.isSelected());
        if (items.isEmpty()) {
            return;
        }
        // When selected, the parent pager switches to its download tab if this page is nested in
        // it, the one-click update is recorded, and every item starts downloading. When
        // deselected, each item is paused by its download URL.
        if (view.isSelected()) {
            actionText.setText(R.string.ma);

            if (getParentFragment() instanceof GameManagerPagerFragment) {
                ((GameManagerPagerFragment) getParentFragment()).selectDownloadTab();
            }

            GameUpdateEvents.oneClickUpdate();

            for (GameInfoAndTagBean gitb : items) {
                DownloadFileBean dfb = DownloadFileBean.buildDownloadFileBean(gitb.getGameInfo());
                DownloadApplication.startDownload(activity, dfb, "", "", "");
            }

        } else {
            for (GameInfoAndTagBean gitb : items) {
                DownloadApplication.pauseDownload(gitb.game.versionInfo.getDownUrl());
            }
            actionText.setText(R.string.la);
        }
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean gitb) {
        super.onItemClick(view, position, gitb);

        // Items without a game id open nothing, though the base click handling has already run.
        if (TextUtils.isEmpty(gitb.getGameId())) {
            return;
        }

        GameNavigator.openGameDetail(activity, gitb.getGameId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance().removeListener(this);
        GameUpdateManager.getInstance().removeListener(this);
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        NotificationHelper.getInstance().cancelNotification(2);
    }

    /**========
     *  下载
     *========*/

    @Override
    public void onDownloadCreated(DownloadFileBean bean) {

    }

    @Override
    public void onDownloadStarted(DownloadFileBean bean) {

    }

    @Override
    public void onDownloadProgress(DownloadFileBean bean) {

    }

    @Override
    public void onDownloadUpdated(DownloadFileBean bean) {

    }

    @Override
    public void onDownloadFailed(DownloadFileBean bean) {

    }

    @Override
    public void onDownloadCompleted(DownloadFileBean bean) {

    }

    @Override
    public void onDownloadCancelled(DownloadFileBean bean) {

    }

    @Override
    public void onDownloadRemoved(DownloadFileBean bean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.T0;
    }

    @Override
    public int getMenuResId() {
        return R.menu.else__4;
    }

    @Override
    public String getPageName() {
        return "GameAppUpdateFragment";
    }

    @Override
    public int getExtraCount() {
        return 0;
    }
}
