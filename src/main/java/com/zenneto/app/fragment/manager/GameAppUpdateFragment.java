/*
 * Lists games with pending updates and lets the user start or pause all of their downloads at
 * once. It registers with DownloadManager and GameUpdateManager when presenter data is initialised
 * and removes itself from both in onDestroy. GameUpdateManager pushes changes through onGameInfo,
 * which replaces or inserts an entry for status 0 and removes the matching package for status 1.
 * After either change it refreshes the list and updates the empty-state view. The download
 * callbacks are accepted but do nothing, and each ensureLoaded also cancels a notification through
 * NotificationHelper.
 */
package com.zenneto.app.fragment.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.callback.GameInfoListener;
import app.common.service.ui.stats.GameUpdateEvents;
import app.common.service.ui.nav.GameNavigator;
import push.notification.NotificationHelper;
import app.common.service.ui.dialog.GameUpdateManager;
import app.common.service.net.download.DownloadListener;
import app.common.service.net.download.DownloadManager;
import app.common.service.report.page.GameListActivity;
import app.mvp.BasePresenter;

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
    public void onFirstMenuAction() {
        GameUpdateEvents.showDownloadManagement();
    }

    @Override
    public void onRecyclerReady(CustomRecyclerView rv) {
        super.onRecyclerReady(rv);
        rv.applyDividerSize(1);
    }

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        // This fragment is set as the adapter's item listener.
        return new AppUpdateAdapter().setItemListener(this);
    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();
        DownloadManager.getInstance().addListener(this);

        // 游戏更新监听
        GameUpdateManager.getInstance().addListener(this);
    }

    /**
     * For status 0, an entry with the same game id is removed and the new one is put at its old
     * index. With no match, index stays 0 and the game goes to the front. For example, ids [5, 8,
     * 9] with an update for 8 give [5, 8', 9], and an update for 12 gives [12, 5, 8, 9].
     */
    @Override
    public void onGameInfo(GameInfoAndTagBean gameInfo, int status) {
        if (status == 0) {
            int index = 0;
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                GameInfoAndTagBean gitb = dataList.get(i);
                // The loop breaks right after the removal, so the size taken before the loop is
                // never used to read past the shortened list.
                if (gitb.game.id == gameInfo.game.id) {
                    dataList.remove(gitb);
                    index = i;
                    break;
                }
            }
            dataList.add(index, gameInfo);
            refresh();
        } else if (1 == status) {
            // Status 1 matches by package name, ignoring case, and removes at most one entry. Any
            // other status value leaves the list unchanged, but the empty state is still updated.
            Iterator<GameInfoAndTagBean> it = dataList.iterator();
            while (it.hasNext()) {
                GameInfoAndTagBean bean = it.next();
                if (bean.game.packageName.equalsIgnoreCase(gameInfo.game.packageName)) {
                    dataList.remove(bean);
                    refresh();
                    break;
                }
            }
        }

        updateEmptyState();
    }

    @Override
    public void updateEmptyState() {
        super.updateEmptyState();
        if (BasePresenter.isListNotEmpty(dataList)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @ViewClick(R.id.pk)
    public void onSelectAllClick(View view) {
        TextView actionText = (TextView) view;
        view.setSelected(!view.isSelected());
        if (dataList.isEmpty()) {
            return;
        }
        if (view.isSelected()) {
            actionText.setText(R.string.ma);

            if (getParentFragment() instanceof GameManagerPagerFragment) {
                ((GameManagerPagerFragment) getParentFragment()).selectDownloadTab();
            }

            GameUpdateEvents.oneClickUpdate();

            for (GameInfoAndTagBean gitb : dataList) {
                // Each game is turned into a download record and started, with empty strings
                // passed for the remaining arguments.
                DownloadFileBean dfb = DownloadFileBean.buildDownloadFileBean(gitb.getGameInfo());
                DownloadApplication.startDownload(activity, dfb, "", "", "");
            }

        } else {
            for (GameInfoAndTagBean gitb : dataList) {
                // Pausing is keyed by each game's version download URL.
                DownloadApplication.pauseDownload(gitb.game.versionInfo.getDownUrl());
            }
            actionText.setText(R.string.la);
        }
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean gitb) {
        super.onItemClick(view, position, gitb);

        // Items without a game id get only the base click handling; otherwise the id is used as
        // the search query.
        if (TextUtils.isEmpty(gitb.getGameId())) {
            return;
        }

        GameNavigator.openGameSearchByQuery(activity, gitb.getGameId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance().removeListener(this);
        GameUpdateManager.getInstance().removeListener(this);
    }

    @Override
    public void ensureLoaded() {
        super.ensureLoaded();
        // This runs on every ensureLoaded, not only the first one.
        NotificationHelper.getInstance().cancelNotification(2);
    }

    /**========
     *  下载
     *========*/

    @Override
    public void onDownloadCreated(DownloadFileBean bean) {

    }

    /**
     * These download callbacks are required by DownloadListener but do nothing on this page. The
     * registration still keeps this fragment among DownloadManager's listeners until onDestroy.
     */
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
    public int getMenuRes() {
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
