package app.common.service.net.download;

import app.capk.install.game.GameInstallManager;
import app.format.CacheFileManager;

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
    // Installs a plain .apk through GameInstallManager using the apk cache directory;
    // DownloadProgressAdapter posts it to the main thread.
    GameInstallManager.getInstance()
        .startInstall(BoxApplication.instance, adapter.parent.bean.pkgName, savePath,
            CacheFileManager.getInstance().getApkDir());
  }
}
