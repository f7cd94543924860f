package app.common.service.net.download;

import app.capk.install.game.GameInstallManager;

import com.zenneto.app.application.BoxApplication;

/**
 * 普通apk包的安装流程
 */
public class InstallApkRunnable implements Runnable {

  public final DownloadProgressAdapter adapter;

  public final String savePath;

  public InstallApkRunnable(DownloadProgressAdapter parent, String savePath) {
    this.adapter = parent;
    this.savePath = savePath;
  }

  @Override
  public void run() {
    // Copies the .apk's infoplay and obb entries through GameInstallManager, which hands the
    // infoplay apk to its callback; DownloadProgressAdapter posts this to the main thread.
    GameInstallManager.getInstance()
        .startInstall(BoxApplication.instance, adapter.parent.bean.pkgName, adapter.parent.bean.pkgName,
            savePath);
  }
}
