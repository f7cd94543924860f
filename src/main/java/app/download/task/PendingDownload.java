/*
 * A download request held until BoxApplication.startIfAllowed calls its onStart. It then goes
 * through runAfterAcceleratorCheck and PendingDownloadRunnable to start the download. firstArg and
 * secondArg carry afterDownPackageName and homeActivityClass from enqueueDownload.
 */
package app.download.task;

import android.content.Context;

import app.callback.ActionDispatcher;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.vpn.speed.listener.VpnSpeedStarter;

public class PendingDownload extends ActionDispatcher {
    public final DownloadManager2 outer;
    public final ResourceFileBean info;
    public final Context context;
    public final String message;
    public final String firstArg;
    public final String secondArg;
    public PendingDownload(DownloadManager2 outer, ResourceFileBean info, Context context, String message, String firstArg, String secondArg) {
        this.outer      = outer;
        this.info       = info;
        this.context    = context;
        this.message      = message;
        this.firstArg   = firstArg;
        this.secondArg  = secondArg;
    }

    @Override
    public void onStart() {
        // The request is dropped after a toast only while the accelerator runs in assist-tool or
        // game-speed mode. Nothing is saved in that case.
        if(VpnSpeedStarter.getInstance().isRunning()
                && (VpnSpeedStarter.getInstance().isAssistToolSpeed()||VpnSpeedStarter.getInstance().isSwitchGameSpeed())){
            ToastUtil.getInstance().show2("请先停止加速");
            return;
        }
        LogUtils.logError("resourceh","addResourceDownload");
        outer.runAfterAcceleratorCheck(info , new PendingDownloadRunnable(this));
    }
}
