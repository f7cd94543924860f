/*
 * Final step of the login download chain: it opens the game manager page through finishIfNeeded
 * when asked, then starts the download with the record, notice text and two source strings stored
 * on the LoginDownloadAction.
 */
package app.common.service.net.download;

import com.zenneto.app.application.DownloadApplication;

public class ContinueDownloadRunnable implements Runnable {

  public final CheckRealNameRunnable action;

  public ContinueDownloadRunnable(CheckRealNameRunnable action) {
    this.action = action;
  }

  @Override
  public void run() {
    action.action.actions.finishIfNeeded(action.action.context, action.action.finishAfter);
    DownloadApplication.startDownload(action.action.context, action.action.bean, action.action.tip,
        action.action.extra1, action.action.extra2);
  }
}
