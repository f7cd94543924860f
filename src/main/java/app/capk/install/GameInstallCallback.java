/*
 * Receives the result of an install request and, on success, decides whether a game's resource
 * archive is copied. Without install permission, the application instance is notified and nothing
 * is copied. If the package already has an entry in the manager's task map, a toast says
 * installation is in progress. Otherwise a new task entry is registered and the copy runs on the
 * manager's executor, which is created as a cached thread pool on first use.
 */
package app.capk.install;

import android.content.Context;
import android.util.Log;

import com.zenneto.lib.capk.CApkApplication;

import java.util.concurrent.Executors;

public class GameInstallCallback implements InstallCallback {
    public final GameResourceManager manager;
    public final Context context;
    public final String packageName;
    public final String filePath;
    public final String subDir;

    public GameInstallCallback(GameResourceManager manager, Context context, String packageName, String filePath, String subDir) {
        this.manager = manager;
        this.context = context;
        this.packageName = packageName;
        this.filePath = filePath;
        this.subDir = subDir;
    }

    @Override
    public void onSuccess() {
        if (!InstallPermissionChecker.canInstallPackages(this.context)) {
            CApkApplication.getInstance().notifyStarted();
        } else if (!GameResourceManager.getTaskMap(this.manager).containsKey(this.packageName)) {
            ApkFileInfo apkFileInfo = new ApkFileInfo(this.packageName, 0L, 0L, 0L, true, "");
            GameResourceManager.getTaskMap(this.manager).put(this.packageName, apkFileInfo);
            if (GameResourceManager.getExecutor(this.manager) == null) {
                GameResourceManager.setExecutor(this.manager, Executors.newCachedThreadPool());
            }
            GameResourceManager.getExecutor(this.manager).execute(new Runnable() {
                @Override
                public void run() {
                    GameResourceManager.runCopy(GameInstallCallback.this.manager, GameInstallCallback.this.context, GameInstallCallback.this.packageName, GameInstallCallback.this.filePath, GameInstallCallback.this.subDir);
                }
            });
        } else {
            GameResourceManager.showToastFromOuter(this.manager, this.context, "游戏资源正在安装中~");
        }
    }

    @Override
    public void onFailure() {
        Log.e("hhhhh", "capk - onFailure");
    }
}
