/*
 * Runs the captured request's doInstall on an executor thread through CapkInstaller.runInstall.
 */
package app.capk.install;

public class RunInstallTask implements Runnable{

    public final InstallCallbackImpl callback;

    public RunInstallTask(InstallCallbackImpl callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CapkInstaller.runInstall(callback.installer,callback.context,callback.packageName, callback.filePath, callback.outputDir, callback.force);
    }
}
