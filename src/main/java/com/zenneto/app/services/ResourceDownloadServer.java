/*
 * Runs resource downloads in a started service driven only by intents. The static helpers
 * pauseAll, startDownload, pauseItem and cancelItem each pack an ACTION or data extra and call
 * startService, and onStart dispatches on that extra to a private synchronized handler. Live
 * ResourceDownloadTask objects are kept in downloadTasks, keyed by URL, and handed to the shared
 * DownloadThreadPool. Pause and cancel update the stored record through DownloadManager, and
 * status changes reach other components through listener, which broadcasts the bean via
 * ResourceDownloadReceiver.
 */
package com.zenneto.app.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.download.task.DownloadListener;
import app.download.task.DownloadManager;
import app.download.task.ResourceDownloadTask;
import app.download.task.DownloadThreadPool;
import app.download.task.ResourceFileBean;
import app.util.LogUtils;

import com.zenneto.app.receiver.ResourceDownloadReceiver;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description:下载服务，处理所有下载
 */

public class ResourceDownloadServer extends Service {
    /**
     * Set to the service itself in onCreate; listener callbacks broadcast with it, so it is in
     * place before any task created from onStart can report.
     */
    public Context context;

    public static final String TAG = "ResourceDownloadServer";
    public static final String ACTION_KEY = "ACTION";
    public static final String PAUSE_ALL_ACTION = "ACTION_PAUSE_ALL";
    public static final String PAUSE_ITEM_ACTION = "ACTION_PAUSE_ITEM";
    public static final String CANCEL_ITEM_ACTION = "ACTION_CANCEL_ITEM";
    //储存下载任务、key为下载任务的链接
    public ConcurrentHashMap<String, ResourceDownloadTask> downloadTasks = new ConcurrentHashMap<>();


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
        Intent intent = new Intent(context, ResourceDownloadServer.class);
        intent.putExtra(ACTION_KEY, PAUSE_ALL_ACTION);
        context.startService(intent);
    }

    /**
     * 开始下载
     *
     * @param context
     * @param bean
     */
    public static void startDownload(Context context, ResourceFileBean bean) {
        Intent intent = new Intent(context, ResourceDownloadServer.class);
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
            ResourceDownloadTask downloadTask;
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
                // The stored record is found by the same URL key. It is marked status 16, saved by
                // the manager and broadcast through onPause, so receivers see the new status.
                ResourceFileBean bean = DownloadManager.getInstance().getTask(key);
                if (bean != null && !TextUtils.isEmpty(bean.url)) {
                    bean.status = 16;
                    DownloadManager.getInstance().saveTask(bean);
                    listener.onPause(bean);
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
        Intent intent = new Intent(context, ResourceDownloadServer.class);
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
    private synchronized void startTask(Context context, ResourceFileBean bean) {
        String downloadUrl = bean.url;
        ResourceDownloadTask downloadTask;
        // A second start for a URL still in the map is ignored, so one URL has at most one live
        // task. Pause, cancel, or the finish/failed callbacks drop the entry, after which a new
        // start builds a fresh task. A null bean throws here and is caught in onStart.
        if (!downloadTasks.containsKey(downloadUrl)) {
            downloadTask = new ResourceDownloadTask(context, bean, listener);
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
            // is still set to status 16, saved and broadcast through onPause if it exists.
            ResourceDownloadTask downloadTask = downloadTasks.remove(key);
            DownloadThreadPool.getInstance().removeTask(downloadTask);
            if (downloadTask != null) {
                downloadTask.pause();
            }

            ResourceFileBean bean = DownloadManager.getInstance().getTask(key);
            if (bean != null && !TextUtils.isEmpty(bean.url)) {
                bean.status = 16;
                DownloadManager.getInstance().saveTask(bean);
                listener.onPause(bean);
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
        Intent intent = new Intent(context, ResourceDownloadServer.class);
        intent.putExtra(ACTION_KEY, CANCEL_ITEM_ACTION);
        intent.putExtra(URL_KEY, url);
        context.startService(intent);
    }

    /**
     * 下载状态的监听
     */
    public DownloadListener listener = new DownloadListener() {
        @Override
        public void onReady(ResourceFileBean bean) {

        }

        // onReady does nothing; each other callback forwards the bean to ResourceDownloadReceiver.
        @Override
        public void onWait(ResourceFileBean bean) {
            ResourceDownloadReceiver.sendStatusBroadcast(context, bean);
        }

        @Override
        public void onStart(ResourceFileBean bean) {
            ResourceDownloadReceiver.sendStatusBroadcast(context, bean);
        }

        @Override
        public void onPause(ResourceFileBean bean) {
            ResourceDownloadReceiver.sendStatusBroadcast(context, bean);
        }

        @Override
        public void onCancel2(ResourceFileBean bean) {
            ResourceDownloadReceiver.sendStatusBroadcast(context, bean);
        }

        @Override
        public void onFinish(ResourceFileBean bean) {
            // Finish and failure are the only callbacks that drop the URL from downloadTasks, so
            // the same URL can be started again afterwards.
            removeTask(bean.url);
            ResourceDownloadReceiver.sendStatusBroadcast(context, bean);
        }

        @Override
        public void onFailed(ResourceFileBean bean) {
            removeTask(bean.url);
            ResourceDownloadReceiver.sendStatusBroadcast(context, bean);
        }

        @Override
        public void onProgress(ResourceFileBean bean) {
            ResourceDownloadReceiver.sendStatusBroadcast(context, bean);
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
            ResourceDownloadTask downloadTask = downloadTasks.remove(key);
            DownloadThreadPool.getInstance().removeTask(downloadTask);
            if (downloadTask != null) {
                // The task's listener field is cleared before cancel(), detaching the task from
                // this service's listener; the outcome is then reported once, below.
                downloadTask.listener = null;
                downloadTask.cancel();
            }

            // The record must be read before deleteTaskById removes it; otherwise there would be
            // no bean to reset and report.
            ResourceFileBean bean = DownloadManager.getInstance().getTask(key);
            DownloadManager.getInstance().deleteTaskById(key);
            if (bean != null) {
                // The bean is reset to status 64 with zero bytes and its partial file at savePath
                // is deleted, then sent through onCancel2 so receivers get the reset state.
                bean.status = 64;
                bean.currentBytes = 0;
                if (!TextUtils.isEmpty(bean.savePath)) {
                    new File(bean.savePath).delete();
                }
                listener.onCancel2(bean);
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

        // Example: cancelItem(ctx, u) sets ACTION to ACTION_CANCEL_ITEM and URL to u, so the third
        // branch calls cancelTask(u). A missing or unknown action starts a download.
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
                ResourceFileBean bean = (ResourceFileBean) intent.getParcelableExtra(DATA_KEY);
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
