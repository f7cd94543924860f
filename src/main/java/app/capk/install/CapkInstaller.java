/*
 * Installs a .capk archive, read as a zip through ApkReader, on a worker thread and reports each
 * stage to listeners on the main thread. installCapk hands an InstallCallbackImpl to
 * CApkApplication. When that callback succeeds, it registers an ApkFileInfo in pendingTasks and
 * runs doInstall on the shared executor. doInstall sorts the archive into manifest.json, .apk and
 * .obb entries and copies the expansion files. It then installs the split APKs through
 * ApkInstaller, or copies the single APK into dirPath and passes its path to the
 * SingleFileListener. The per-package ApkFileInfo holds the running byte count and the progress
 * throttle time, and doInstall removes it when it finishes.
 */
package app.capk.install;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.zenneto.lib.capk.CApkApplication;

import app.util.prop.SystemProps;

import apkzip.core.reader.ApkReader;
import apkzip.core.reader.entry.ApkEntry;
import apkzip.core.reader.io.stream.EntryInputStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * 安装capk
 */
public class CapkInstaller {

    public static final String TAG = "try";
    /**
     * Lazily created by getInstance.
     */
    public static CapkInstaller instance;
    /**
     * Null until the first successful install callback, which sets it to a cached thread pool
     * through setExecutor.
     */
    public ExecutorService executor;

    /**
     * Iterated only inside runnables posted to mainHandler, so every InstallListener method runs
     * on the main thread.
     */
    public List<InstallListener> listeners = new ArrayList<>();
    /**
     * Keyed by package name; an entry means an install for that package is queued or running,
     * which InstallCallbackImpl uses to refuse a second request; doInstall removes the entry in
     * its finally block.
     */
    public ConcurrentMap<String, ApkFileInfo> pendingTasks = new ConcurrentHashMap<>();

    /**
     * Used only when the bundle holds a single APK; if null, that APK is not copied at all and
     * only the end notification is sent.
     */
    public SingleFileListener listener;
    public Handler mainHandler = new Handler(Looper.getMainLooper());


    public interface SingleFileListener {
        void onInstalled(String packageName, String savePath);
    }

    /**
     * 判断是否为capk文件
     *
     * @param filename 文件名
     * @return 是否为capk文件
     */
    public boolean isCapkFile(String filename) {
        // Case-sensitive suffix test, so "game.CAPK" gives false.
        return filename.endsWith(".capk");
    }


    public static CapkInstaller getInstance() {
        // The lock is taken only while no instance exists; the second null check stops two threads
        // that both passed the first check from creating two instances.
        if (instance == null) {
            synchronized (CapkInstaller.class) {
                if (instance == null) {
                    instance = new CapkInstaller();
                }
            }
        }
        return instance;
    }

    public void addListener(InstallListener listener) {
        // Duplicates, judged by equals, are ignored so a listener is not notified twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(InstallListener listener) {
        listeners.remove(listener);
    }

    public interface InstallListener {
        void onStart2(String packageName);

        void onEnd2(String packageName);

        void onFail2(String packageName, String message);

        void onFailDetail(String packageName, String message);

        void onInstallProgress(String packageName, long detail, long progress);

        void onSplitsInstalled(String packageName);
    }

    public void setInstallListener(SingleFileListener listener) {
        this.listener = listener;
    }

    private void logInfo(String message) {
        Log.i(TAG, message);
    }

