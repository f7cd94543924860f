/*
 * Process-wide download coordinator. It relays each download lifecycle event to two groups: the
 * listeners registered on the registry as a whole, then the listeners returned by getList for the
 * event's url. It also wraps DownloadFileDao calls that read or change stored tasks, passing them
 * the saved Application. It keeps two in-memory lists, a whitelist and an accelerated list, and
 * adds only entries that are not already present. getInstance hands out a single instance;
 * building it stores BoxApplication.instance and queues a delayed background pass that calls
 * DownloadFileDao.pauseUnfinished.
 */
package app.common.service.net.download;

import android.app.Application;
import android.text.TextUtils;

import app.json.ListenerRegistry;
import app.util.ThreadPools;
import app.provider.dao.DownloadFileDao;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.network.download.DownloadFileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DownloadListener itself, so a download source can report events to this object and
 * have them rebroadcast to both listener groups.
 */
public class DownloadManager extends ListenerRegistry<DownloadListener> implements DownloadListener {
   /**
    * Volatile so the double-checked lock in getInstance publishes a fully constructed object to
    * other threads.
    */
   public static volatile DownloadManager instance;
   /**
    * Holds package names; addWhitelistPackage adds each name once, and removePackage drops a name.
    */
   public List<String> whitelistPackages = (new ArrayList<>());
   /**
    * Filled by addAcceleratedPackage with gameId values; removePackage removes the name it is
    * given from this list too.
    */
   public List<String> acceleratedPackages = (new ArrayList<>());
   public Application application = null;

   public DownloadManager() {
      this.initialize(BoxApplication.instance);
   }

