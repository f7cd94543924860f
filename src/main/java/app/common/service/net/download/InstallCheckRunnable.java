/*
 * Holds the DownloadActions instance and record for one install; run asks for storage access with
 * a DownloadProgressAdapter that reads both back through its parent field.
 */
package app.common.service.net.download;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.network.download.DownloadFileBean;

/**
 * Runs the install inside runWithProgress; DownloadProgressAdapter.setPriority picks the installer.
 */
public class InstallCheckRunnable implements Runnable {

  public final DownloadActions actions;

  public final DownloadFileBean bean;

  public InstallCheckRunnable(DownloadActions actions, DownloadFileBean bean) {
    this.actions = actions;
    this.bean = bean;
  }

  @Override
  public void run() {
    BoxApplication.instance.requestStorage(new DownloadProgressAdapter(this));
  }
}
