/*
 * Passes the record and the next runnable, ContinueDownloadRunnable in CheckRealNameRunnable's
 * chain, to handleDownloadClick.
 */
package app.common.service.net.download;

import com.zenneto.app.application.BoxApplication;

public class ProceedRunnable implements Runnable {

  public final CheckRealNameRunnable action;

  public final Runnable runnable;

  public ProceedRunnable(CheckRealNameRunnable action, Runnable runnable) {
    this.action = action;
    this.runnable = runnable;
  }

  @Override
  public void run() {
    BoxApplication.instance.handleDownloadClick(action.action.bean, runnable);
  }
}
