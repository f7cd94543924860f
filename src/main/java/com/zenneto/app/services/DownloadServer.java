/*
 * Runs downloads in a started service driven only by intents. The static helpers pauseAll,
 * startDownload, pauseItem and cancelItem each pack an ACTION or data extra and call startService,
 * and onStart dispatches on that extra to a private synchronized handler. Live tasks are kept in
 * downloadTasks, keyed by URL, and handed to the shared DownloadThreadPool. Pause and cancel also
 * update the stored record through DownloadManager or DownloadFileDao, and status changes reach
 * other components through listener, which broadcasts the bean via DownloadReceiver.
 */
package com.zenneto.app.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.common.service.net.download.DownloadListener;
import app.common.service.net.download.DownloadManager;
import app.common.service.net.download.DownloadTask;
import app.common.service.net.download.DownloadThreadPool;
import app.provider.dao.DownloadFileDao;
import app.util.LogUtils;

import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.receiver.DownloadReceiver;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description:下载服务，处理所有下载
 */

public class DownloadServer extends Service {
    /**
     * Set to the service itself in onCreate; listener callbacks broadcast with it, so it is in
     * place before any task created from onStart can report.
     */
    public Context context;

    public static final String TAG = "DownloadServer";
    public static final String ACTION_KEY = "ACTION";
    public static final String PAUSE_ALL_ACTION = "ACTION_PAUSE_ALL";
    public static final String PAUSE_ITEM_ACTION = "ACTION_PAUSE_ITEM";
    public static final String CANCEL_ITEM_ACTION = "ACTION_CANCEL_ITEM";
    //储存下载任务、key为下载任务的链接
    public ConcurrentHashMap<String, DownloadTask> downloadTasks = new ConcurrentHashMap<>();


    /**
     * 下载文件数据
     */
    public static final String DATA_KEY = "data";
    /**
     * 暂停或取消下载的文件链接
     */
    public static final String URL_KEY = "url";



    /**
     * 暂停所有任务
     *
     * @param context
     */
    public static void pauseAll(Context context) {
        Intent intent = new Intent(context, DownloadServer.class);
        // No URL is sent; onStart matches this action and pauses every task currently held in
        // downloadTasks.
        intent.putExtra(ACTION_KEY, PAUSE_ALL_ACTION);
        context.startService(intent);
    }

    /**
     * 开始下载
     *
     * @param context
     * @param bean
     */
    public static void startDownload(Context context, DownloadFileBean bean) {
        Intent intent = new Intent(context, DownloadServer.class);
        // No ACTION extra is set, so onStart reads null for it and takes the start branch; the
        // bean travels as a Parcelable under DATA_KEY.
        intent.putExtra(DATA_KEY, bean);
        context.startService(intent);
    }