   @Override
   public void onDownloadProgress(final DownloadFileBean bean) {
      // Registry-wide listeners are notified first, then those registered under bean.url. The bean
      // must be non-null because its url is read. Every event method below follows the same
      // two-step order.
      ListenerRegistry.execuRunnable(this.mListeners, new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadProgress(bean);
         }
      });
      ListenerRegistry.execuRunnable(getList(bean.url), new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadProgress(bean);
         }
      });
   }

   public int getWhitelistSize() {
      return this.whitelistPackages.size();
   }

   public boolean hasWhitelist() {
      return !this.whitelistPackages.isEmpty();
   }

   @Override
   public void onDownloadFailed(final DownloadFileBean bean) {
      ListenerRegistry.execuRunnable(this.mListeners, new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadFailed(bean);
         }
      });
      ListenerRegistry.execuRunnable(getList(bean.url), new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadFailed(bean);
         }
      });
   }

   @Override
   public void onDownloadUpdated(final DownloadFileBean bean) {
      ListenerRegistry.execuRunnable(this.mListeners, new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadUpdated(bean);
         }
      });
      ListenerRegistry.execuRunnable(getList(bean.url), new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadUpdated(bean);
         }
      });
   }

   /**
    * Removes the name from both lists at once; a name missing from either list leaves that list
    * unchanged.
    */
   public void removePackage(String packageName) {
      this.whitelistPackages.remove(packageName);
      this.acceleratedPackages.remove(packageName);
   }

   public void restoreTasks() {
      // Hands the saved Application to DownloadFileDao.pauseUnfinished. It runs from the delayed
      // background job that initialize queues.
      DownloadFileDao.pauseUnfinished(this.application);
   }

   @Override
   public void onDownloadCancelled(final DownloadFileBean bean) {
      ListenerRegistry.execuRunnable(this.mListeners, new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadCancelled(bean);
         }
      });
      ListenerRegistry.execuRunnable(getList(bean.url), new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadCancelled(bean);
         }
      });
   }

   /**
    * Task actions and lookups are keyed by url and go through DownloadFileDao with the Application
    * that the constructor set via initialize.
    */
   public void startTask(String url) {
      DownloadFileDao.startByUrl(this.application, url);
   }

   public DownloadFileBean getTask(String url) {
      return DownloadFileDao.findByUrl(this.application, url);
   }

   public void addAcceleratedPackage(String packageName, String gameId) {
      // Calls that pass this app's own package name are ignored. Otherwise the gameId, not the
      // package name, is stored, and only once. Example: passing application.getPackageName() as
      // packageName adds nothing.
      if (!this.application.getPackageName().equals(packageName)) {
         if (!this.acceleratedPackages.contains(gameId)) {
            this.acceleratedPackages.add(gameId);
         }

      }
   }

   public void pauseTask(String url) {
      DownloadFileDao.pauseByUrl(this.application, url);
   }

   /**
    * A null bean or an empty url is ignored, because the per-url registration is found by url.
    */
   public void unregisterListener(DownloadFileBean fileBean, DownloadListener listener) {
      if (fileBean != null && !TextUtils.isEmpty(fileBean.url)) {
         this.removeListener(fileBean.url, listener);
      }

   }

   public void initialize(Application application) {
      // The Application is stored before the background job is queued, so restoreTasks sees it.
      this.application = application;
      // restore stored tasks in the background after a short delay
      ThreadPools.getInstance().executeCached(new Runnable() {
         @Override
         public void run() {
            try {
               Thread.sleep(1000L);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

            DownloadManager.this.restoreTasks();
         }
      });
   }

   @Override
   public void onDownloadCompleted(final DownloadFileBean bean) {
      ListenerRegistry.execuRunnable(this.mListeners, new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadCompleted(bean);
         }
      });
      ListenerRegistry.execuRunnable(getList(bean.url), new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadCompleted(bean);
         }
      });
   }

   public void clearTasks() {
      DownloadFileDao.deleteAll(this.application);
   }

   public List<DownloadFileBean> getAllTasks() {
      // Returns the DAO's completed tasks; unfinished ones come from getDownloadingTasks.
      return DownloadFileDao.getCompletedTasks(this.application);
   }

   public List<DownloadFileBean> getDownloadingTasks() {
      return DownloadFileDao.getUncompletedTasks(this.application);
   }

   public int getAcceleratedSize() {
      return this.acceleratedPackages.size();
   }

   public boolean isWhitelisted(String packageName) {
      return this.whitelistPackages.contains(packageName);
   }

   @Override
   public void onDownloadRemoved(final DownloadFileBean bean) {
      ListenerRegistry.execuRunnable(this.mListeners, new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadRemoved(bean);
         }
      });
      ListenerRegistry.execuRunnable(getList(bean.url), new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadRemoved(bean);
         }
      });
   }

   @Override
   public void onDownloadCreated(final DownloadFileBean bean) {
      ListenerRegistry.execuRunnable(this.mListeners, new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadCreated(bean);
         }
      });
      ListenerRegistry.execuRunnable(getList(bean.url), new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadCreated(bean);
         }
      });
   }

   /**
    * Returns the bean that DownloadFileDao.refreshBean produces for fileBean; callers should use
    * this returned object.
    */
   public DownloadFileBean refreshTask(DownloadFileBean fileBean) {
      return DownloadFileDao.refreshBean(this.application, fileBean);
   }

   @Override
   public void onDownloadStarted(final DownloadFileBean bean) {
      ListenerRegistry.execuRunnable(this.mListeners, new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadStarted(bean);
         }
      });
      ListenerRegistry.execuRunnable(getList(bean.url), new ListenerRegistry.BroadcastTask<DownloadListener>() {
         @Override
         public void run(DownloadListener listener) {
            listener.onDownloadStarted(bean);
         }
      });
   }

   public void insertTask(DownloadFileBean bean) {
      DownloadFileDao.insert(this.application, bean);
   }

   public void addWhitelistPackage(String packageName) {
      // A linear contains check keeps entries unique, so adding a name that is already present
      // does nothing.
      if (!this.whitelistPackages.contains(packageName)) {
         this.whitelistPackages.add(packageName);
      }

   }

   public static DownloadManager getInstance() {
      // Double-checked locking: the first test avoids the lock once the instance exists, and the
      // second test inside the lock stops two racing threads from both constructing.
      if (instance == null) {
         synchronized(DownloadManager.class) {
            if (instance == null) {
               instance = new DownloadManager();
            }
         }
      }

      return instance;
   }
}
