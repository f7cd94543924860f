/*
 * Supplies the status lookup by calling DownloadActions.refreshStatus with the bean, mode and
 * adapter callback.
 */
package app.download.task2;

import app.common.service.net.download.DownloadActions;

import com.zenneto.app.network.download.DownloadFileBean;

public class ReturnTask extends DownloadTask {

    @Override
    public void deliver(DownloadFileBean bean) {
        DownloadActions.refreshStatus(bean, mode, callback);
    }

}
