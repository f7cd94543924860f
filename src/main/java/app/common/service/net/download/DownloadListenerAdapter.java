/*
 * Supplies empty bodies for every DownloadListener callback. A listener can extend it and override
 * only the events it needs; any callback left alone does nothing.
 */
package app.common.service.net.download;

import com.zenneto.app.network.download.DownloadFileBean;

/**
 * Not abstract, so it can also be created directly as a listener that ignores every event.
 */
public class DownloadListenerAdapter implements DownloadListener {
   @Override
   public void onDownloadRemoved(DownloadFileBean bean) {
   }

   @Override
   public void onDownloadCreated(DownloadFileBean bean) {
   }

   @Override
   public void onDownloadCancelled(DownloadFileBean bean) {
   }

   @Override
   public void onDownloadStarted(DownloadFileBean bean) {
   }

   @Override
   public void onDownloadProgress(DownloadFileBean bean) {
   }

   @Override
   public void onDownloadUpdated(DownloadFileBean bean) {
   }

   @Override
   public void onDownloadCompleted(DownloadFileBean bean) {
   }

   @Override
   public void onDownloadFailed(DownloadFileBean bean) {
   }
}
