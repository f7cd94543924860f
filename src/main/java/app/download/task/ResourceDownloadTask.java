/*
 * Downloads one resource file over HTTP into savePath, resuming from the bytes already on disk
 * through a Range request. The constructor marks the bean WAIT and saves it. A pool worker later
 * calls execute, which runs startDownload. The mode field, changed from other threads by pause and
 * cancel, is polled in the read loop and decides the final status. The notify methods save the
 * bean through DownloadManager.saveTask and call the listener, most of them only while mode is
 * running. Failures on Wi-Fi are retried recursively within a time window before the bean is
 * marked failed.
 */
package app.download.task;

import android.content.Context;

import app.util.LogUtils;
import app.util.NetworkUtils;
import app.capk.install.StorageUtils;

import com.zenneto.app.application.BoxApplication;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class ResourceDownloadTask extends PrioritizedTask {
    /**
     * These are the values of mode: 1 running, 2 paused, 3 cancelled. The code compares mode
     * against the literals rather than these names.
     */
    public static final int CANCEL_MODE = 3;
    public static final int MAX_RETRY_WINDOW_MS = 60 * 1000;
    public static final int PAUSE_MODE = 2;
    public static final int RETRY_DELAY_MS = 10 * 1000;
    public static final int RUNNING_MODE = 1;
    /**
     * 用于文件数据的字节数组
     */
    public byte[] buffer = new byte[1024 * 1024];
    public Context context;
    public DownloadListener listener;
    /**
     * Set at the first failed attempt and never reset, so it anchors the 50-second retry window.
     */
    public long lastRetryTime = 0;
    /**
     * Starts as running. pause and cancel only set this value, and startDownload notices the
     * change at its next loop check, so a read already in progress still completes.
     */
    public int mode = 1;
    /**
     * 下载信息
     */
    public ResourceFileBean info;
    /**
     * Time the latest retry started, used to keep retries at least 10 seconds apart.
     */
    public long retryStartTime = 0;

    public ResourceDownloadTask(Context context, ResourceFileBean downloadBean, DownloadListener downloadListener) {
        this.context = context;
        this.listener = downloadListener;
        // A fresh bean (0 bytes) or a fully downloaded one restarts from zero and loses its old
        // file, while a partial count is kept. Example: 0 of 500 or 500 of 500 resets, but 200 of
        // 500 keeps 200.
        if (downloadBean.currentBytes == 0 || downloadBean.currentBytes == downloadBean.getTotalBytes()) {
            downloadBean.currentBytes = 0;
            new File(downloadBean.savePath).delete();
        }
        // The task is saved as WAIT before the pool runs it. The listener hears onWait now,
        // because mode is still 1.
        downloadBean.status = ResourceFileBean.TYPE_DOWN_WAIT;
        downloadBean.startTime = System.currentTimeMillis();
        DownloadManager.getInstance().saveTask(downloadBean);
        notifyWait(downloadBean);
        this.info = downloadBean;
    }

    private void notifyDone(ResourceFileBean downloadBean) {
        LogUtils.logError("resourceh", "request-notifyDownloadDone");
        // As in every notify method except notifyCancel and notifyPause, nothing is saved or
        // reported unless mode is running.
        if (!isRunningMode()) {
            return;
        }
        DownloadManager.getInstance().saveTask(downloadBean);
        if (this.listener != null) {
            this.listener.onFinish(downloadBean);
        }
    }

    private void notifyProgress(ResourceFileBean downloadBean) {
        LogUtils.logError("resourceh", "request-notifyDownloadProgress");
        if (!isRunningMode()) {
            return;
        }
        DownloadManager.getInstance().saveTask(downloadBean);
        if (this.listener != null) {
            this.listener.onProgress(downloadBean);
        }
    }

    private void notifyStart(ResourceFileBean downloadBean) {
        LogUtils.logError("resourceh", "request-notifyDownloadStart");
        if (!isRunningMode()) {
            return;
        }
        DownloadManager.getInstance().saveTask(downloadBean);
        if (this.listener != null) {
            this.listener.onStart(downloadBean);
        }
    }

    private void notifyWait(ResourceFileBean downloadBean) {
        LogUtils.logError("resourceh", "request-notifyDownloadWait");
        if (!isRunningMode()) {
            return;
        }
        // Unlike the other notify methods, this one saves nothing, because the constructor has
        // just saved the bean.
        if (this.listener != null) {
            this.listener.onWait(downloadBean);
        }
    }

    private void notifyFailed(ResourceFileBean downloadBean) {
        LogUtils.logError("resourceh", "request-notifyDownloadFailed");
        if (!isRunningMode()) {
            return;
        }
        DownloadManager.getInstance().saveTask(downloadBean);
        if (this.listener != null) {
            this.listener.onFailed(downloadBean);
        }
    }

    private boolean isRunningMode() {
        return 1 == this.mode;
    }

    public void notifyCancel(ResourceFileBean downloadBean) {
        LogUtils.logError("resourceh", "request-notifyDownloadCancel");
        // There is no mode check here, because this runs after cancel has set mode to 3.
        if (this.listener != null) {
            this.listener.onCancel2(downloadBean);
        }
    }

    @Override
    public boolean execute() throws Exception {
        // The first attempt uses the plain URL. Retries switch to firstRequest false from inside
        // startDownload.
        startDownload(true);
        return false;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    public void cancel() {
        // This only flags the task. The running loop stops at its next check and reports CANCEL.
        this.mode = 3;
    }

    /**
     * firstRequest is false only on retries, which add the query parameter first=0 to the URL. Every path
     * returns false, so the outcome is reported only through status and the listener.
     */
    public boolean startDownload(boolean firstRequest) throws Exception {
        if (!isRunningMode()) {
            return false;
        }
        // A bean already marked SUCCESS is downloaded again from scratch.
        if (this.info.status == ResourceFileBean.TYPE_DOWN_SUCCESS) {
            this.info.currentBytes = 0;
            this.info.status = ResourceFileBean.TYPE_DOWN_WAIT;
            new File(this.info.savePath).delete();
        }
        File file = new File(this.info.savePath);
        RandomAccessFile randomAccessFile = null;
        InputStream openStream = null;
        try {
            if (!file.exists()) {
                this.info.currentBytes = 0;
            }
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            // The resume point is the file's real length, not the stored count. Example: a
            // 300-byte file with a 500-byte total resumes at 300, while a file of 500 bytes or
            // more is deleted and restarted at 0.
            this.info.currentBytes = file.length();
            if (this.info.currentBytes >= this.info.getTotalBytes()) {
                file.delete();
                this.info.currentBytes = 0;
            }
            // Free space must exceed the bytes still to fetch. With 300 of 500 done, more than 200
            // bytes must be available, or the task fails without connecting.
            if (StorageUtils.getAvailableStorage(this.context) <= this.info.getTotalBytes() - this.info.currentBytes) {
                this.info.status = ResourceFileBean.TYPE_DOWN_FAIL;
                this.info.errorMsg = "存储空间不足，请及时清理~";
                notifyFailed(this.info);
                return false;
            }

            // Spaces become %20. A retry joins its parameter with & if the URL already has a
            // query, and with ? otherwise.
            URL url = firstRequest ? new URL(this.info.url.replaceAll(" ", "%20")) : new URL(this.info.url.replaceAll(" ", "%20") + (this.info.url.contains("?") ? "&" : "?") + "first=0");
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // setFollowRedirects is static, so it sets the default for every HttpURLConnection
            // made afterwards, not just this one.
            HttpURLConnection.setFollowRedirects(true);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(12000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            httpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
            httpURLConnection.setRequestProperty("Referer", this.info.url);
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            // Asks for the bytes from the resume offset to the end, e.g. bytes=300- for an offset
            // of 300.
            httpURLConnection.setRequestProperty("Range", "bytes=" + this.info.currentBytes + "-");
            httpURLConnection.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
            httpURLConnection.setRequestProperty("Connection", "Keep-Alive");

            // Device-info entries are set last, so an entry with the same key replaces a header
            // set above.
            for (Map.Entry<String, String> next : BoxApplication.instance.getDeviceInfoMap().entrySet()) {
                httpURLConnection.setRequestProperty(next.getKey(), next.getValue());
            }

            openStream = httpURLConnection.getInputStream();
            // A server that ignores the range sends the whole file, which is then written from the start.
            if (this.info.currentBytes > 0 && httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                this.info.currentBytes = 0;
            }
            notifyStart(this.info);
            randomAccessFile = new RandomAccessFile(file, "rw");
            // Writing starts at the offset, so the bytes already on disk stay intact.
            randomAccessFile.seek(this.info.currentBytes);
            int read = 0;
            this.info.status = ResourceFileBean.TYPE_DOWN_RUNNING;
            long lastProgressTime = System.currentTimeMillis();
            long bytesSinceSpeedUpdate = 0;
            long lastSpeedTime = 0;
            // The loop ends at end of stream or when mode leaves running. Each read fills at most
            // the 1 MiB buffer.
            while (isRunningMode() && -1 != (read = openStream.read(this.buffer, 0, this.buffer.length))) {
                if (!isRunningMode()) {
                    break;
                }
                randomAccessFile.write(this.buffer, 0, read);
                this.info.currentBytes += read;
                bytesSinceSpeedUpdate += read;
                long now = System.currentTimeMillis();
                // lastSpeedTime starts at 0, so the first chunk sets speed at once. After that,
                // speed holds the bytes written over a window of just over a second.
                if (System.currentTimeMillis() - lastSpeedTime > 1000) {
                    this.info.speed = bytesSinceSpeedUpdate;
                    bytesSinceSpeedUpdate = 0;
                    lastSpeedTime = now;
                }
                // Progress is saved and reported at most about every 750 ms, not after every
                // chunk.
                if (now - lastProgressTime >= 750) {
                    notifyProgress(this.info);
                    lastProgressTime = now;
                }
            }
            // mode picks the final status. A stream that ends while mode is running counts as
            // success, without comparing currentBytes to the total.
            if (2 == this.mode) {
                this.info.status = ResourceFileBean.TYPE_DOWN_PAUSE;
                notifyPause(this.info);
            } else if (3 == this.mode) {
                this.info.status = ResourceFileBean.TYPE_DOWN_CANCEL;
                notifyCancel(this.info);
            } else if (1 == this.mode) {
                this.info.completeTime = System.currentTimeMillis();
                this.info.status = ResourceFileBean.TYPE_DOWN_SUCCESS;
                notifyDone(this.info);
            }
            randomAccessFile.close();
            openStream.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }

                if (openStream != null) {
                    openStream.close();
                }
            } catch (Exception closeError) {
                closeError.printStackTrace();
            }
            // 首次失败立即重试，50 秒内的后续重试至少间隔 10 秒
            if (NetworkUtils.getInstance().isWifiConnected()) {
                long now = System.currentTimeMillis();
                if (this.lastRetryTime == 0) {
                    this.lastRetryTime = now;
                    this.retryStartTime = now;
                    return startDownload(false);
                } else if (now - this.lastRetryTime <= 50000) {
                    long sinceLastRetry = now - this.retryStartTime;
                    if (sinceLastRetry < 10000) {
                        Thread.sleep(10000 - sinceLastRetry);
                    }
                    this.retryStartTime = System.currentTimeMillis();
                    return startDownload(false);
                }
            }
            this.info.status = ResourceFileBean.TYPE_DOWN_FAIL;
            this.info.errorMsg = "网络异常";
            notifyFailed(this.info);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
        return false;
    }

    public void pause() {
        // This only flags the task. The loop reports PAUSE through notifyPause at its next check.
        this.mode = 2;
    }

    public void notifyPause(ResourceFileBean downloadBean) {
        LogUtils.logError("resourceh", "request-notifyDownloadPause");
        // This is not gated on mode, because it runs only after pause has set mode to 2.
        DownloadManager.getInstance().saveTask(downloadBean);
        if (this.listener != null) {
            this.listener.onPause(downloadBean);
        }
    }
}
