/*
 * Runs when the download dialog opened by GameDetailKuaKeBtn$new is released: it formats a tip
 * with the game name and starts the download service for the button's download bean.
 */
package com.zenneto.app.widget.game.detail;

import app.dialog.BaseDialog;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.application.DownloadApplication;

public class StartDownloadCallback implements BaseDialog.ReleaseListener {
    public final GameDetailKuaKeBtn$new listener;

    public StartDownloadCallback(GameDetailKuaKeBtn$new listener) {
        this.listener = listener;
    }

    @Override
    public void onRelease() {
        // The name comes from gameInfo, not from appGameInfo, which supplied the dialog title.
        String tip = String.format(listener.button.getResources().getString(R.string.Kd), GameDetailKuaKeBtn.getLocalGameInfo(listener.button).name);
        // Reads the bean through the button at release time, so it uses whatever the button holds
        // then, not a copy taken when the dialog opened.
        DownloadApplication.startDownloadService(ViewUtils.getContext(listener.button.getContext()), GameDetailKuaKeBtn.getDownloadBeanForStatus(listener.button), tip);
    }
}
