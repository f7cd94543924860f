/*
 * Maps a download record's status to what the UI shows and what a click does. resolveStatus
 * recomputes the status from installed and cached-archive version codes and reports it to a
 * listener, while handleClick pauses, launches, installs or downloads according to that status.
 * Downloads go through runWithLoginCheck, which wraps the request in a LoginDownloadAction that
 * later passes the DownloadLimitHelper gate, the real-name checks and finally
 * ContinueDownloadRunnable. Installs go through startInstall, the same gate, a storage request and
 * DownloadProgressAdapter. One shared instance is obtained through getInstance.
 */
package app.common.service.net.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.util.LogUtils;
import app.util.PrefsBase;
import app.util.ToastUtil;
import app.common.service.DownloadHelper;
import app.callback.SimpleCallback;
import app.callback.impl.LifecycleAdapter;
import app.mvp.BasePresenter;
import app.common.service.net.response.callback.RequestCallback;
import app.user.BespeakRequest;
import app.common.service.ui.AppUtils;
import app.util.ChannelConfig;
import app.common.service.ui.InstalledAppManager;
import break_.static_.else_.public_.switch_.reserve.GameReserveManager;
import app.vpn.speed.listener.GameDetailLauncher;
import app.vpn.speed.listener.VpnSpeedStarter;
import app.format.CacheFileManager;
import app.format.NoDownloadGameStore;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.nav.MainNavigator;
import app.common.service.ui.nav.PageNavigator;
import app.common.service.ui.state.DownloadLimitHelper;

import com.qq.e.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.application.DownloadApplication;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.MainFragment;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.lib.application.LibApplication;

import java.io.File;

public class DownloadActions extends PrefsBase {
  /**
   * Volatile so the double-checked locking in getInstance never publishes a half-built object to
   * another thread.
   */
  public static volatile DownloadActions instance;

  public static DownloadActions getInstance() {
    if (instance == null) {
      synchronized (DownloadActions.class) {
        if (instance == null) {
          instance = new DownloadActions();
        }
      }
    }
    return instance;
  }

  /**
   * Plain alias of resolveStatus with the same arguments.
   */
  public static void refreshStatus(DownloadFileBean fileBean, int mChannelFlag,
      DownloadListener listener) {
    resolveStatus(fileBean, mChannelFlag, listener);
  }

