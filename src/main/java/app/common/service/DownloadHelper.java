package app.common.service;

import app.callback.DownloadCallback;
import app.util.PrefsBase;

import com.zenneto.app.network.download.DownloadFileBean;

public class DownloadHelper extends PrefsBase implements DownloadCallback {
    public volatile static DownloadHelper instance;

    /**
     * Double-checked locking. Because the field is volatile, a thread that reads a non-null
     * instance also sees it fully constructed.
     */
    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }
    /**
     * Never starts anything. The queries below likewise report false, status 0 and an empty path
     * for every url.
     */
    @Override
    public boolean startDownload(String url, String rootPath, int appId, Runnable runnable) {
        return false;
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDownloaded(DownloadFileBean downloadFileBean) {
    }

    @Override
    public boolean isDownloaded(String url) {

        return false;
    }

    @Override
    public int getStatus(String url) {

        return 0;
    }

    @Override
    public String getFilePath(String url) {

        return  "";
    }

    @Override
    public boolean retryDownload(String url, String rootPath, Runnable runnable) {

        return false;
    }
}
