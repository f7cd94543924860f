/*
 * Callback contract for a download's lifecycle. It has one method per event (created, cancelled,
 * started, progress, failed, updated, completed, removed), and each method receives the affected
 * DownloadFileBean.
 */
package app.common.service.net.download;

import com.zenneto.app.network.download.DownloadFileBean;

public interface DownloadListener {
   void onDownloadCreated(DownloadFileBean bean);

   void onDownloadCancelled(DownloadFileBean bean);

   void onDownloadStarted(DownloadFileBean bean);

   void onDownloadProgress(DownloadFileBean bean);

   void onDownloadFailed(DownloadFileBean bean);

   void onDownloadUpdated(DownloadFileBean bean);

   void onDownloadCompleted(DownloadFileBean bean);

   void onDownloadRemoved(DownloadFileBean bean);
}