  /**
   * Recomputes the task's status and calls one listener method for the statuses listed below; any
   * other status reports nothing. On any exception the caller's unrefreshed bean is reported
   * through onDownloadUpdated instead, provided a listener was given.
   */
  public static void resolveStatus(DownloadFileBean fileBean, int mChannelFlag,
      DownloadListener listener) {
    try {
      // Read before refreshTask so the caller's icpLwbaState is what ends up on the returned task.
      final int icpLwbaState = fileBean.ext.icpLwbaState;
      DownloadFileBean taskBean = DownloadManager.getInstance().refreshTask(fileBean);
      taskBean.ext.icpLwbaState = icpLwbaState;
      // versionType 6 marks the record for the extra remapping step below.
      boolean isAzqData = fileBean.ext.versionType == 6;
      boolean isDisableGame = NoDownloadGameStore.getInstance().hasKey(fileBean.gameId);
      // A game in NoDownloadGameStore is forced to 256 whatever the manager reported, so it takes
      // the recompute branch below.
      taskBean.status = isDisableGame ? 256 : taskBean.status;
      switch (taskBean.status) {
        // Status 1 falls through into the same recompute as 128 to 257.
        case 1:
          taskBean.status = 1;
        case 128:
        case 129:
        case 130:
        case 256:
        case 257:
          // Installed version code and the code read from the cached archive; the checks below
          // treat values of 0 or less as not installed or no archive.
          int versionCode = InstalledAppManager.getInstance().getVersionCode(fileBean.pkgName);
          String filePath = CacheFileManager.getInstance().getApkPath(fileBean.pkgName, fileBean.versionName);
          int fileVersionCode = InstalledAppManager.getInstance().getArchiveVersionCode(filePath);
          int realPkgVersionCode = 0;
          int realFileVersionCode = 0;
          // When a real package name exists, the higher of its installed and archive codes
          // replaces the main package's, so either package can satisfy the checks. Example: main
          // installed 0, real installed 12 gives versionCode 12.
          if (!TextUtils.isEmpty(taskBean.ext.realPackageName)) {
            realPkgVersionCode = InstalledAppManager.getInstance().getVersionCode(taskBean.ext.realPackageName);
            String realFilePath = CacheFileManager.getInstance().getApkPath(taskBean.ext.realPackageName, fileBean.versionName);
            realFileVersionCode = InstalledAppManager.getInstance().getArchiveVersionCode(realFilePath);
          }
          if (realPkgVersionCode > versionCode) {
            versionCode = realPkgVersionCode;
          }
          if (realFileVersionCode > fileVersionCode) {
            fileVersionCode = realFileVersionCode;
          }
          switch (mChannelFlag) {
            // Channel 1 compares exactly: with an archive present, archive code equal to installed
            // gives 129, otherwise 128; with no archive, bean code equal to installed gives 129,
            // otherwise 1. Example: archive 7, installed 5 gives 128.
            case 1:
              LogUtils.logInfo("fileBean", fileBean);
              if (fileVersionCode > 0) {
                if (fileVersionCode == versionCode) {
                  taskBean.status = 129;
                } else {
                  taskBean.status = 128;
                }
              } else if (fileBean.versionCode == versionCode) {
                taskBean.status = 129;
              } else {
                taskBean.status = 1;
              }
              break;
            default:
              // Archive newer than the installed app: 128 when the archive is at least the bean's
              // version, else 130 if something is installed and the game is enabled; otherwise the
              // status stays as it was. Example: installed 5, archive 7, bean 7 gives 128.
              if (fileVersionCode > versionCode) {
                if (fileVersionCode >= fileBean.versionCode) {
                  taskBean.status = 128;
                } else {
                  if (versionCode <= 0 || isDisableGame) {
                    // pass
                  } else {
                    taskBean.status = 130;
                  }
                }
              } else {
                // No newer archive: installed at or above the task's version gives 129, an older
                // install of an enabled game gives 130. Example: installed 5, no archive, task 7
                // gives 130; nothing installed keeps the incoming status.
                if (versionCode >= taskBean.versionCode) {
                  taskBean.status = 129;
                } else {
                  if (versionCode <= 0 || isDisableGame) {
                    // pass
                  } else {
                    taskBean.status = 130;
                  }
                }
              }
              break;
          }

          // For versionType 6 outside channel 3 only three outcomes remain: 128 stays, 129 and 130
          // collapse to 129, and anything else becomes 257.
          if (isAzqData && 3 != mChannelFlag) {
            if (128 == taskBean.status) {
              taskBean.status = 128;
            } else if (129 == taskBean.status
              || 130 == taskBean.status) {
              taskBean.status = 129;
            } else {
              taskBean.status = 257;
            }
          }

          // With ChannelConfig.refreshState on and a channel other than 2 or 3, 1 and 256 become
          // 512, 130 becomes 129, and 128 becomes 129 when installed or 512 when not. originStatus
          // keeps the value from before this step so isOpenUpdate can restore 128 and 130.
          // Example: 128 with versionCode 0 gives 512, then 128 again if isOpenUpdate is on.
          if (ChannelConfig.refreshState() && 2 != mChannelFlag
              && 3 != mChannelFlag) {
            int originStatus = taskBean.status;
            if(1 == originStatus || 256 == originStatus){
              taskBean.status = 512;
            }
            if(128 == originStatus){
              if(versionCode > 0){
                taskBean.status = 129;
              }else{
                taskBean.status = 512;
              }
            }
            if(130 == originStatus){
              taskBean.status = 129;
            }
            if( ChannelConfig.isOpenUpdate() ){
              if (128 == originStatus) {
                taskBean.status = 128;
              }
              else if (130 == originStatus) {
                taskBean.status = 130;
              }
            }
          }
          // Each listener report passes the bean through DownloadLimitHelper.updateFileStatus
          // first, and its result is what the listener receives.
          listener.onDownloadUpdated( DownloadLimitHelper.getInstance().updateFileStatus( taskBean ) );
          break;
        // 4, 8, 16 and 32 are passed on without recomputing; 16 and 32 both report as completed.
        case 4:
          listener.onDownloadProgress(DownloadLimitHelper.getInstance().updateFileStatus(taskBean));
          break;
        case 8:
          listener.onDownloadStarted( DownloadLimitHelper.getInstance().updateFileStatus( taskBean ) );
          break;
        case 16:
        case 32:
          listener.onDownloadCompleted( DownloadLimitHelper.getInstance().updateFileStatus( taskBean ) );
          break;
        default:
          break;
      }
    } catch (Exception e) {
      if (listener != null) {
        listener.onDownloadUpdated( DownloadLimitHelper.getInstance().updateFileStatus( fileBean ) );
      }
    }
  }

