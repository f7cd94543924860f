/*
 * Carries one login-checked download request from runWithLoginCheck: the actions instance, record,
 * context, finish flag, notice and two source strings, read later by CheckRealNameRunnable and
 * ContinueDownloadRunnable. onStart refuses with a toast while VPN speed-up runs in assist-tool or
 * switch-game mode, and otherwise sends CheckRealNameRunnable through checkAndRun.
 */
package app.common.service.net.download;

import android.content.Context;

import app.util.ToastUtil;
import app.callback.ActionDispatcher;
import app.vpn.speed.listener.VpnSpeedStarter;

import com.zenneto.app.network.download.DownloadFileBean;

public class LoginDownloadAction extends ActionDispatcher {

  public final DownloadActions actions;

  public final DownloadFileBean bean;

  public final Context context;

  public final boolean finishAfter;

  public final String tip;

  public final String extra1;

  public final String extra2;

  public LoginDownloadAction(DownloadActions actions, DownloadFileBean bean,
      Context appCompatActivity, boolean finish, String notice, String ex_from,
      String ex_source_app) {
    this.actions = actions;
    this.bean = bean;
    context = appCompatActivity;
    finishAfter = finish;
    tip = notice;
    extra1 = ex_from;
    extra2 = ex_source_app;
  }

  @Override
  public void onStart() {
    // The refusal needs isRunning together with either mode flag; a running VPN in neither mode
    // still proceeds.
    if (VpnSpeedStarter.getInstance().isRunning() && (VpnSpeedStarter.getInstance()
        .isAssistToolSpeed() || VpnSpeedStarter.getInstance().isSwitchGameSpeed())) {
      ToastUtil.getInstance().show2("请先停止加速");
    } else {
      actions.checkAndRun(bean, new CheckRealNameRunnable(this));
    }
  }
}
