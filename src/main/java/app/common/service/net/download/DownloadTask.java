/*
 * Downloads one file over HTTP into bean.savePath, resuming from the bytes already on disk through
 * a Range request. It reports each stage to a DownloadListener and stores the bean's row through
 * DownloadManager. The constructor resets and registers the bean, then execute() runs
 * download(true), which checks free space, streams the response into a RandomAccessFile and sets a
 * final status from the task state. pause() and stop() only change state, which the read loop and
 * the guarded notifiers poll, so the loop ends after its current read. After an exception on wifi,
 * download(false) calls itself again within a time window.
 */
package app.common.service.net.download;

import android.content.Context;

import app.util.NetworkUtils;
import app.capk.install.StorageUtils;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.network.download.DownloadFileBean;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class DownloadTask extends PriorityTask {
    public static final int MIN_RETRY_DELAY_MS = 10000;
    public static final int RETRY_INTERVAL_MS = 60000;
    public static final int STATE_ERROR = 2;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_STOPPED = 3;
    public DownloadFileBean bean;
    /**
     * One 1 MiB read buffer per task, reused by every read of every attempt, retries included.
     */
    public byte[] buffer = new byte[1048576];
    public Context context;
    public DownloadListener listener;
    // time of the first retry after a failure
    public long lastRetryTime = 0;
    // time of the most recent retry
    public long retryStartTime = 0;
    /**
     * Starts as STATE_RUNNING; pause() sets STATE_ERROR and stop() sets STATE_STOPPED, and
     * download() never sets it back, so a paused or stopped task stays silent to the guarded
     * notifiers.
     */
    public int state = STATE_RUNNING;

    public DownloadTask(Context mContext, DownloadFileBean fileBean, DownloadListener listener) {
        this.context = mContext;
        this.listener = listener;
        // A bean with no progress, or one whose count equals the total, starts from zero and loses
        // any file at savePath; a partial count is kept for resuming.
        if (fileBean.currentBytes == 0 || fileBean.currentBytes == fileBean.getTotalBytes()) {
            fileBean.currentBytes = 0;
            new File(fileBean.savePath).delete();
        }
        // The bean is marked with status 8 and its row stored before the listener hears
        // of it.
        fileBean.status = 8;
        fileBean.startTime = System.currentTimeMillis();
        DownloadManager.getInstance().insertTask(fileBean);
        notifyWait(fileBean);
        bean = fileBean;
    }

    /**
     * Like the other guarded notifiers, this does nothing once stop() or pause() has run. It
     * stores the bean's row before calling the listener.
     */
    private void notifyComplete(DownloadFileBean fileBean) {
        if (!isRunning()) {
            return;
        }
        DownloadManager.getInstance().insertTask(fileBean);
        if (listener != null) {
            listener.onDownloadCancelled(fileBean);
        }
    }

    /**
     * Called at most every 750 ms from the read loop; stores the row with the new currentBytes and
     * speed, then calls the listener's onDownloadCreated.
     */
    private void notifyProgress(DownloadFileBean fileBean) {
        if (!isRunning()) {
            return;
        }
        DownloadManager.getInstance().insertTask(fileBean);
        if (listener != null) {
            listener.onDownloadCreated(fileBean);
        }
    }

    /**
     * Runs once the response stream is open but before status becomes 4, so the listener's
     * onDownloadProgress still sees the earlier status.
     */
    private void notifyStart(DownloadFileBean fileBean) {
        if (!isRunning()) {
            return;
        }
        DownloadManager.getInstance().insertTask(fileBean);
        if (listener != null) {
            listener.onDownloadProgress(fileBean);
        }
    }

    /**
     * Unlike the other guarded notifiers it stores nothing, since the constructor has just stored
     * the row.
     */
    private void notifyWait(DownloadFileBean fileBean) {
        if (!isRunning()) {
            return;
        }
        if (listener != null) {
            listener.onDownloadStarted(fileBean);
        }
    }

    /**
     * Reached for low storage and for network failures after status 32 and errorMsg are set; it
     * stays silent if the task was paused or stopped meanwhile.
     */
    private void notifyError(DownloadFileBean fileBean) {
        if (!isRunning()) {
            return;
        }
        DownloadManager.getInstance().insertTask(fileBean);
        if (listener != null) {
            listener.onDownloadRemoved(fileBean);
        }
    }

    private boolean isRunning() {
        return STATE_RUNNING == state;
    }

    /**
     * Not guarded by isRunning(), because it is called after stop() has made the state
     * STATE_STOPPED; it also stores no row.
     */
    public void notifyCancel(DownloadFileBean fileBean) {
        if (listener != null) {
            listener.onDownloadFailed(fileBean);
        }
    }

    @Override
    public boolean execute() throws Exception {
        // Runs the whole download on the calling thread, retries included, and returns false
        // whatever download() returns.
        download(true);
        return false;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    public void stop() {
        state = STATE_STOPPED;
    }

    public boolean download(boolean first) throws Exception {
        if (!isRunning()) {
            return false;
        }
        RandomAccessFile tmpFile = null;
        InputStream is = null;
        // a finished download is started over from the beginning
        if (bean.status == 128) {
            bean.currentBytes = 0;
            bean.status = 8;
            new File(bean.savePath).delete();
        }
        File file = new File(bean.savePath);
        try {
            // File.length() is 0 for a missing file, so the next line sets the count either way;
            // the size on disk, not the stored count, decides where to resume.
            if (!file.exists()) {
                bean.currentBytes = 0;
            }
            bean.currentBytes = file.length();
            // A file that already reaches the total leaves no range to request, so it is deleted
            // and fetched again.
            if (bean.currentBytes >= bean.getTotalBytes()) {
                file.delete();
                bean.currentBytes = 0;
            }
            // Free space must exceed the bytes still to fetch: with 100 MB total and 40 MB on
            // disk, 60 MB free or less fails with status 32.
            if (StorageUtils.getAvailableStorage(context) <= bean.getTotalBytes() - bean.currentBytes) {
                bean.status = 32;
                bean.errorMsg = "空间不足";
                notifyError(bean);
                return false;
            }
            HttpURLConnection httpConn = (HttpURLConnection) (first ? new URL(bean.url.replaceAll(" ", "%20")) : new URL(bean.url.replaceAll(" ", "%20") + (bean.url.contains("?") ? "&" : "?") + "first=0")).openConnection();
            // This static setter applies to every HttpURLConnection in the process, not just this
            // one.
            HttpURLConnection.setFollowRedirects(true);
            httpConn.setConnectTimeout(5000);
            httpConn.setReadTimeout(12000);
            httpConn.setRequestMethod("GET");
            httpConn.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            httpConn.setRequestProperty("Accept-Language", "zh-CN");
            httpConn.setRequestProperty("Referer", bean.url);
            httpConn.setRequestProperty("Charset", "UTF-8");
            // resume from the bytes already on disk
            httpConn.setRequestProperty("Range", "bytes=" + bean.currentBytes + "-");
            httpConn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
            httpConn.setRequestProperty("Connection", "Keep-Alive");
            // Each device-info entry is sent as an extra request header, overwriting any earlier
            // header with the same name.
            Map<String, String> infoMap = BoxApplication.instance.getDeviceInfoMap();
            for (String key : infoMap.keySet()) {
                httpConn.setRequestProperty(key, infoMap.get(key));
            }
            is = httpConn.getInputStream();
            // A server that ignores the range sends the whole file, which is then written from the start.
            if (bean.currentBytes > 0 && httpConn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                bean.currentBytes = 0;
            }
            notifyStart(bean);
            tmpFile = new RandomAccessFile(file, "rw");
            // Writing continues right after the bytes already in the file, or from zero when the
            // whole file is being sent.
            tmpFile.seek(bean.currentBytes);
            bean.status = 4;
            // start is 0, so the first chunk always sets speed to its own size; after that, speed
            // is the byte count since the last sample, over a window just past one second.
            long start = 0;
            long bytesDown = 0;
            long last_progress = System.currentTimeMillis();
            while (true) {
                if (!isRunning()) {
                    break;
                }
                int read = is.read(buffer, 0, buffer.length);
                // Checked again after the read, because a read can block up to the 12 s timeout
                // while pause() or stop() runs; the chunk just read is then dropped unwritten.
                if (read == -1 || !isRunning()) {
                    break;
                }
                tmpFile.write(buffer, 0, read);
                bean.currentBytes += (long) read;
                bytesDown += (long) read;
                long now = System.currentTimeMillis();
                // bytes read during the last second
                if (System.currentTimeMillis() - start > 1000) {
                    bean.speed = bytesDown;
                    start = now;
                    bytesDown = 0;
                }
                if (now - last_progress >= 750) {
                    last_progress = now;
                    notifyProgress(bean);
                }
            }
            // The state at loop exit picks the outcome: STATE_ERROR from pause() gives status 16
            // and notifyStopped, STATE_STOPPED gives 64 and notifyCancel, and a task still running
            // has reached end of stream and completes with 128.
            if (STATE_ERROR == state) {
                bean.status = 16;
                notifyStopped(bean);
            } else if (state == 3) {
                bean.status = 64;
                notifyCancel(bean);
            } else if (STATE_RUNNING == state) {
                bean.completeTime = System.currentTimeMillis();
                bean.status = 128;
                notifyComplete(bean);
            }
            tmpFile.close();
            is.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (tmpFile != null) {
                    tmpFile.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // on wifi, keep retrying for up to 50 seconds, at most once every 10 seconds
            if (NetworkUtils.getInstance().isWifiConnected()) {
                long downloadTime = System.currentTimeMillis();
                // lastRetryTime is set only on the first failure and never moved, so the 50 s
                // limit counts from that failure; the first retry starts at once.
                if (lastRetryTime == 0) {
                    lastRetryTime = downloadTime;
                    retryStartTime = downloadTime;
                    return download(false);
                } else if (downloadTime - lastRetryTime > 50000) {
                    bean.status = 32;
                    bean.errorMsg = "网络异常";
                    notifyError(bean);
                } else {
                    // retryStartTime marks the latest retry, so failures at 0 s and 3 s give
                    // retries at 0 s and, after a 7 s sleep, at 10 s.
                    long elapsed = downloadTime - retryStartTime;
                    if (elapsed < 10000) {
                        Thread.sleep(10000 - elapsed);
                    }
                    retryStartTime = System.currentTimeMillis();
                    // Each retry is a nested call whose result is returned; it re-checks
                    // isRunning(), so a pause or stop during the sleep ends it without notifying.
                    return download(false);
                }
            } else {
                bean.status = 32;
                bean.errorMsg = "网络异常";
                notifyError(bean);
            }
        } catch (OutOfMemoryError oom) {
            // An OutOfMemoryError is only printed: no status is set and no listener is called.
            oom.printStackTrace();
        }

        return false;
    }

    /**
     * Only sets the state; a running loop sees it after its current read and ends with status 16.
     */
    public void pause() {
        state = STATE_ERROR;
    }

    /**
     * Not guarded by isRunning(), since pause() has already changed the state when this is called;
     * stores the row, then calls onDownloadCompleted.
     */
    public void notifyStopped(DownloadFileBean fileBean) {
        DownloadManager.getInstance().insertTask(fileBean);
        if (listener != null) {
            listener.onDownloadCompleted(fileBean);
        }
    }
}