  /**
   * Starts the launcher activity of packgeName with a VIEW intent carrying the download URL and
   * saved path as extras. A package without a resolvable launch activity throws inside the try,
   * leaving cls null, which only shows a toast.
   */
  public static void openDownloadedApp(Context context,final String packgeName,final DownloadFileBean downloadFileBean){
    Intent intent = new Intent();
    String cls = null;
    try {
      PackageManager pm = context.getApplicationContext().getPackageManager();
      Intent launchIntent =  pm.getLaunchIntentForPackage(packgeName);
      ComponentName ca = launchIntent.resolveActivity(pm);
      cls = ca.getClassName();
    } catch (Exception ex) {
    }
    if(cls != null) {
      intent.setAction("android.intent.action.VIEW");
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setData(Uri.parse(downloadFileBean.url));
      intent.putExtra("ex_from", "cc");
      intent.putExtra("ex_source_app", context.getResources().getString(R.string.app_name));
      intent.putExtra("ex_url", downloadFileBean.url);
      intent.putExtra("ex_fname", (new File(downloadFileBean.savePath)).getName());
      intent.putExtra("ex_path", downloadFileBean.savePath);
      intent.setClassName(packgeName, cls);
      context.startActivity(intent);
    }else{
      ToastUtil.getInstance().show2("跳转失败！！！");
    }
  }

  /**
   * Callback with a single yes/no decision, used by showConfirmDialog.
   */
  public interface ResultCallback {
    void onResult(boolean isProceed);
  }

  /**
   * Calls onResult with false straight away, so checkSignatureAndInstall runs; a true value would
   * instead add the game to the speed list and open the accelerate tab.
   */
  private void showConfirmDialog(final DownloadFileBean fileBean) {
    new ResultCallback() {
      @Override
      public void onResult(boolean isProceed) {
        if (isProceed) {
          DownloadHelper.getInstance().addSpeedGame(fileBean);
          MainNavigator.openMainAccelerate(BoxApplication.instance.getActivity(), MainFragment.speedTab);
        } else {
          BoxApplication.instance.checkSignatureAndInstall(fileBean);
        }
      }
    }.onResult(false);
  }

  /**
   * Static entry so DownloadProgressAdapter can reach the private showConfirmDialog on a given
   * instance.
   */
  public static void showConfirmDialogFor(DownloadActions actions, DownloadFileBean fileBean) {
    actions.showConfirmDialog(fileBean);
  }

  /**
   * After the DownloadLimitHelper gate, installs from the saved file if it is still on disk; when
   * it is gone, the caller's callback takes over, or without one a new login-checked download
   * starts with the file-missing text as its notice.
   */
  private void checkFileThenRun(final Context appCompatActivity,
                                final DownloadFileBean fileBean, final SimpleCallback callback, final String ex_from, final String ex_source_app) {
    checkAndRun(fileBean, new Runnable() {
      @Override
      public void run() {
        File file = new File(fileBean.savePath);
        if (!file.exists()) {
          // 文件不存在 再次下载
          if (callback != null) {
            callback.onComplete();
          } else {
            runWithLoginCheck(appCompatActivity, false, fileBean, BoxApplication
                .instance.getResources().getString(com.zenneto.R.string.toast_file_exist_fail), ex_from, ex_source_app);
          }
        } else {
          // startInstall goes through checkAndRun again, so the gate is requested a second time
          // before installing.
          startInstall(fileBean);
        }
      }
    });
  }

