/*
 * Turns a user's tap on a resource download, or a status query, into the matching action, using
 * the stored task from DownloadManager.updateTask rather than the caller's copy. handleClick
 * starts, resumes, pauses, stops or installs. Starting goes through enqueueDownload, which wraps
 * the request in a PendingDownload for BoxApplication.startIfAllowed, and later through
 * runAfterAcceleratorCheck, whose action runs only when DownloadLimitHelper calls onStart.
 * dispatchStatus maps the stored status onto one DownloadListener callback. The class is a lazily
 * built singleton.
 */
package app.download.task;

import android.content.Context;
import android.text.TextUtils;

import app.callback.impl.LifecycleAdapter;
import app.capk.install.GameResourceManager;
import app.common.service.ui.state.DownloadLimitHelper;
import app.util.LogUtils;
import app.util.PrefsBase;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.application.DownloadApplication;

import java.io.File;

public class DownloadManager2 extends PrefsBase {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object.
     */
    public static volatile DownloadManager2 instance = null;

    public void enqueueDownload(Context context, ResourceFileBean resourceFileBean, String msg, String afterDownPackageName, String homeActivityClass) {
        BoxApplication.instance.startIfAllowed(new PendingDownload(this, resourceFileBean, context, msg, afterDownPackageName, homeActivityClass), Boolean.FALSE, "", Boolean.TRUE);
    }

    public static void dispatchStatus(ResourceFileBean bean, boolean hasOtherTask, DownloadListener downloadListener) {
        try {
            // The caller's icpLwbaState is kept across updateTask, which returns the stored
            // record, so a different stored value does not replace it.
            int icpLwbaState = bean.resourceExtBean.icpLwbaState;
            ResourceFileBean dbBean = DownloadManager.getInstance().updateTask(bean);
            dbBean.resourceExtBean.icpLwbaState = icpLwbaState;
            // An idle task becomes UPDATE when another task exists. Both statuses still reach
            // onReady, so only the status the listener sees changes.
            if (dbBean.status == ResourceFileBean.TYPE_DOWN_IDE) {
                dbBean.status = hasOtherTask ? ResourceFileBean.TYPE_DOWN_UPDATE : dbBean.status;
            }
            LogUtils.logError("resourceh", "resource  checkStatus = " + dbBean.toString());
            // Example: RUNNING gives onStart, WAIT gives onWait, PAUSE or FAIL gives onPause, and
            // a status not listed, such as CANCEL, gives no callback.
            switch (dbBean.status) {
                case ResourceFileBean.TYPE_DOWN_IDE:
                case ResourceFileBean.TYPE_DOWN_SUCCESS:
                case ResourceFileBean.TYPE_DOWN_INSTALLED:
                case ResourceFileBean.TYPE_DOWN_NONE:
                case ResourceFileBean.TYPE_DOWN_UPDATE:
                    downloadListener.onReady(dbBean);
                    return;
                case ResourceFileBean.TYPE_DOWN_RUNNING:
                    downloadListener.onStart(dbBean);
                    return;
                case ResourceFileBean.TYPE_DOWN_WAIT:
                    downloadListener.onWait(dbBean);
                    return;
                case ResourceFileBean.TYPE_DOWN_PAUSE:
                case ResourceFileBean.TYPE_DOWN_FAIL:
                    downloadListener.onPause(dbBean);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            // A null listener throws inside the try and lands here, where this check stops a
            // second exception. Any other failure reports the caller's unchanged bean as ready.
            if (downloadListener != null) {
                downloadListener.onReady(bean);
            }
        }
    }

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    private void verifyThenUnzip(Context context, ResourceFileBean bean, String afterDownPackageName, String mainActivityClass) {
        // After the check passes, a file that has vanished is downloaded again with a failure
        // message instead of being unzipped.
        runAfterAcceleratorCheck(bean, () -> {
            if (!new File(bean.savePath).exists()) {
                enqueueDownload(context, bean, BoxApplication.instance.getResources().getString(R.string.toast_file_exist_fail), afterDownPackageName, mainActivityClass);
            } else {
                startUnzip(bean);
            }
        });
    }

    public void handleClick(Context context, ResourceFileBean resourceFileBean, int status, String afterDownPackageName, String homeActivityClass) {
        // Without a url there is nothing to act on, since the stop and pause calls are made by
        // url.
        if (resourceFileBean == null || TextUtils.isEmpty(resourceFileBean.url)) {
            return;
        }
        String url = resourceFileBean.url;
        try {
            // Cancel uses the status passed in, checked before the stored record is read, and
            // stops the download service for this url.
            if (ResourceFileBean.TYPE_DOWN_CANCEL == status) {
                LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_CANCEL");
                DownloadApplication.stopResourceDownloadService(url);
                return;
            }
            // Every other branch follows the stored status, not the status argument.
            ResourceFileBean dbBean = DownloadManager.getInstance().updateTask(resourceFileBean);
            LogUtils.logError("resourceh", "resource  click-status = " + dbBean.toString());
            switch (dbBean.status) {
                case ResourceFileBean.TYPE_DOWN_IDE:
                    LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_IDE");
                    enqueueDownload(context, dbBean, "", afterDownPackageName, homeActivityClass);
                    return;
                // WAIT falls through to RUNNING, so a queued task and a running task are both
                // paused.
                case ResourceFileBean.TYPE_DOWN_WAIT:
                    LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_TODO");
                case ResourceFileBean.TYPE_DOWN_RUNNING:
                    LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_ING");
                    DownloadApplication.pauseResourceDownload(url);
                    return;
                // FAIL and PAUSE fall through to UPDATE and are enqueued again with an empty
                // message, the same as IDE.
                case ResourceFileBean.TYPE_DOWN_FAIL:
                    LogUtils.logInfoMessage("click >>>>>>  TYPE_DOWN_FAIL");
                case ResourceFileBean.TYPE_DOWN_PAUSE:
                    LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_PAUSE");
                case ResourceFileBean.TYPE_DOWN_UPDATE:
                    LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_UPDATE");
                    enqueueDownload(context, dbBean, "", afterDownPackageName, homeActivityClass);
                    return;
                // A finished download goes through verifyThenUnzip rather than being installed
                // directly.
                case ResourceFileBean.TYPE_DOWN_SUCCESS:
                    LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_SUCCESS");
                    verifyThenUnzip(context, dbBean, afterDownPackageName, homeActivityClass);
                    return;
                case ResourceFileBean.TYPE_DOWN_NONE:
                    LogUtils.logInfoMessage("click >>>>>>  DOWNLOAD_NONE");
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void startUnzip(ResourceFileBean bean) {
        LogUtils.logError("resourceh", "-----资源下载完成，开始解压-------");
        GameResourceManager.getInstance().install(BoxApplication.instance, bean.pkgName, bean.savePath, bean.unzipPath);
    }

    /**
     * action runs only from the adapter's onStart, on whatever thread DownloadLimitHelper calls
     * it. If onStart is never called, the action never runs.
     */
    public void runAfterAcceleratorCheck(ResourceFileBean bean, Runnable action) {
        DownloadLimitHelper.getInstance().requestDownloadLink(bean.resourceExtBean.icpLwbaState, bean.gameId, new LifecycleAdapter() {
            @Override
            public void onStart() {
                action.run();
            }
        });
    }
}
