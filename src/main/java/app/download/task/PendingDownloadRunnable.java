/*
 * Final step of a PendingDownload. It passes the stored context, bean, message and both trailing
 * arguments unchanged to DownloadApplication.startResourceDownload.
 */
package app.download.task;

import com.zenneto.app.application.DownloadApplication;

public class PendingDownloadRunnable implements Runnable {
    public final PendingDownload pending;

    public PendingDownloadRunnable(PendingDownload pending) {
        this.pending = pending;
    }

    @Override
    public void run() {
        DownloadApplication.startResourceDownload(
                pending.context ,
                pending.info ,
                pending.message ,
                pending.firstArg ,
                pending.secondArg
        );
    }
}
