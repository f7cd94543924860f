/*
 * Game manager screen with three tabs. Their indexes follow the order in which setupPages adds
 * them, update, download, uninstall, matching the TAB_ constants. onCreate reads the "data"
 * argument into openDownloadTab. loadDefaultData uses that flag, the DownloadManager's accelerated
 * size and the count of upgradable games to pick the starting tab before the base load runs, and
 * updateArguments runs that choice again.
 */
package com.zenneto.app.fragment.manager;

import android.content.Intent;
import android.os.Bundle;

import app.common.service.net.download.DownloadManager;
import app.common.service.report.page.GameManagerModel;
import app.common.service.ui.dialog.GameUpdateManager;
import app.common.service.ui.state.DownloadLimitHelper;

import com.zenneto.app.R;
import com.zenneto.app.application.AmApplication;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.model.manager.GameManagerPagerModel;

public class GameManagerPagerFragment
        extends ViewPagerFragment<GameManagerModel>
        implements GameManagerPagerModel {

    public static final int TAB_UPDATE = 0;
    public static final int TAB_DOWNLOAD = 1;
    public static final int TAB_UNINSTALL = 2;

    public boolean openDownloadTab;

    @Override
    public int getLayoutId() {
        return R.layout.e2;
    }

    @Override
    public void setupPages() {
        // Each child page gets has_title false in its arguments. The add order here fixes the
        // index that each TAB_ constant points to, so reordering these blocks changes which page
        // those constants select.
        titleArrayRes = R.array.else__4;

        GameAppUpdateFragment fragment = new GameAppUpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        fragment.setArguments(bundle);
        presenter.addFragment(fragment);

        GameDownloadFragment downloadFragment = new GameDownloadFragment();
        Bundle downloadBundle = new Bundle();
        downloadBundle.putBoolean("has_title", false);
        downloadFragment.setArguments(downloadBundle);
        presenter.addFragment(downloadFragment);

        GameAppUnInstallFragment unInstallFragment = new GameAppUnInstallFragment();
        Bundle unInstallBundle = new Bundle();
        unInstallBundle.putBoolean("has_title", false);
        unInstallFragment.setArguments(unInstallBundle);
        presenter.addFragment(unInstallFragment);

        // 处理挂起的待下载任务
        DownloadLimitHelper.getInstance().handlePendingDownload(activity);
    }

    public void selectDownloadTab() {
        // Jumps straight to the download tab and calls the base load directly, skipping the tab
        // choice in this class's loadDefaultData.
        presenter.setCurrentIndex(TAB_DOWNLOAD);
        super.loadDefaultData();
    }

    @Override
    public void loadDefaultData() {
        // Example: with the flag false, an accelerated size of 0 and 3 upgradable games, the
        // update tab is chosen; every other combination lands on TAB_DOWNLOAD.
        if (openDownloadTab) {
            presenter.setCurrentIndex(TAB_DOWNLOAD);
        } else if (DownloadManager.getInstance().getAcceleratedSize() > 0) {
            // 存在正在下载的任务
            presenter.setCurrentIndex(TAB_DOWNLOAD);
        } else if (GameUpdateManager.getInstance().countUpgradableGames() > 0) {
            // 没有下载任务，但存在可更新的游戏
            presenter.setCurrentIndex(TAB_UPDATE);
        } else {
            // 没有下载任务，也没有可更新的游戏，显示下载作为兜底
            presenter.setCurrentIndex(TAB_DOWNLOAD);
        }
        super.loadDefaultData();
    }

    @Override
    public void updateArguments(Intent intent) {
        super.updateArguments(intent);
        // In this class openDownloadTab is assigned only in onCreate, so this rerun uses that
        // earlier flag.
        loadDefaultData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmApplication.instance.setCurrentFragment(this);
        Bundle arguments = getArguments();
        // getArguments() returns null when no arguments were set, so the fragment must be created
        // with a Bundle; a missing "data" key reads as false.
        openDownloadTab = arguments.getBoolean("data");
    }

    @Override
    public String getPageName() {
        return "GameManagerPagerFragment";
    }
}
