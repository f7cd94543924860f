/*
 * Gates a login-checked download behind VPN-agreement and real-name checks. It builds
 * ProceedRunnable wrapping ContinueDownloadRunnable, both reading the LoginDownloadAction held
 * here, then either hands it to the check that takes over or runs it directly.
 */
package app.common.service.net.download;

import app.format.RealNameAuthUtils;

import com.zenneto.app.application.BoxApplication;

public class CheckRealNameRunnable implements Runnable {

  public final LoginDownloadAction action;

  public CheckRealNameRunnable(LoginDownloadAction action) {
    this.action = action;
  }

  @Override
  public void run() {
    ContinueDownloadRunnable continueDownloadRunnable = new ContinueDownloadRunnable(this);
    Runnable runnable = new ProceedRunnable(this, continueDownloadRunnable);
    if (RealNameAuthUtils.getInstance().isRealNameAndDownloadLimit()) {
      boolean isOverSeaData = action.bean.ext.isOverSeaGame();
      int ageLbaState = action.bean.ext.getAgeGroup();
      // A true return means the check took over with runnable in hand, so this method stops; the
      // VPN agreement is tried before real-name.
      if (BoxApplication.instance.checkVpnAgreement(isOverSeaData, ageLbaState, 3, runnable)) {
        return;
      }
      if (BoxApplication.instance.checkRealNameAuth(isOverSeaData, ageLbaState, runnable)) {
        return;
      }
    }
    runnable.run();
  }
}
