package app.common.service;

import android.text.TextUtils;

import app.callback.DownloadCallback;
import app.common.service.net.download.DownloadManager;
import app.provider.dao.DownloadFileDao;
import app.util.NetworkUtils;
import app.util.PrefsBase;

import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.services.DownloadServer;
import com.zenneto.lib.application.LibApplication;

import java.io.File;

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
     * The callers key these queries by package name: the stored download of that package, or null
     * when there is none.
     */
    private DownloadFileBean findTask(String packageName) {
        DownloadFileBean bean = DownloadFileDao.findByPackageName(LibApplication.instance, packageName);
        return TextUtils.isEmpty(bean.url) ? null : bean;
    }

    /**
     * Nothing is started here: a fresh download needs the game's bean, which the button flow
     * (DownloadActions) builds. Returning false lets the caller run its callback itself.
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
        DownloadFileBean task = findTask(url);
        return task != null && task.status == 128 && new File(task.savePath).exists();
    }

    /**
     * The stored status of the package's download, 0 when none is stored.
     */
    @Override
    public int getStatus(String url) {
        DownloadFileBean task = findTask(url);
        return task == null ? 0 : task.status;
    }

    @Override
    public String getFilePath(String url) {
        return isDownloaded(url) ? findTask(url).savePath : "";
    }

    /**
     * A paused (16) or failed (32) download of the package is handed to the download service again;
     * returns whether that happened.
     */
    @Override
    public boolean retryDownload(String url, String rootPath, Runnable runnable) {
        DownloadFileBean task = findTask(url);
        if (task == null || (task.status != 16 && task.status != 32)) {
            return false;
        }
        DownloadServer.startDownload(LibApplication.instance, task);
        return true;
    }

    public boolean canDownload() {
        return NetworkUtils.getInstance().isNetworkConnected();
    }

    /**
     * True when the package's stored download was made for the virtual space (install_way 1).
     */
    public boolean isSpecialDownload(String packageName) {
        DownloadFileBean task = findTask(packageName);
        return task != null && task.ext != null && task.ext.isInstallVA();
    }

    public void addSpeedGame(DownloadFileBean fileBean) {
        DownloadManager.getInstance().addAcceleratedPackage(fileBean.pkgName, fileBean.gameId);
    }
}
