/*
 * Relays download status for one URL to a Listener on a Handler's thread. setListener wraps the
 * listener in a DownloadListenerAdapter whose four callbacks each store the reported bean and post
 * this task. dispatch asks DownloadManager2 for a bean's status on a cached pool thread, passing
 * that adapter along. run then maps the stored bean's status to one listener method. setListener
 * must be called before dispatch, or a null callback is passed on.
 */
package app.download.status;

import android.os.Handler;
import android.text.TextUtils;

import app.util.HandlerUtils;
import app.util.ThreadPools;
import app.download.task.DownloadManager2;
import app.download.task.ResourceFileBean;
import app.download.task.DownloadListener;
import app.download.task.DownloadListenerAdapter;

public class StatusTask implements Runnable {

    public Listener listener;
    public DownloadListenerAdapter callback;

    /**
     * Holds the latest bean reported by the adapter. run reads it when it executes, so several
     * posts before one run deliver only the newest bean.
     */
    public ResourceFileBean bean;
    public android.os.Handler handler;

    public void setListener(Listener listener) {
        this.listener = listener;
        this.callback = new DownloadListenerAdapter() {
            @Override
            public void onReady(ResourceFileBean bean) {
                StatusTask.this.bean = bean;
                HandlerUtils.post(handler, StatusTask.this);
            }

            @Override
            public void onStart(ResourceFileBean bean) {
                StatusTask.this.bean = bean;
                HandlerUtils.post(handler, StatusTask.this);
            }

            @Override
            public void onWait(ResourceFileBean bean) {
                StatusTask.this.bean = bean;
                HandlerUtils.post(handler, StatusTask.this);
            }

            @Override
            public void onPause(ResourceFileBean bean) {
                StatusTask.this.bean = bean;
                HandlerUtils.post(handler, StatusTask.this);
            }
        };
    }

    public void dispatch(final ResourceFileBean bean, final boolean prefetch) {
        if (bean == null) return;
        HandlerUtils.removeCallbacks(handler, this);//先移除尚未执行的自身回调
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                DownloadManager2.dispatchStatus(bean, prefetch, callback);
            }
        });
    }

    @Override
    public void run() {
        // Beans for other URLs are dropped. The match ignores case, so a URL that differs only in
        // letter case still reaches the listener. listener must already be set, since getUrl is
        // called whenever the bean has a URL.
        if (bean != null && !TextUtils.isEmpty(bean.url) && bean.url.equalsIgnoreCase(listener.getUrl())) {
            switch (bean.status) {
                case ResourceFileBean.TYPE_DOWN_RUNNING:
                    listener.onStart(bean);
                    break;
                case ResourceFileBean.TYPE_DOWN_WAIT:
                    listener.onWait(bean);
                    break;
                case ResourceFileBean.TYPE_DOWN_PAUSE:
                case ResourceFileBean.TYPE_DOWN_FAIL:
                    listener.onPause(bean);
                    break;
                // Any other status value is reported as onReady.
                default:
                    listener.onReady(bean);
                    break;
            }
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public interface Listener extends DownloadListener {
        String getUrl();
    }

}
