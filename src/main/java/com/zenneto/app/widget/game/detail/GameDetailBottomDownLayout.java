/*
 * Runs the download area at the bottom of a game detail screen, with a main download button and a
 * second button that only appears for a ready browser game. onFinishInflate finds both buttons and
 * registers with SpeedItemNotifier, and unbind undoes that. bindGameInfo stores the game, binds
 * the left button with this layout as its download listener, takes the current task state from
 * DownloadManager and runs updateButtons. Download events that report a new state, plus speed-item
 * selections for the same package, go through onDownloadUpdated. That refreshes isDownloaded and
 * the buttons.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.callback.typed.SpeedItemCallback;
import app.common.service.DownloadHelper;
import app.common.service.net.download.DownloadListener;
import app.common.service.net.download.DownloadManager;
import app.util.ChannelConfig;
import app.common.service.ui.InstalledAppManager;
import app.qqlogin.UserManager;
import app.util.LogUtils;
import app.vpn.speed.listener.SpeedItemNotifier;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameBrowserGameInfoBean;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.model.game.detail.GameDetailModel;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

import java.util.List;

public class GameDetailBottomDownLayout extends LinearLayout implements
        DownloadListener, SpeedItemCallback {

    public static final String LOG_TAG = "GameDetailBottomDownLay";

    public GameDetailDownLeftBtn leftBtn = null;
    public GameDetailKuaKeBtn kuaKeBtn = null;

    public GameInfoAndTagBean gameInfo = null;

    public boolean browserGameReady = false;
    public boolean isSpeedGame = false;
    public boolean isDownloaded = false;
    public DownloadFileBean downloadFile = null;
    public String packageName = "";

    public GameDetailBottomDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        leftBtn = findViewById(R.id.C9);
        kuaKeBtn = findViewById(R.id.ra);
        // This listener registration stays in place until unbind() removes it.
        SpeedItemNotifier.getInstance().addListener(this);
    }

    public void unbind() {
        if (leftBtn != null) {
            leftBtn.unregisterListener();
        }
        SpeedItemNotifier.getInstance().removeListener(this);
    }

    public void bindGameInfo(GameInfoAndTagBean gameInfo, boolean isNewGameType) {
        // The fake-speed flag is written onto the shared game bean before it is stored.
        if (gameInfo.isFakeSpeed()) {
            gameInfo.game.fakeSpeedFlag = 2;
        }
        this.gameInfo = gameInfo;
        packageName = gameInfo.game.packageName;
        isSpeedGame = gameInfo.isSpeed();
        // This layout is passed to the left button as its listener, and the download callback
        // given here does nothing.
        leftBtn.bindGame(gameInfo.getGameInfo(), isNewGameType, 1,
                isSpeedGame, this, new GameDownloadHorizontalIBtn.DownloadCallback() {
                    @Override
                    public void onDownloadAction() {
                    }
                });
        leftBtn.setActionInfo("game_detail", "\u6e38\u620f\u8be6\u60c5");
        kuaKeBtn.setDetailGameInfo(gameInfo.getGameInfo());

        // refreshTask returns the bean that updateDownloadState reads; that bean is dereferenced,
        // so it must not be null.
        downloadFile = DownloadManager.getInstance().refreshTask(leftBtn.getFileBean());
        updateDownloadState(downloadFile);
    }

    public void updateDownloadState(DownloadFileBean fileBean) {
        // Only status 1 counts as downloaded; any other status clears the flag.
        isDownloaded = fileBean.status == 1;
        updateButtons();
    }


    public void onBrowserGameReady(GameBrowserGameInfoBean info) {
        browserGameReady = true;
        kuaKeBtn.bindGame(info);
        updateButtons();
    }

    public void updateButtons() {
        // Before bindGameInfo this method does nothing. It only turns styles on (booked, visible,
        // selected) and never turns them off.
        if (gameInfo != null) {
            boolean isRefresh = ChannelConfig.refreshState();
            boolean isInstalled = InstalledAppManager.getInstance().containsApp
                    (gameInfo.game.realPackageName);
            UserManager.getInstance().isVip();
            boolean isReserve = gameInfo.game.versionInfo.isReserve();
            boolean isH5 = gameInfo.game.versionInfo.fileType == 2;
            boolean isCannotDownload = gameInfo.game.versionInfo.isNoSupportDownload();
            // Packages with special download handling can only become booked, and only once
            // downloaded; other packages can only show the browser-game button, and only after
            // onBrowserGameReady.
            if (DownloadHelper.getInstance().isSpecialDownload(gameInfo.game.realPackageName)) {
                if (isDownloaded) {
                    // Any one of refresh state, installed, reserve, file type 2 or no-download
                    // support blocks the change.
                    if (isRefresh || isInstalled || isReserve || isH5 || isCannotDownload) {
                        return;
                    }
                    leftBtn.setBooked(true);
                    return;
                }
            } else {
                if (browserGameReady) {
                    if (isRefresh || isInstalled || isReserve || isH5 || isCannotDownload) {
                        return;
                    }
                    kuaKeBtn.setVisibility(VISIBLE);
                    leftBtn.setSelectedStyle(true);
                }
            }
        }
    }

    public void updateLeftBtn(boolean isNewGameType) {
        leftBtn.tryHandleClick(isNewGameType);
    }

    public void bindModel(GameDetailModel model) {
        leftBtn.setModel(model);
    }

    /*
    DownloadListener
     */

    @Override
    public void onDownloadCreated(DownloadFileBean fileBean) {
        LogUtils.logError(LOG_TAG, "------onDownloadProgress-----" + fileBean.ext.installWay);
    }

    @Override
    public void onDownloadStarted(DownloadFileBean fileBean) {
        LogUtils.logError(LOG_TAG, "------onDownloadWait-----");
    }

    @Override
    public void onDownloadCompleted(DownloadFileBean fileBean) {
        LogUtils.logError(LOG_TAG, "------onDownloadPaused-----");
    }

    @Override
    public void onDownloadRemoved(DownloadFileBean fileBean) {
        LogUtils.logError(LOG_TAG, "------onDownloadFailed-----");
    }

    @Override
    public void onDownloadProgress(DownloadFileBean fileBean) {
        LogUtils.logError(LOG_TAG, "------onDownloadStart-----");
    }

    @Override
    public void onDownloadUpdated(DownloadFileBean fileBean) {
        LogUtils.logError(LOG_TAG, "------onDownloadIde-----");
        // This is the shared handler for state changes: onDownloadFailed, onDownloadCancelled and
        // onSpeedItemSelected all come here.
        leftBtn.setVisibility(VISIBLE);
        // The latest bean is kept so that a later speed selection can replay it.
        downloadFile = fileBean;
        updateDownloadState(downloadFile);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean fileBean) {
        LogUtils.logError(LOG_TAG, "------onDownloadCanceled-----");
        onDownloadUpdated(fileBean);
    }

    @Override
    public void onDownloadCancelled(DownloadFileBean fileBean) {
        LogUtils.logError(LOG_TAG, "------onDownloadEnd-----");
        onDownloadUpdated(fileBean);
    }

    @Override
    public void onSpeedItemSelected(GameSpeedItemBean bean) {
        LogUtils.logError(LOG_TAG, "------onAddItem-----");
        // Selections are broadcast to every listener, so those for other packages are dropped; the
        // match ignores case.
        if (!bean.packageName.equalsIgnoreCase(packageName)) {
            return;
        }
        isSpeedGame = bean.speedGame != null;
        leftBtn.doNothing(isSpeedGame);
        // This replays the stored download state, so it needs downloadFile from bindGameInfo; with
        // null, updateDownloadState would throw.
        onDownloadUpdated(downloadFile);
    }

    @Override
    public void onSpeedItemsLoaded(String packageName, List<GameSpeedItemBean> arrayList) {
        LogUtils.logError(LOG_TAG, "------onCheckSpeedGame-----");
    }
}
