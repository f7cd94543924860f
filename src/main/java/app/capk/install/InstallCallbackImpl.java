/*
 * Holds one capk install request and schedules it once CApkApplication reports success. onSuccess
 * checks install permission, refuses a package already in pendingTasks, registers fresh progress
 * counters and submits a RunInstallTask to the installer's executor.
 */
package app.capk.install;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zenneto.lib.capk.CApkApplication;

import java.util.concurrent.Executors;

public class InstallCallbackImpl implements InstallCallback{

    public final Context context;
    public final String packageName;
    public final String filePath;
    public final String outputDir;
    public final boolean force;
    public final CapkInstaller installer;

    public InstallCallbackImpl(CapkInstaller installer,Context context, String packageName, String filePath, String outputDir,boolean force) {
        this.context = context;
        this.packageName = packageName;
        this.filePath = filePath;
        this.outputDir = outputDir;
        this.force = force;
        this.installer = installer;
    }

    @Override
    public void onFailure() {
        Log.e("hhhhh","capk - onFailure");
    }

    @Override
    public void onSuccess() {
        Log.e("hhhhh","capk - onSuccess");
        // Without permission to install packages, it only calls notifyStarted and queues nothing.
        if(!InstallPermissionChecker.canInstallPackages(context)){
            CApkApplication.getInstance().notifyStarted();
            return;
        }
        // A second request for a package that is still queued or installing only shows a toast.
        if(CapkInstaller.getPendingTasks(installer).containsKey(packageName)){
            //已经开始安装了
            Toast.makeText(context, "游戏正在安装中~", Toast.LENGTH_SHORT).show();
            return;
        }
        // Zeroed counters; doInstall later sets the total and the running byte count.
        ApkFileInfo info = new ApkFileInfo(packageName, 0, 0, 0);
        CapkInstaller.getPendingTasks(installer).put(packageName, info);
        // The cached thread pool is created on first use and shared by later requests.
        if (CapkInstaller.getExecutor(installer) == null) {
            CapkInstaller.setExecutor(installer, Executors.newCachedThreadPool());
        }
        CapkInstaller.getExecutor(installer).execute(new RunInstallTask(this));
    }
}
