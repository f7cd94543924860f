/*
 * Keeps download records in the ResourceDao store, tracks urls waiting to download in memory, and
 * relays each download event to listeners. The singleton constructor binds the application and
 * queues a background task on a cached thread; after a one-second sleep, that task pauses
 * unfinished records. Every event callback broadcasts first to the global listener list and then
 * to the listeners registered under the task's url, both through ListenerRegistry. Every DAO
 * method passes the application bound by init.
 */
package app.download.task;

import android.app.Application;
import android.text.TextUtils;

import com.zenneto.app.application.BoxApplication;

import java.util.ArrayList;
import java.util.List;

import app.json.ListenerRegistry;
import app.provider.dao.ResourceDao;
import app.util.ThreadPools;

/**
 * Introduction: 增加管理缓存资源
 */
public class DownloadManager extends ListenerRegistry<DownloadListener> implements DownloadListener {

    //单例实现
    public static volatile DownloadManager instance;

    /**
     * Double-checked locking on the volatile field yields one instance. The first call also starts
     * the delayed background pause of unfinished downloads.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 正在等待下载的地址
     */
    public List<String> pendingUrls = new ArrayList<>();
    /**
     * This is the context handed to every ResourceDao call, and it stays null until init runs.
     */
    public Application application = null;

    public DownloadManager() {
        // Binds whatever BoxApplication.instance holds at this moment, and every later DAO call
        // uses that context.
        init(BoxApplication.instance);
    }

    /**
     * 初始化文件管理类
     */
    public void init(Application application) {
        // The context is assigned before the background task is queued, so the task's database
        // call sees it.
        this.application = application;
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                //先休眠1秒
                try {
                    // Delays the cleanup by one second. If the thread is interrupted, the trace is
                    // printed and loadDownloads still runs straight away.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                loadDownloads();

            }
        });

    }

    /**
     * 保存
     */
    public void saveTask(ResourceFileBean task) {
        // Persists the whole bean, including its status and progress, through the DAO.
        ResourceDao.insert(application, task);
    }

    /**
     * 移除
     */
    public void removeTask(String url) {
        // The record is paused by url rather than deleted and stays in the store; deleteTaskById
        // or clearTasks removes records.
        ResourceDao.pauseByUrl(application, url);
    }

    /**
     * 更新 return new bean
     */
    public ResourceFileBean updateTask(ResourceFileBean reload) {
        // The refreshed bean is returned by the DAO, so callers should use the return value rather
        // than the bean they passed in.
        return ResourceDao.refreshBean(application, reload);
    }


    /**
     * byUrl
     */
    public ResourceFileBean getTask(String url) {
        return ResourceDao.findByUrl(application, url);
    }

    /**
     * 获取所有未完成的下载
     */
    public List<ResourceFileBean> getAllTasks() {
        // Only records not yet completed are returned; getFinishedTasks returns the completed
        // ones.
        return ResourceDao.getUncompletedList(application);
    }

    /**
     * 获取所有已完成下载
     */
    public List<ResourceFileBean> getFinishedTasks() {
        return ResourceDao.getCompletedList(application);
    }

    /**
     * removeId
     */
    public void deleteTaskById(String id) {
        // The value is handed to deleteByUrl, so callers pass the task's url here.
        ResourceDao.deleteByUrl(application, id);
    }

    public void clearTasks() {
        // Removes every stored record but leaves pendingUrls and all listeners untouched.
        ResourceDao.deleteAll(application);
    }

    /**
     * 获取正在等待下载的文件数量
     */
    public int getPendingCount() {
        // Counts only urls added through addPendingUrl and not yet removed, with no database
        // lookup.
        return pendingUrls.size();
    }

    /**
     * 返回是否有正在等待下载的文件
     */
    public boolean hasPendingUrls() {
        return !pendingUrls.isEmpty();
    }

    /**
     * 是否已包含此url下载
     */
    public boolean containsPendingUrl(String downloadUrl) {
        return pendingUrls.contains(downloadUrl);
    }

    /**
     * 添加正在等待下载的文件url地址
     */
    public void addPendingUrl(String downloadUrl) {
        // Duplicates are ignored, so each url is held at most once and a single removePendingUrl
        // call clears it.
        if (!pendingUrls.contains(downloadUrl)) {
            pendingUrls.add(downloadUrl);
        }
    }

    /**
     * 移除正在等待下载的文件url地址
     */
    public void removePendingUrl(String downloadUrl) {
        // Removes the first equal entry, and an absent url is ignored.
        pendingUrls.remove(downloadUrl);
    }

    /**
     * 从本地读取下载
     */
    public void loadDownloads() {
        //在后台更新数据库(暂停未完成)
        ResourceDao.pauseUnfinished(application);

    }


    /**
     * 注销监听
     */
    public void unregisterListener(ResourceFileBean bean, DownloadListener downloadListener) {
        // Per-url listeners are keyed by bean.url, so a null bean or an empty url has nothing to
        // remove and the call is skipped.
        if (bean != null && !TextUtils.isEmpty(bean.url)) {
            removeListener(bean.url, downloadListener);
        }
    }

    //进度广播代理回调

    @Override
    public void onWait(final ResourceFileBean task) {
        // Global listeners hear the event first. The task must not be null, because task.url is
        // read for the second broadcast.
        execuRunnable(mListeners, new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onWait(task);
            }
        });
        // getList(task.url) returns the listeners registered for this url only, so views watching
        // one download hear only its events.
        execuRunnable(getList(task.url), new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onWait(task);
            }
        });

    }

    @Override
    public void onStart(final ResourceFileBean task) {

        // Uses the same two-step broadcast as onWait: global listeners first, then the task's url
        // listeners.
        execuRunnable(mListeners, new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onStart(task);
            }
        });

        execuRunnable(getList(task.url), new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onStart(task);
            }
        });
    }

    /**
     * Signals the ready event to both listener groups in the same order as the other callbacks.
     */
    @Override
    public void onReady(final ResourceFileBean task) {
        execuRunnable(mListeners, new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onReady(task);
            }
        });

        execuRunnable(getList(task.url), new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onReady(task);
            }
        });
    }

    @Override
    public void onPause(final ResourceFileBean task) {

        // A pause reaches global listeners before the url-specific ones.
        execuRunnable(mListeners, new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onPause(task);
            }
        });
        execuRunnable(getList(task.url), new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onPause(task);
            }
        });

    }

    @Override
    public void onFinish(final ResourceFileBean task) {
        // Completion is relayed twice, first to global listeners and then to the url listeners.
        execuRunnable(mListeners, new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onFinish(task);
            }
        });
        execuRunnable(getList(task.url), new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onFinish(task);
            }
        });

    }

    @Override
    public void onProgress(final ResourceFileBean task) {
        // Progress uses the same path, so the task's current byte counts reach both groups.
        execuRunnable(mListeners, new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onProgress(task);
            }
        });
        execuRunnable(getList(task.url), new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onProgress(task);
            }
        });

    }

    @Override
    public void onCancel2(final ResourceFileBean task) {
        // Cancellation is broadcast to global listeners and then to those registered under the
        // task's url.
        execuRunnable(mListeners, new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onCancel2(task);
            }
        });
        execuRunnable(getList(task.url), new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onCancel2(task);
            }
        });

    }

    @Override
    public void onFailed(final ResourceFileBean task) {
        // Failure follows the same order; listeners can read task.errorMsg for details.
        execuRunnable(mListeners, new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onFailed(task);
            }
        });
        execuRunnable(getList(task.url), new BroadcastTask<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onFailed(task);
            }
        });

    }

}
