/*
 * A download button on the game detail page, built on GameDownloadHorizontalIBtn. bindGame stores
 * the browser entry, its app info and two labels, then binds the app info to the base button; the
 * style overrides swap background and text colour per state, and the text overrides choose between
 * the downloaded and not-downloaded labels. Clicks are rerouted to a GameDetailKuaKeBtn$new
 * listener, which reads this button's fields through the static accessors here. isLatestInstalled
 * compares the installed versionCode with the server's and records updateNeeded as a side effect.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.AttributeSet;
import android.view.View;

import app.common.service.net.request.game.detail.ThirdDownloadCountIncRequest;
import app.common.service.ui.InstalledAppManager;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameBrowserGameInfoBean;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

public class GameDetailKuaKeBtn extends GameDownloadHorizontalIBtn {
    public GameInfo appGameInfo;
    /**
     * Written only by isLatestInstalled, which resets it on each call; true only after a call
     * found an installed version older than the server's.
     */
    public boolean updateNeeded = false;
    public GameBrowserGameInfoBean browserGameInfo;
    public String downloadedText;
    public String notDownloadText;

    /**
     * Stays null until setDetailGameInfo is called; while null, clicking an installed game opens
     * nothing.
     */
    public GameInfo detailGameInfo;

    public GameDetailKuaKeBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.progressDrawable = this.getResources().getDrawable(R.drawable.Og);
    }

    /**
     * These static accessors let the click listener reach this button's state; several of them
     * return the same downloadBean under different names.
     */
    public static boolean isLatestInstalledStatic(GameDetailKuaKeBtn btn) {
        return btn.isLatestInstalled();
    }

    public static DownloadFileBean getDownloadBean(GameDetailKuaKeBtn btn) {
        return btn.downloadBean;
    }

    public static DownloadFileBean getDownloadBeanForPlay(GameDetailKuaKeBtn btn) {
        return btn.downloadBean;
    }

    public static DownloadFileBean getDownloadBeanSavePath(GameDetailKuaKeBtn btn) {
        return btn.downloadBean;
    }

    public static boolean isUpdateNeeded(GameDetailKuaKeBtn btn) {
        return btn.updateNeeded;
    }

    public static DownloadFileBean getDownloadBeanForInstall(GameDetailKuaKeBtn btn) {
        return btn.downloadBean;
    }

    public static GameInfo getGameInfo(GameDetailKuaKeBtn btn) {
        return btn.appGameInfo;
    }

    public static GameInfo getLocalGameInfo(GameDetailKuaKeBtn btn) {
        return btn.gameInfo;
    }

    public static DownloadFileBean getDownloadBeanForStatus(GameDetailKuaKeBtn btn) {
        return btn.downloadBean;
    }

    public static GameInfo getDetailGameInfo(GameDetailKuaKeBtn btn) {
        return btn.detailGameInfo;
    }

    /**
     * Needs bindGame first because it reads browserGameInfo.id; the flag tells events apart,
     * FIRST_TYPE on click and SECOND_TYPE on cancel.
     */
    public void reportEvent(int flag) {
        ThirdDownloadCountIncRequest request = new ThirdDownloadCountIncRequest();
        request.setThirdDownloadBtnId(browserGameInfo.id);
        request.setFlag(flag);
        request.setContext(ViewUtils.getContext(getContext()));
        request.execute();
    }

    /**
     * 游戏是否已经安装，比较版本号
     * false：没有安装或者需要更新
     * true：安装了最新的
     */
    private boolean isLatestInstalled() {
        // Reset first so a true left by an earlier call never survives; only the older-version
        // branch sets it again.
        updateNeeded = false;
        if (appGameInfo != null) {
            PackageInfo packageInfo = InstalledAppManager.getInstance()
                    .getCachedPackageInfo(appGameInfo.realPackageName);
            // Not installed returns false without marking an update, so the click path can install
            // an already downloaded file.
            if (packageInfo == null) return false;
            int lastVersionCode = packageInfo.versionCode;
            // Example: server 12 against installed 10 means an update is needed; installed 12 or
            // 13 counts as latest.
            if (appGameInfo.versionInfo.versionCode > lastVersionCode) {
                // 需要更新
                updateNeeded = true;
                return false;
            } else return true;
        } else {
            return false;
        }
    }

    public void bindGame(GameBrowserGameInfoBean game) {
        this.browserGameInfo = game;
        // The base button is bound to the app info, so its download state follows appGameInfo
        // rather than browserGameInfo.
        this.appGameInfo = game.appInfo.getGameInfo();
        this.downloadedText = game.downloadedBtnName;
        this.notDownloadText = game.notDownloadBtnName;
        bindGameInfoWithFlag(appGameInfo, true, false);
    }

    @Override
    public void applyStateStyle() {
        super.applyStateStyle();
        this.setBackgroundResource(R.drawable.p1);
    }

    @Override
    public void applyProgressStyle() {
        super.applyProgressStyle();
        setBackgroundResource(R.drawable.V0);
    }

    @Override
    public void applyWaitingStyle() {
        super.applyWaitingStyle();
        this.setTextColor(this.getResources().getColor(R.color.S));
        this.setBackgroundResource(R.drawable.p1);
    }

    @Override
    public void onDownloadRemoved(DownloadFileBean bean) {
        super.onDownloadRemoved(bean);
        this.setTextColor(this.getResources().getColor(R.color.S));
        setBackgroundResource(R.drawable.V0);
    }

    @Override
    public void resetDefaultStyle() {
        super.resetDefaultStyle();
        this.setTextColor(getResources().getColor(R.color.H));
        this.setBackgroundResource(R.drawable.c1);
    }

    @Override
    public void applyErrorStyle() {
        super.applyErrorStyle();
        setBackgroundResource(R.drawable.H0);
    }

    @Override
    public void dispatchClick(View.OnClickListener listener) {
        // The listener passed in is not used; every click goes through a new
        // GameDetailKuaKeBtn$new bound to this button.
        super.dispatchClick(new GameDetailKuaKeBtn$new(this));
    }

    @Override
    public void onDownloadCancelled(DownloadFileBean bean) {
        super.onDownloadCancelled(bean);
        // Reported only after the base class has handled the cancel.
        reportEvent(ThirdDownloadCountIncRequest.SECOND_TYPE);
    }

    @Override
    public CharSequence getDownloadText() {
        // The download label reuses downloadedText, while the install and update labels below use
        // notDownloadText.
        return downloadedText;
    }

    @Override
    public CharSequence getStatusText() {
        // Calls isLatestInstalled, so refreshing this label also refreshes updateNeeded.
        return isLatestInstalled() ? downloadedText : notDownloadText;
    }

    @Override
    public CharSequence getInstallText() {
        return notDownloadText;
    }

    @Override
    public CharSequence getUpdateText() {
        return notDownloadText;
    }

    public void setDetailGameInfo(GameInfo detailGameInfo) {
        this.detailGameInfo = detailGameInfo;
    }
}