    private void notifyStart(String packageName) {
        logInfo("onStart: " + packageName);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (InstallListener listener : listeners) {
                    listener.onStart2(packageName);
                }
            }
        });
    }

    private void notifyProgress(final String packageName, final long maxSize, final long currentSize, ApkFileInfo info) {
        long now = System.currentTimeMillis();
        // Throttles per package using info.lastModified, which starts at 0 so the first update
        // always posts: with a last post at 1000 ms, calls at 1500 and 1749 are dropped and one at
        // 1750 posts and becomes the new mark; the check runs before posting, so the last chunk of
        // a copy may go unreported.
        if (now - info.lastModified < 750) {
            return;
        }
        info.lastModified = now;
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                for (InstallListener listener : listeners) {
                    listener.onInstallProgress(packageName, maxSize, currentSize);
                }
            }
        });

    }

    private void notifyEnd(String packageName) {
        logInfo("onEnd: " + packageName);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (InstallListener listener : listeners) {
                    listener.onEnd2(packageName);
                }
            }
        });
    }

    public void notifyFail(String packageName, String message) {
        logInfo("onFail: " + packageName + "; " + message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (InstallListener listener : listeners) {
                    listener.onFail2(packageName, message);
                }
            }
        });
    }

    public void notifyFailDetail(String packageName, String message) {
        logInfo("onFail: " + packageName + "; " + message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (InstallListener listener : listeners) {
                    listener.onFailDetail(packageName, message);
                }
            }
        });
    }

    public void notifySplitsInstalled(String packageName) {
        logInfo("onInstallSplits: " + packageName);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (InstallListener listener : listeners) {
                    listener.onSplitsInstalled(packageName);
                }
            }
        });
    }

    /**
     * Streams one archive entry into target in 16 KB chunks and passes each chunk's byte count to
     * progressCallback, which may be null.
     */
    private void copyEntry(ApkReader reader, ApkEntry entry, File target, ProgressCallback progressCallback) throws Exception {
        // 确保父目录存在
        File parent = target.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        } else if (parent.isFile()) {
            parent.delete();
            parent.mkdirs();
        }
        // 创建文件并打开输出流
        RandomAccessFile raf = new RandomAccessFile(target, "rw");
        // Truncates so bytes from an older, longer file at the same path do not survive past the
        // new content.
        raf.setLength(0);
        byte[] bytes = new byte[1024 * 16];
        int len;
        // 输入流
        final EntryInputStream is = reader.openStream(entry);
        while ((len = is.read(bytes)) > -1) {
            raf.write(bytes, 0, len);
            if(progressCallback!=null){
                progressCallback.onProgress(len);
            }
        }
        is.close();
        raf.close();
    }

    /**
     * Expansion files are driven by the manifest's list, not by the archive: each one is matched
     * to an .obb entry by its file name, and it is skipped when no entry matches, when isValid is
     * false or when its install path leaves external storage.
     */
    private void copyObbFiles(String packageName, ApkReader reader,
                              HashMap<String, ApkEntry> obbEntries,
                              ApkBundle apkBundle, ApkFileInfo info) throws Exception {
        // 复制数据文件
        for (InstallFileInfo fileBean : apkBundle.getExpansions()) {
            ApkEntry fileHeader = obbEntries.get(fileBean.getFile());
            Log.i(TAG, "ExpansionBean: " + fileBean.toString() + "; fileHeader: " + fileHeader);
            if (fileHeader == null) {
                continue;
            }
            if (!fileBean.isValid()) {
                continue;
            }
            File storageRoot = Environment.getExternalStorageDirectory();
            File obb = new File(storageRoot,
                    fileBean.getInstallPath());
            // The install path comes from the manifest, so a value such as "../../data/x" resolves
            // outside the storage root and is rejected by the canonical-path check.
            if (!isInsideDirectory(storageRoot, obb)) {
                Log.w(TAG, "ExpansionBean: install path outside storage: " + fileBean.getInstallPath());
                continue;
            }
            Log.i(TAG, "ExpansionBean: file path: " + obb.getAbsolutePath());
            copyEntry(reader, fileHeader, obb, new ProgressCallback() {
                @Override
                public void onProgress(long progress) {
                    info.length = info.length + progress;
                    notifyProgress(packageName, info.offset, info.length, info);
                }
            });
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing; the added separator stops base
     * "/sdcard" from matching "/sdcard2/x", and the base itself is not counted as inside.
     */
    private static boolean isInsideDirectory(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    private void doInstall(Context context, String packageName, String filePath, String dirPath,boolean force) {
        // Runs on an executor thread; info is the entry that InstallCallbackImpl put into
        // pendingTasks before scheduling this call.
        final ApkFileInfo info = pendingTasks.get(packageName);
        notifyStart(packageName);

        try {
            // 创建解压工具
            final ApkReader reader = new ApkReader(new File(filePath));

            // 保存分包apk列表
            ArrayList<ApkEntry> apkFileHeaders = new ArrayList<ApkEntry>();
            // 保存数据文件列表
            HashMap<String, ApkEntry> obbFileHeaders = new HashMap<String, ApkEntry>();
            ApkBundle apkBundle = null;
            // 遍历
            final List<ApkEntry> entries = reader.getEntries();
            String entryName;
            // Only an entry named exactly "manifest.json" is parsed; .obb entries are keyed by
            // their full entry name, which must equal the manifest's file value for copyObbFiles
            // to find them.
            for (ApkEntry fileHeader : entries) {
                entryName = fileHeader.getName();
                System.out.println(entryName);
                // 是否为配置文件
                if ("manifest.json".equals(entryName)) {
                    // 读取到ApkBundle对象
                    final EntryInputStream is = reader.openStream(fileHeader);
                    apkBundle = readManifest(is);
                    is.close();
                } else if (entryName.endsWith(".apk")) {
                    apkFileHeaders.add(fileHeader);
                } else if (entryName.endsWith(".obb")) {
                    obbFileHeaders.put(entryName, fileHeader);
                }
            }
            // Without a manifest, only the start notification has gone out; neither end nor fail
            // is sent, but the finally block still clears the pending entry.
            if (apkBundle == null) {
                // 不是有效的capk文件
                return;
            }

            // Unless force is set, a bundle with more than one split is not installed on MIUI; its
            // paths go to CApkApplication.reportInfo on the main thread, and the method returns.
            if(!force){
                if(apkBundle.getSplitApks().size()>1){
                    if(isMiui()){
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                CApkApplication.getInstance().reportInfo(packageName,filePath,dirPath);
                            }
                        });
                        return;
                    }
                }
            }

            Log.i(TAG, "ExpansionBean: " + apkBundle.getExpansions().size());

            // Progress restarts at zero, and offset holds the manifest's total size, which every
            // progress call passes as the maximum.
            info.length = 0;
            info.offset = apkBundle.getTotalSize();
            Log.i(TAG, "start copy: " + packageName + "; totalSize: " + info.offset + "; currentSize: " + info.length);

            // 存储空间不足
            if (!StorageUtils.hasEnoughSpace(info.offset)) {
                throw new Exception("存储空间不足，请及时清理~");
            }
            // Below API level 30, expansion files are copied straight to external storage; from 30
            // up, XApkFileHelper is tried first, and on any exception the counter is reset and the
            // direct copy runs instead.
            if (Build.VERSION.SDK_INT < 30) {
                Log.e(TAG, "copyObbData222");
                copyObbFiles(packageName, reader, obbFileHeaders, apkBundle, info);
            } else {
                try {
                    XApkFileHelper.copyFile(packageName, reader, obbFileHeaders, apkBundle, new ProgressCallback() {
                        @Override
                        public void onProgress(long progress) {
                            info.length = info.length + progress;
                            notifyProgress(packageName, info.offset, info.length, info);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "copyObbData111");
                    // Resets the count so bytes counted by the failed attempt are not counted
                    // twice in the retry.
                    info.length = 0;
                    copyObbFiles(packageName, reader, obbFileHeaders, apkBundle, info);
                }
            }

            // 文件数量
            if (apkBundle.getSplitApks().size() > 1) {
                Log.i(TAG, "开始分包安装: " + packageName);
                ApkInstaller installer = new ApkInstaller(context, reader,
                        apkFileHeaders);
                installer.setListener(new ApkInstaller.InstallListener() {

                    @Override
                    public void onSuccess() {
                        notifySplitsInstalled(packageName);
                    }

                    @Override
                    public void onError() {
                        notifyFail(packageName, "分包安装失败");
                    }

                    @Override
                    public void onProgress(long progress) {
                        info.length = info.length + progress;
                        notifyProgress(packageName, info.offset, info.length, info);
                    }
                });
                installer.installBundles();
            } else if (apkFileHeaders.size() == 1) {
                if (listener != null) {
                    // The name joins the requested package and the manifest's package, for example
                    // "com.a_com.a.apk"; the manifest value may contain path separators, hence the
                    // containment check.
                    File file = new File(dirPath, packageName + "_" + apkBundle.getPackageName() + ".apk");
                    if (!isInsideDirectory(new File(dirPath), file)) {
                        throw new Exception("CAPK文件不符合CAPK规则");
                    }
                    copyEntry(reader, apkFileHeaders.get(0), file, new ProgressCallback() {
                        @Override
                        public void onProgress(long progress) {
                            info.length = info.length + progress;
                            notifyProgress(packageName, info.offset, info.length, info);
                        }
                    }); //复制安装文件到指定的目录
                    listener.onInstalled(packageName, file.getAbsolutePath());
                }
                // Sent whether or not a SingleFileListener was set.
                notifyEnd(packageName);
            } else {
                // 没有安装文件
                notifyFail(packageName, "CAPK文件不符合CAPK规则");
            }
        } catch (FileNotFoundException e) {
            // A missing file also tells CApkApplication that the flow is finished, on the main
            // thread, before listeners get the fail notification.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CApkApplication.getInstance().notifyFinished();
                }
            });
            notifyFail(packageName, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            notifyFail(packageName, e.getMessage());
        } finally {
            // Runs on every path, including the early returns, so the same package can be
            // requested again.
            pendingTasks.remove(packageName);
        }
    }

    /**
     * Reads the whole stream as text in the platform default charset, joining lines without
     * separators, which JSON tolerates, and parses it with ApkBundle.parse; returns null when the
     * content is empty.
     */
    public static ApkBundle readManifest(InputStream is) throws Exception {
        String line;
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        System.out.println(sb);
        br.close();
        if (!TextUtils.isEmpty(sb)) {
            JSONObject json = new JSONObject(sb.toString());
            return ApkBundle.parse(json);
        }
        return null;
    }

    public void installCapk(Context context, String packageName, String filePath, String dirPath,boolean force) {

        // No work starts here; doInstall is scheduled only when CApkApplication calls onSuccess on
        // this callback.
        CApkApplication.getInstance().notifyResult(false, new InstallCallbackImpl(this,context,packageName,filePath,dirPath,force));
    }

    /**
     * These static accessors expose instance state to InstallCallbackImpl and RunInstallTask.
     */
    public static ExecutorService setExecutor(CapkInstaller installer, ExecutorService executor) {
        installer.executor = executor;
        return executor;
    }

    public static ExecutorService getExecutor(CapkInstaller installer) {
        return installer.executor;
    }

    public static ConcurrentMap<String, ApkFileInfo> getPendingTasks(CapkInstaller installer) {
        return installer.pendingTasks;
    }

    public static void runInstall(CapkInstaller installer, Context context, String packageName, String filePath, String dirPath, boolean force) {
        // Runs synchronously on the calling thread.
        installer.doInstall(context, packageName, filePath, dirPath, force);
    }

    public static void printUserDir(String[] args) {
        System.out.println(System.getProperty("user.dir"));
    }

    public interface ProgressCallback {

        void onProgress(long progress);
    }

    public static boolean isMiui(){
        // MIUI is detected by a non-empty ro.miui.ui.version.name system property.
        String property = SystemProps.stringGetter.invoke("ro.miui.ui.version.name");
        return !TextUtils.isEmpty(property);
    }
}
