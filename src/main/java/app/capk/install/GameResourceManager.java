/*
 * Unpacks every entry of a game resource archive into the package's external files directory and
 * reports start, progress, end or failure to registered listeners on the main thread. A
 * per-package task record in a concurrent map carries the size totals and a running flag that the
 * copy loops check so they can stop early. performCopy sums the entry sizes and checks free space
 * before copying. From Android 11 on, it copies through XApkFileHelper and falls back to direct
 * file writes if that throws; older versions always write directly. The task entry is removed when
 * the copy ends, whatever the outcome.
 */
package app.capk.install;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zenneto.lib.capk.CApkApplication;

import apkzip.core.reader.ApkReader;
import apkzip.core.reader.entry.ApkEntry;
import apkzip.core.reader.io.stream.EntryInputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;

/**
 * 游戏资源文件管理
 */
public class GameResourceManager {

    public static final String TAG = "GameResourceManager";
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    public static volatile GameResourceManager instance;
    /**
     * Keyed by package name. Each value's offset holds the total uncompressed bytes, length holds
     * the bytes written so far, and compressed is the running flag.
     */
    public ConcurrentMap<String, ApkFileInfo> tasks = new ConcurrentHashMap<>();
    /**
     * A plain list read on the main thread by the notify methods; addListener refuses duplicates.
     */
    public List<Listener> listeners = new ArrayList<>();
    /**
     * Null until GameInstallCallback creates a cached thread pool for the first copy.
     */
    public ExecutorService executor;
    /**
     * Bound to the main looper, so listener callbacks posted from worker threads run on the UI
     * thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 添加监听器
     */
    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除监听器
     */
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * 获取单例
     */
    public static GameResourceManager getInstance() {
        if (instance == null) {
            synchronized (GameResourceManager.class) {
                if (instance == null) {
                    instance = new GameResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static accessors like this one let GameInstallCallback reach the manager's fields and
     * private methods from outside the class.
     */
    public static List<Listener> getListeners(GameResourceManager manager) {
        return manager.listeners;
    }

    public static ExecutorService getExecutor(GameResourceManager manager) {
        return manager.executor;
    }

    public static ExecutorService setExecutor(GameResourceManager manager, ExecutorService executor) {
        manager.executor = executor;
        return executor;
    }

    public static void runCopy(GameResourceManager manager, Context context, String packageName, String filePath, String subDir) {
        manager.performCopy(context, packageName, filePath, subDir);
    }

    public static ConcurrentMap<String, ApkFileInfo> getTaskMap(GameResourceManager manager) {
        return manager.tasks;
    }

    public static void notifyProgress(GameResourceManager manager, String packageName, long total, long current) {
        manager.dispatchProgress(packageName, total, current);
    }

    public static void showToastFromOuter(GameResourceManager manager, Context context, String message) {
        manager.showToast(context, message);
    }

    /**
     * 安装游戏资源
     */
    public void install(Context context, String packageName, String filePath, String subDir) {
        // The copy does not start here: the application instance receives a callback whose
        // onSuccess later decides whether to start it.
        CApkApplication.getInstance().notifyResult(true, new GameInstallCallback(GameResourceManager.this, context, packageName, filePath, subDir));
    }

    /**
     * Runs on an executor thread and requires an entry for packageName in tasks, which
     * GameInstallCallback puts there before submitting the copy.
     */
    private void performCopy(Context context, String packageName, String filePath, String subDir) {
        final ApkFileInfo task = tasks.get(packageName);
        try {

            List<ApkEntry> entrys = new ArrayList<>();
            File file = new File(filePath);
            ApkReader reader = new ApkReader(file);
            // If listing entries fails, the error is printed and rethrown, so the copy fails.
            try {
                List<ApkEntry> apkEntryList = reader.getEntries();
                for (ApkEntry apkEntry : apkEntryList) {
                    log("fileName:" + apkEntry.getPath() + "----unSize = " + apkEntry.getSize());
                    entrys.add(apkEntry);
                    // For example, entries of 3000 and 7000 bytes add 10000 to offset. That total
                    // is used both for the space check and as the target that length must reach.
                    task.offset += apkEntry.getSize();
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            log("mTotalSize=" + task.offset);

            // hasEnoughSpace compares against free external storage, and the thrown message
            // reaches listeners through the generic catch and notifyFail.
            if (!StorageUtils.hasEnoughSpace(task.offset)) {
                throw new Exception("存储空间不足，请及时清理~");
            }
            notifyStart(packageName);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                Log.e(TAG,"hhhhh-copyData222");
                copyFiles(entrys, task, reader, packageName, subDir);
            } else {
                try {
                    XApkFileHelper.copyEntryList(entrys, reader, packageName, subDir, new CapkInstaller.ProgressCallback() {
                        @Override
                        public void onProgress(long size) {
                            task.length += size;
                            // Percent of bytes copied: for example, 50000 of 200000 gives 25, a
                            // multiple of 5, so listeners are told. Because this is computed per
                            // chunk, every chunk that lands on a multiple of 5 notifies, not just
                            // the first.
                            long progressNew = (int) ((100 * task.length) / task.offset);
                            if (progressNew % 5 == 0)
                                notifyProgress(GameResourceManager.this, packageName, task.offset, task.length);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG,"hhhhh-copyData111");
                    // The fallback rewrites everything from the first entry, so bytes counted by
                    // the failed attempt are discarded to keep length comparable with offset.
                    task.length = 0;
                    copyFiles(entrys, task, reader, packageName, subDir);
                }
            }
            // Cleared before the size check so the task reads as stopped on this path, as it does
            // in each catch below.
            task.compressed = false;
            // Any shortfall, such as a copy stopped early because compressed turned false, counts
            // as failure, and the source archive is then kept.
            if (task.length != task.offset) {
                notifyFail(packageName, "mCurrentSize != mTotalSize");
                return;
            }
            notifyEnd(packageName);
            // The source archive is deleted only after a complete copy and the end notification.
            file.delete();
        } catch (FileNotFoundException e) {
            // On a missing file, the application instance is also told the flow finished, posted
            // to the main thread, on top of the usual failure notice.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CApkApplication.getInstance().notifyFinished();
                }
            });
            task.compressed = false;
            notifyFail(packageName, e.getMessage());
        }catch (Exception e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.toString())) {
                log("startCopy Exception:" + e.toString());
            }
            task.compressed = false;
            notifyFail(packageName, e.getMessage());
        } finally {
            // Runs on every exit, so a later install for the same package is not rejected as
            // already in progress.
            tasks.remove(packageName);
        }
    }
    /**
     * Writes each entry under Android/data/<package>/files/ on external storage, with subDir
     * prefixed to the entry path when it is non-empty. It does nothing unless compressed is set
     * and there are entries. It stops as soon as compressed turns false, leaving length short of
     * offset.
     */
    private void copyFiles(List<ApkEntry> entrys, final ApkFileInfo task, ApkReader reader, String packageName, String subDir) throws Exception {
        if (task.compressed && !entrys.isEmpty()) {
            byte[] data = new byte[16384];
            for (ApkEntry entry : entrys) {//遍历所有文件;
                if (!task.compressed) {//当前key对应的任务被暂停
                    return;
                }
                EntryInputStream inputStream = reader.openStream(entry);
                File file;
                File baseDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/files/");
                if (TextUtils.isEmpty(subDir)) {
                    file = resolveEntryFile(baseDir, entry.getPath());
                } else {
                    file = resolveEntryFile(baseDir, subDir + entry.getPath());
                }
                log("file absolutePath:" + file.getAbsolutePath());
                // Entry paths ending in the separator are directories and are only created. For
                // other entries the parent directories are made and any existing file is deleted,
                // so each write starts from an empty file.
                if (entry.getPath().endsWith(File.separator)) {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                    RandomAccessFile outputStream = new RandomAccessFile(file, "rw");
                    int len;
                    long currentTime = System.currentTimeMillis();
                    while (task.compressed && (len = inputStream.read(data)) > -1) {
                        if (task.compressed) {//当前key对应的任务被暂停
                            outputStream.write(data, 0, len);
                            task.length += len;
                            long now = System.currentTimeMillis();
                            // For example, chunks written 300 ms and 800 ms after the last report
                            // notify only at 800 ms, unless the 300 ms chunk brings length up to
                            // offset.
                            if (now - currentTime >= 750) { //间隔750毫秒刷新一次进度
                                dispatchProgress(packageName, task.offset, task.length);
                                currentTime = now;
                            } else {
                                if (task.length >= task.offset) {//保证完成时都会刷新一下
                                    dispatchProgress(packageName, task.offset, task.length);
                                    currentTime = now;
                                }
                            }
                        } else {//当前key对应的任务被暂停
                            break;
                        }
                    }
                    log("check file exits =" + file.exists() + ",size = " + file.length());
                    inputStream.close();
                    outputStream.close();
                }
            }
        }
    }

    /**
     * Rejects entry paths that leave baseDir once canonicalised: with baseDir /x/files, the entry
     * ../y resolves to /x/y and throws. Appending the separator stops a sibling such as /x/files2
     * from passing as a prefix match.
     */
    private static File resolveEntryFile(File baseDir, String entryPath) throws IOException {
        File file = new File(baseDir, entryPath);
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + entryPath);
        }
        return file;
    }

    /**
     * Posts rather than calls directly, so listeners run on the main thread with the values as
     * they were when posted.
     */
    private void dispatchProgress(final String packageName, final long offset, final long length) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onProgress(packageName, offset, length);
                }
            }
        });
    }

    private void notifyStart(final String packageName) {
        log("onStart: " + packageName);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onStart(packageName);
                }
            }
        });
    }

    private void notifyEnd(final String packageName) {
        log("onEnd: " + packageName);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onEnd(packageName);
                }
            }
        });
    }

    private void notifyFail(final String packageName, final String message) {
        log("onFail: " + packageName + "; " + message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onFail(packageName, message);
                }
            }
        });
    }

    private void log(String string) {
        Log.e("resourceh", string);
    }

    private void showToast(Context context, String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every callback arrives on the main thread through mainHandler. In onProgress, total is the
     * task's offset and progress is its length.
     */
    public interface Listener {

        /**
         * 开始解压
         */
        void onStart(String packageName);

        /**
         * 解压进度回调
         */
        void onProgress(String packageName, long total, long progress);

        /**
         * 解压完成
         */
        void onEnd(String packageName);

        /**
         * 解压失败
         */
        void onFail(String packageName, String error);
    }


}
