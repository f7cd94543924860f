/*
 * Installs a capk file on the main thread, posted by DownloadProgressAdapter: the record's package
 * name, the saved path and the apk cache directory from CacheFileManager are passed to
 * CapkInstaller, with false as the last flag.
 */
package app.common.service.net.download;

import app.capk.install.CapkInstaller;
import app.format.CacheFileManager;

import com.zenneto.app.application.BoxApplication;

/**
 * 其它安装游戏流程
 */
public class InstallOtherRunnable implements Runnable {

  public final DownloadProgressAdapter adapter;

  public final String savePath;

  public InstallOtherRunnable(DownloadProgressAdapter parent, String savePath) {
    this.adapter = parent;
    this.savePath = savePath;
  }

  @Override
  public void run() {
    CapkInstaller.getInstance().installCapk(BoxApplication.instance, adapter.parent.bean.pkgName,
        savePath, CacheFileManager.getInstance().getApkDir(), false);
  }
}
