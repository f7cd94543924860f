/*
 * Shows the number of accelerated downloads as a count pill. Each download manager event resets
 * count from the manager and invalidates the host. The badge stays empty until the first event
 * arrives.
 */
package app.ui.badge;

import android.view.View;

import app.common.service.net.download.DownloadListener;
import app.common.service.net.download.DownloadManager;

import com.zenneto.app.network.download.DownloadFileBean;

public class DownloadBadge extends BadgeView implements DownloadListener {

    public DownloadBadge(View v) {
        super(v);

        DownloadManager.getInstance().addListener(this);
    }

    @Override
    public void onDownloadCreated(DownloadFileBean bean) {
        onDownloadFailed(bean);
    }

    @Override
    public void detach() {
        DownloadManager.getInstance().removeListener(this);
    }

    @Override
    public void onDownloadCancelled(DownloadFileBean bean) {
        onDownloadFailed(bean);
    }

    @Override
    public void onDownloadStarted(DownloadFileBean bean) {
        onDownloadFailed(bean);
    }

    @Override
    public void onDownloadProgress(DownloadFileBean bean) {
        onDownloadFailed(bean);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean bean) {
        // The value is read again from the manager rather than changed by the event, so missed or
        // repeated events do not skew it.
        count = DownloadManager.getInstance().getAcceleratedSize();
        refresh();
    }

    @Override
    public void onDownloadUpdated(DownloadFileBean bean) {
        onDownloadFailed(bean);
    }

    @Override
    public void onDownloadCompleted(DownloadFileBean bean) {
        onDownloadFailed(bean);
    }

    @Override
    public void onDownloadRemoved(DownloadFileBean bean) {
        onDownloadFailed(bean);
    }
}
