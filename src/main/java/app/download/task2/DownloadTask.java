/*
 * Relays DownloadFileBean status for one URL to a Listener, leaving the status lookup abstract.
 * dispatch runs deliver on a cached pool thread, where subclasses query status and report through
 * the adapter built in setListener. Each adapter callback stores the bean and posts this task to
 * the handler. run then checks the URL and turns the stored status into one listener call on the
 * handler's thread. mode is extra state that a subclass may pass to its lookup.
 */
package app.download.task2;

import android.os.Handler;
import android.text.TextUtils;

import app.util.HandlerUtils;
import app.util.LogUtils;
import app.util.ThreadPools;
import app.common.service.net.download.DownloadListener;
import app.common.service.net.download.DownloadListenerAdapter;

import com.zenneto.app.network.download.DownloadFileBean;

public abstract class DownloadTask implements Runnable {

    public Listener listener;
    public DownloadListenerAdapter callback;

    /**
     * Overwritten by each adapter callback and read by run; setBean can also preset it.
     */
    public DownloadFileBean bean;
    /**
     * Defaults to 0. ReturnTask passes it to its status lookup inside deliver, so set it before
     * dispatch.
     */
    public int mode = 0;
    public android.os.Handler handler;

    public void setBean(DownloadFileBean bean) {
        this.bean = bean;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        this.callback = new DownloadListenerAdapter() {
            @Override
            public void onDownloadStarted(DownloadFileBean fileBean) {
                bean = fileBean;
                HandlerUtils.post(handler, DownloadTask.this);
            }

            @Override
            public void onDownloadProgress(DownloadFileBean fileBean) {
                bean = fileBean;
                HandlerUtils.post(handler, DownloadTask.this);
            }

            @Override
            public void onDownloadUpdated(DownloadFileBean fileBean) {
                bean = fileBean;
                HandlerUtils.post(handler, DownloadTask.this);
            }

            @Override
            public void onDownloadCompleted(DownloadFileBean fileBean) {
                bean = fileBean;
                HandlerUtils.post(handler, DownloadTask.this);
            }
        };
    }

    @Override
    public void run() {
        if (bean != null && !TextUtils.isEmpty(bean.url) && bean.url.equalsIgnoreCase(listener.getUrl())) {
            // Statuses map to callbacks as follows: running to onDownloadProgress, wait to
            // onDownloadStarted, pause and fail to onDownloadCompleted, and anything else to
            // onDownloadUpdated.
            switch (bean.status) {
                case DownloadFileBean.TYPE_DOWN_RUNNING:
                    LogUtils.logInfoMessage("TYPE_DOWN_RUNNING");
                    listener.onDownloadProgress(bean);
                    break;
                case DownloadFileBean.TYPE_DOWN_WAIT:
                    listener.onDownloadStarted(bean);
                    break;
                case DownloadFileBean.TYPE_DOWN_PAUSE:
                case DownloadFileBean.TYPE_DOWN_FAIL:
                    listener.onDownloadCompleted(bean);
                    break;
                default:
                    listener.onDownloadUpdated(bean);
                    break;
            }
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void dispatch(final DownloadFileBean bean) {
        if (bean == null) return;
        HandlerUtils.removeCallbacks(handler, this);//先移除尚未执行的自身回调
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                deliver(bean);
            }
        });
    }

    /**
     * Runs on a pool thread, not the handler thread, and reports results through callback, which
     * stays null until setListener is called.
     */
    public abstract void deliver(DownloadFileBean bean);

    public interface Listener extends DownloadListener {
        String getUrl();
    }

}