    /**
     * 暂停所有下载任务
     */
    private synchronized void pauseAllTasks() {
        try {
            DownloadTask downloadTask;
            // This is a live view of the ConcurrentHashMap keys, and removing entries while
            // iterating it does not throw. Each key seen is removed, and its task is taken out of
            // the pool and paused.
            Set<String> keys = downloadTasks.keySet();
            for (String key : keys) {
                downloadTask = downloadTasks.remove(key);
                DownloadThreadPool.getInstance().removeTask(downloadTask);
                if (downloadTask != null) {
                    downloadTask.pause();
                }
                // The stored record is found by the same URL key. It is marked, stored by the
                // manager and reported through onDownloadCompleted so receivers see the new
                // status.
                DownloadFileBean bean = DownloadManager.getInstance().getTask(key);
                if (bean != null && !TextUtils.isEmpty(bean.url)) {
                    bean.status = 16;
                    DownloadManager.getInstance().insertTask(bean);
                    listener.onDownloadCompleted(bean);
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop early; keys not yet reached stay in downloadTasks and
            // their tasks are left as they were.
            e.printStackTrace();
        }
    }

    /**
     * 如果需要暂停下载
     */
    private synchronized void pauseAllIfNeeded() {
        if (downloadTasks != null) {
            pauseAllTasks();
        }
    }

    /**
     * 暂停下载某项任务
     *
     * @param context
     * @param url
     */
    public static void pauseItem(Context context, String url) {
        Intent intent = new Intent(context, DownloadServer.class);
        intent.putExtra(ACTION_KEY, PAUSE_ITEM_ACTION);
        intent.putExtra(URL_KEY, url);
        context.startService(intent);
    }

    /**
     * 开始下载任务
     *
     * @param context
     * @param bean
     */
    private synchronized void startTask(Context context, DownloadFileBean bean) {
        String downloadUrl = bean.url;
        DownloadTask downloadTask;
        // A second start for a URL still in the map is ignored, so one URL has at most one live
        // task. Pause, cancel, or the cancelled/removed callbacks drop the entry, after which a
        // new start builds a fresh task. A null bean throws here and is caught in onStart.
        if (!downloadTasks.containsKey(downloadUrl)) {
            downloadTask = new DownloadTask(context, bean, listener);
            DownloadThreadPool.getInstance().addTask(downloadTask);
            downloadTasks.put(downloadUrl, downloadTask);
        }
    }

    /**
     * 暂停下载任务
     *
     * @param key
     */
    private synchronized void pauseTask(String key) {
        try {
            // Works even when the URL has no live task: remove returns null, and the stored record
            // is still set to status 16, saved and reported if it exists.
            DownloadTask downloadTask = downloadTasks.remove(key);
            DownloadThreadPool.getInstance().removeTask(downloadTask);
            if (downloadTask != null) {
                downloadTask.pause();
            }

            DownloadFileBean bean = DownloadManager.getInstance().getTask(key);
            if (bean != null && !TextUtils.isEmpty(bean.url)) {
                bean.status = 16;
                DownloadManager.getInstance().insertTask(bean);
                listener.onDownloadCompleted(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消下载的文件
     *
     * @param context
     * @param url
     */
    public static void cancelItem(Context context, String url) {
        Intent intent = new Intent(context, DownloadServer.class);
        intent.putExtra(ACTION_KEY, CANCEL_ITEM_ACTION);
        intent.putExtra(URL_KEY, url);
        context.startService(intent);
    }

    /**
     * 下载状态的监听
     */
    public DownloadListener listener = new DownloadListener() {
        @Override
        public void onDownloadCreated(DownloadFileBean bean) {
            // Except onDownloadUpdated, which does nothing, each callback forwards the bean to
            // DownloadReceiver.
            DownloadReceiver.sendDownloadBean(context, bean);
        }

        @Override
        public void onDownloadUpdated(DownloadFileBean bean) {

        }

        @Override
        public void onDownloadCancelled(DownloadFileBean bean) {
            // Cancelled and removed are the only callbacks that drop the URL from downloadTasks,
            // which frees it for a later startTask.
            removeTask(bean.url);
            DownloadReceiver.sendDownloadBean(context, bean);
        }

        @Override
        public void onDownloadRemoved(DownloadFileBean bean) {
            removeTask(bean.url);
            DownloadReceiver.sendDownloadBean(context, bean);
        }

        @Override
        public void onDownloadStarted(DownloadFileBean bean) {
            DownloadReceiver.sendDownloadBean(context, bean);
        }

        @Override
        public void onDownloadProgress(DownloadFileBean bean) {
            DownloadReceiver.sendDownloadBean(context, bean);
        }

        @Override
        public void onDownloadFailed(DownloadFileBean bean) {
            DownloadReceiver.sendDownloadBean(context, bean);
        }

        @Override
        public void onDownloadCompleted(DownloadFileBean bean) {
            DownloadReceiver.sendDownloadBean(context, bean);
        }
    };

    /**
     * 移除该下载任务
     *
     * @param url
     */
    private synchronized void removeTask(String url) {
        // Synchronized like the other handlers, so a removal cannot interleave with a start, pause
        // or cancel on the same map.
        downloadTasks.remove(url);
    }

    /**
     * 取消下载时调用
     *
     * @param key key为下载任务的链接
     */
    private synchronized void cancelTask(String key) {
        try {
            DownloadTask downloadTask = downloadTasks.remove(key);
            DownloadThreadPool.getInstance().removeTask(downloadTask);
            if (downloadTask != null) {
                // The task's listener field is cleared before stop(), detaching the task from this
                // service's listener; the outcome is then reported once, below.
                downloadTask.listener = null;
                downloadTask.stop();
            }

            // The record must be read before its row is deleted. Otherwise there would be no bean
            // to reset and report.
            DownloadFileBean bean = DownloadManager.getInstance().getTask(key);
            DownloadFileDao.deleteByUrl(this, key);
            if (bean != null) {
                // The record is reset to status 64 with zero bytes and its partial file at
                // savePath is deleted. It is then sent through onDownloadFailed, so receivers get
                // the reset bean.
                bean.status = 64;
                bean.currentBytes = 0;
                if (!TextUtils.isEmpty(bean.savePath)) {
                    new File(bean.savePath).delete();
                }
                listener.onDownloadFailed(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Android passes a null intent when it restarts a sticky service after its process was
        // killed; there is no command to dispatch then.
        if (intent == null) {
            return;
        }

        // Example: pauseItem(ctx, u) sets ACTION to ACTION_PAUSE_ITEM and URL to u, so this reads
        // ACTION_PAUSE_ITEM and the second branch calls pauseTask(u). A missing or unknown action
        // starts a download.
        String actionName = intent.getStringExtra(ACTION_KEY);
        if (PAUSE_ALL_ACTION.equals(actionName)) {//暂停所有任务
            LogUtils.logInfo(TAG, "actionName:暂停所有----------");
            pauseAllIfNeeded();
        } else if (PAUSE_ITEM_ACTION.equals(actionName)) {//暂停任务
            LogUtils.logInfo(TAG, "actionName:暂停----------");
            pauseTask(intent.getStringExtra(URL_KEY));
        } else if (CANCEL_ITEM_ACTION.equals(actionName)) {//取消任务
            LogUtils.logInfo(TAG, "actionName:取消----------");
            cancelTask(intent.getStringExtra(URL_KEY));
        } else {//启动下载
            LogUtils.logInfo(TAG, "actionName:开始 ----------");
            try {
                // A missing extra gives null, which fails in startTask on bean.url; a wrong type
                // fails the cast. Both end in the catch.
                DownloadFileBean bean = (DownloadFileBean) intent.getParcelableExtra(DATA_KEY);
                startTask(this, bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default implementation calls onStart above with the same intent and start id, so
        // every command is handled there.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers use only the static start helpers.
        return null;
    }
}
