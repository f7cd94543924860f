/*
 * Picks the installer for a saved download. InstallCheckRunnable passes this adapter to
 * requestStorage, and setPriority then reads the saved path from the parent's bean. .apk files
 * that pass checkObbAndInfoplay go to InstallApkRunnable, other .apk files to
 * showConfirmDialogFor, and capk files to InstallOtherRunnable, with both runnables posted to the
 * main thread.
 */
package app.common.service.net.download;

import app.capk.install.CapkInstaller;
import app.capk.install.game.GameInstallManager;
import app.callback.iface.ProgressDialogAdapter;
import app.common.service.data.CommonPreferences;
import app.common.service.ui.DeviceUtils;
import app.common.service.ui.dialog.DialogManager;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.lib.application.LibApplication;

public class DownloadProgressAdapter extends ProgressDialogAdapter {

  public final InstallCheckRunnable parent;

  public DownloadProgressAdapter(InstallCheckRunnable parent) {
    this.parent = parent;
  }

  @Override
  public void setPriority(int percent) {
    // percent is ignored. With pure mode on, a supported platform version and the dialog
    // preference unset, only a blank dialog is shown and no install starts.
    if (DeviceUtils.isPureModeOn(BoxApplication.instance.getActivity()) &&
        DeviceUtils.isHwPlatformVersionSupported() &&
        !CommonPreferences.getInstance().getShowHongMengDlg()) {
      DialogManager.getInstance().showBlankDialog(BoxApplication.instance.getActivity());
      return;
    }
    String apkPath = parent.bean.savePath;
    if (apkPath.endsWith(".apk")) {
      boolean canInstall = GameInstallManager.getInstance()
          .checkObbAndInfoplay(apkPath);
      if (canInstall) {
        LibApplication.instance.runOnMainThread(new InstallApkRunnable(this, apkPath));
      } else {
        DownloadActions.showConfirmDialogFor(parent.actions, parent.bean);
      }
    } else if( CapkInstaller.getInstance().isCapkFile(apkPath) ){
      LibApplication.instance.runOnMainThread(new InstallOtherRunnable(this, apkPath));
    }
  }
}
