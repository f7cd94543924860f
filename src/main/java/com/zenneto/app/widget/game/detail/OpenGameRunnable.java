package com.zenneto.app.widget.game.detail;

import app.common.service.net.download.DownloadActions;
import app.util.ViewUtils;

import com.zenneto.app.network.download.DownloadFileBean;

/**
 * Opens the installed app using appGameInfo's package name together with a bean built from
 * detailGameInfo.
 */
public class OpenGameRunnable implements Runnable {
    public final GameDetailKuaKeBtn$new listener;
    public final DownloadFileBean bean;

    public OpenGameRunnable(GameDetailKuaKeBtn$new listener, DownloadFileBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void run() {
        DownloadActions.openDownloadedApp(ViewUtils.getContext(listener.button.getContext()), GameDetailKuaKeBtn.getGameInfo(listener.button).realPackageName, bean);
    }
}