  /**
   * Install path: gate via checkAndRun, then InstallCheckRunnable requests storage and
   * DownloadProgressAdapter picks the installer.
   */
  public void startInstall(final DownloadFileBean fileBean) {
    checkAndRun(fileBean, new InstallCheckRunnable(this, fileBean));
  }

  /**
   * Opens the game manager page only when finish is true; ContinueDownloadRunnable calls it before
   * the download starts.
   */
  public void finishIfNeeded(Context appCompatActivity, boolean finish) {
    if (finish) {
      PageNavigator.openGameManagerDefault4(appCompatActivity);
    }
  }

  /**
   * Acts on a click for the refreshed status of bean. A null bean or empty url does nothing, subId
   * 64 stops the download service before any refresh, and any exception inside is printed and ends
   * the click. The launch code only acts when speed is true; this class's wrappers pass true.
   */
  public void handleClick(final Context appCompatActivity, final DownloadFileBean bean, int subId,
      final SimpleCallback callback, final boolean speed, final String ex_from, final String ex_source_app, final boolean isOpenUpdate, final boolean finish, int channelId, int vpnType) {
    if (bean == null || TextUtils.isEmpty(bean.url)) {
      return;
    }
    final String url = bean.url;
    try {
      boolean isAzqData = bean.ext.versionType == 6;
      boolean isDisableGame = NoDownloadGameStore.getInstance().hasKey(bean.gameId);
      // The disabled-game override is applied to bean before it is passed to refreshTask.
      bean.status = isDisableGame ? 256 : bean.status;
      if (64 == subId) {
        LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_CANCEL");
        DownloadApplication.stopDownloadService(url);
        return;
      }

      final DownloadFileBean fileBean = DownloadManager.getInstance().refreshTask(bean);
      switch (fileBean.status) {
        // 8 falls into 4, so both a queued and a running download are paused.
        case 8:
          LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_TODO");
        case 4:
          LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_ING");
          DownloadApplication.pauseDownload(url);
          break;
        // 32, 16 and 130 fall through together: show the bean's notice if any, then go through
        // runWithLoginCheck to download again.
        case 32:
          LogUtils.logInfoMessage("click >>>>>>  TYPE_DOWN_FAIL");
        case 16:
          LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_PAUSE");
        case 130:
          LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_UPDATE");
          if (!TextUtils.isEmpty(bean.notice)) {
            ToastUtil.getInstance().show2(bean.notice);
          }
          runWithLoginCheck(appCompatActivity, finish, fileBean, "", ex_from, ex_source_app);
          break;
        // 1, 128 and 129 share the launch-or-install logic below, which first chooses which
        // package to open and which to speed up.
        case 1:
          LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_IDE");
          fileBean.status = 1;
        case 128:
          LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_SUCCESS");   //  不管走那个流程，都进入启动app
        case 129:
          LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_OPEN");
          String openPackeName = fileBean.pkgName;
          String speedPkg = fileBean.pkgName;
          int realVersionCode = 0;
          // 已安装版本较高时优先使用 realPackageName
          if (fileBean.ext.isAzq()) {
            if (!TextUtils.isEmpty(fileBean.ext.realPackageName)) {
              // Example: main installed 0, real installed 10 opens the real package; equal codes
              // also prefer the real one.
              int azqVerCode = InstalledAppManager.getInstance().getVersionCode(fileBean.pkgName);
              realVersionCode = InstalledAppManager.getInstance().getVersionCode(fileBean.ext.realPackageName);
              if (azqVerCode <= realVersionCode) {
                openPackeName = fileBean.ext.realPackageName;
              }
            }

            // speedPkg is null when the real package is absent or not installed (code 0), which
            // makes launchRunnable fall back to AppUtils.launchApp.
            if (realVersionCode == 0) {
              speedPkg = null;
            } else {
              speedPkg = fileBean.ext.realPackageName;
            }
          } else {
            // Other records switch both packages to the real one only when it is installed.
            if (!TextUtils.isEmpty(fileBean.ext.realPackageName)) {
              if (InstalledAppManager.getInstance().containsApp(fileBean.ext.realPackageName)) {
                openPackeName = fileBean.ext.realPackageName;
                speedPkg = fileBean.ext.realPackageName;
              }
            }
          }

          // Decisions below use the installed info of openPackeName, which may be the real package
          // rather than the record's own.
          final PackageInfo packageInfo = InstalledAppManager.getInstance().getCachedPackageInfo(openPackeName);
          final String capturedSpeedPkg = speedPkg;
          final String capturedLaunchPkg = openPackeName;
          // With isOpenUpdate and a speed package, the speed entry comes from VpnSpeedStarter when
          // that package is already in its list, else it is built from the record, and the detail
          // launcher opens it; otherwise the app is simply started.
          Runnable launchRunnable = new Runnable() {
            public void run() {
              if (speed) {
                if (isOpenUpdate && !TextUtils.isEmpty(capturedSpeedPkg)) {
                  GameSpeedCCBean speedBean = null;
                  if (VpnSpeedStarter.getInstance().getPackageNames().contains(capturedSpeedPkg)) {
                    speedBean = VpnSpeedStarter.getInstance().parseSpeedGameCC();
                  }
                  if (speedBean == null) {
                    speedBean = GameSpeedCCBean.buildGameSpeedCCBeanByDownloadFileBean(fileBean, capturedSpeedPkg);
                  }
                  GameDetailLauncher.launch(appCompatActivity, speedBean, ex_from, ex_source_app, bean.isFakeSpeed, bean.googleFrameFlag == 1,
                      bean.speedSpecialTipFlag, bean.speedSpecialTip, bean.isUseLocalRegion, vpnType);
                } else {
                  AppUtils.launchApp(appCompatActivity, capturedLaunchPkg);
                }
              }
            }
          };

          // Installed case. With refreshState on, channel not 2 or 3 and updates off, it launches
          // whatever the version; channel 1 launches only on an exact version match; other
          // channels launch when versionType is 6 or the installed code is at least the record's,
          // e.g. 7 vs 7 launches while 5 vs 7 installs from file or downloads.
          if (packageInfo != null) {
            if (ChannelConfig.refreshState() && 2 != channelId
                && 3 != channelId && !ChannelConfig.isOpenUpdate()) {
              launchRunnable.run();
            } else if (1 == channelId) {
              if (packageInfo.versionCode == fileBean.versionCode) {
                launchRunnable.run();
              } else if (1 == fileBean.status) {
                runWithLoginCheck(appCompatActivity, finish, fileBean, "", ex_from, ex_source_app);
              }else if(128 == fileBean.status){
                checkFileThenRun(appCompatActivity, fileBean, callback, ex_from, ex_source_app);
              }
            } else {
              if (isAzqData || packageInfo.versionCode >= fileBean.versionCode) {
                fileBean.status = 129;
                launchRunnable.run();
              } else {
                if (1 == fileBean.status) {
                  runWithLoginCheck(appCompatActivity, finish, fileBean, "", ex_from, ex_source_app);
                } else {
                  fileBean.status = 128;
                  checkFileThenRun(appCompatActivity, fileBean, callback, ex_from, ex_source_app);
                }
              }
            }
          } else {
            // Not installed: status 1 downloads, while 128 or 129 is marked 128 and installed from
            // the saved file, which falls back to the callback or a new download if the file is
            // gone.
            if (1 == fileBean.status) {
              fileBean.status = 1;
              runWithLoginCheck(appCompatActivity, finish, fileBean, "", ex_from, ex_source_app);
            } else {
              fileBean.status = 128;
              checkFileThenRun(appCompatActivity, fileBean, callback, ex_from, ex_source_app);
            }
          }
          break;
        // 257 shows the not-supported tip unless vpnType is 1, and the tip's onStart opens the
        // full game detail page.
        case 257:
          if (vpnType != 1) {
            DownloadLimitHelper.getInstance().showNoSupportTip(fileBean, new LifecycleAdapter() {
              @Override
              public void onStart() {
                GameNavigator.openGameDetailFull(LibApplication.instance, false, "",
                    String.valueOf(fileBean.gameId), false, false, fileBean.commentTop);
              }
            });
          }
          break;
        // 512 only shows the no-download toast.
        case 512:
          ToastUtil.getInstance().showResource( com.zenneto.R.string.toast_no_support_download );
          break;
        default:
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * startDownload, startDownloadQuick and startDownloadWithFlags all end in startDownloadFull and
   * handleClick with speed true and no callback.
   */
  public void startDownload(Context appCompatActivity, DownloadFileBean bean, int subId,
                            String ex_from, String ex_source_app, boolean isOpenUpdate, boolean finish, int channelId, int vpnType) {
    startDownloadFull(appCompatActivity, bean, subId, null, ex_from, ex_source_app, isOpenUpdate, finish, channelId, vpnType);
  }

  /**
   * Uses subId -1, finish true and channel 0.
   */
  public void startDownloadQuick(Context appCompatActivity, DownloadFileBean bean,
                                 String ex_from, String ex_source_app, boolean isOpenUpdate, int vpnType) {
    startDownload(appCompatActivity, bean, -1, ex_from, ex_source_app, isOpenUpdate, true, 0, vpnType);
  }

  /**
   * Installs only when include is true and the app is missing or older than the record, e.g.
   * installed 3 vs record 4 installs, 4 vs 4 does nothing.
   */
  public void installIfOutdated(final DownloadFileBean bean, boolean include) {
    PackageInfo packageInfo = InstalledAppManager.getInstance().getCachedPackageInfo(bean.pkgName);
    if (packageInfo == null || packageInfo.versionCode < bean.versionCode) {
      if (include) {
        startInstall(bean);
      }
    }
  }

  /**
   * afterCheck runs from the adapter's onStart, so whether and when it runs is left to
   * DownloadLimitHelper, which receives the record's icpLwbaState and gameId.
   */
  public void checkAndRun(DownloadFileBean bean, final Runnable afterCheck) {
    DownloadLimitHelper.getInstance().requestDownloadLink(bean.ext.icpLwbaState, bean.gameId,
        new LifecycleAdapter() {
          @Override
          public void onStart() {
            afterCheck.run();
          }
        });
  }

  public void startDownloadWithFlags(Context appCompatActivity, DownloadFileBean bean,
                                     String ex_from, String ex_source_app, boolean isOpenUpdate, boolean finish, int channelId, int vpnType) {
    startDownload(appCompatActivity, bean, -1, ex_from, ex_source_app, isOpenUpdate, finish, channelId, vpnType);
  }

  /**
   * Wraps the request in a LoginDownloadAction and hands it to startIfAllowed with the record's
   * mIsNeedLogin flag; nothing downloads until that action's onStart runs.
   */
  public void runWithLoginCheck(final Context appCompatActivity, final boolean finish, final DownloadFileBean bean, final String notice, final String ex_from, final String ex_source_app) {
    BoxApplication.instance.startIfAllowed(new LoginDownloadAction(this, bean, appCompatActivity,
        finish, notice, ex_from, ex_source_app), Boolean.FALSE, "", bean.mIsNeedLogin);
  }

  /**
   * callback is only used by checkFileThenRun when the saved file is missing.
   */
  public void startDownloadFull(final Context appCompatActivity, final DownloadFileBean bean, int subId,
                                final SimpleCallback callback, final String ex_from, final String ex_source_app, final boolean isOpenUpdate, final boolean finish, int channelId, int vpnType) {
    handleClick(appCompatActivity, bean, subId, callback, true, ex_from, ex_source_app, isOpenUpdate, finish, channelId, vpnType);
  }

  /**
   * Tracks the event before sending the reservation; on success the gameId is recorded in
   * GameReserveManager with a success toast, on failure the server message is shown.
   */
  public void reserveGame(final Context context, final String gameId, String versionId, String label, final String eventTrackSource) {

    BasePresenter.trackEvent(label, eventTrackSource);

    BespeakRequest bespeakRequest = new BespeakRequest();
    bespeakRequest.setVersionId(versionId);
    bespeakRequest.setContext(context);
    bespeakRequest.setCallback(new RequestCallback<String>() {
      @Override
      public void onSuccess(EntityResponseBean<String> repsonseBean) {
        super.onSuccess(repsonseBean);
        GameReserveManager.getInstance().reserveGame(gameId);
        ToastUtil.getInstance().showResource(com.zenneto.R.string.toast_game_reserve_success);
      }

      @Override
      public void onFailure(EntityResponseBean<String> bean) {
        super.onFailure(bean);
        ToastUtil.getInstance().showMessage(bean.msg);
      }


    });
    bespeakRequest.execute();
  }
}
