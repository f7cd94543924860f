/*
 * Defers a download-button action: run hands the stored bean and the inner runnable to
 * BoxApplication.handleDownloadClick, so that call receives the action itself rather than this
 * wrapper.
 */
package com.zenneto.app.widget.game.detail;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.network.download.DownloadFileBean;

public class HandleDownloadClickRunnable implements Runnable {
    public final GameDetailKuaKeBtn$new listener;
    public final DownloadFileBean bean;
    public final Runnable runnable;

    public HandleDownloadClickRunnable(GameDetailKuaKeBtn$new listener, DownloadFileBean bean, Runnable runnable) {
        this.listener = listener;
        this.bean = bean;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        BoxApplication.instance.handleDownloadClick(bean, runnable);
    }
}
