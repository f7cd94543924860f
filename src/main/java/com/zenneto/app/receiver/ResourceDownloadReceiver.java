/*
 * Carries download status changes as explicit broadcasts to itself and forwards each one to
 * DownloadManager by status code. sendStatusBroadcast packs a ResourceFileBean under the "data"
 * extra. onReceive unpacks it and calls the matching DownloadManager callback, keeping the pending
 * URL set in step: waiting adds the URL, while success, failure, pause and cancel remove it, and
 * progress leaves it unchanged.
 */
package com.zenneto.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download.task.DownloadManager;
import app.download.task.ResourceFileBean;
import app.util.LogUtils;

/**
 * @desc 资源下载状态相关广播接收器
 */
public class ResourceDownloadReceiver extends BroadcastReceiver {

    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_ACTION = "ACTION";

    public static void sendStatusBroadcast(Context context, ResourceFileBean bean) {
        // An explicit component intent, so the broadcast is delivered to this receiver class; the
        // bean travels as a Parcelable extra.
        Intent intent = new Intent(context, ResourceDownloadReceiver.class);
        intent.putExtra(EXTRA_DATA, bean);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ResourceFileBean resourceFileBean = intent.getParcelableExtra(EXTRA_DATA);
            if (resourceFileBean != null) {
                // Status values are distinct powers of two, each matched exactly, so a combined or
                // unlisted value, or a missing bean, has no effect. Any exception from
                // DownloadManager is printed and swallowed.
                switch (resourceFileBean.status) {
                    case 4:/*下载中*/
                        LogUtils.logError("resourceh","receiver-TYPE_DOWN_RUNNING");
                        DownloadManager.getInstance().onProgress(resourceFileBean);
                        break;
                    case 128:/*下载成功*/
                        LogUtils.logError("resourceh","receiver-TYPE_DOWN_SUCCESS");
                        DownloadManager.getInstance().removePendingUrl(resourceFileBean.url);
                        DownloadManager.getInstance().onFinish(resourceFileBean);
                        break;
                    case 32:/*下载失败*/
                        LogUtils.logError("resourceh","receiver-TYPE_DOWN_FAIL");
                        DownloadManager.getInstance().removePendingUrl(resourceFileBean.url);
                        DownloadManager.getInstance().onFailed(resourceFileBean);
                        break;
                    case 8:/*等待下载*/
                        LogUtils.logError("resourceh","receiver-TYPE_DOWN_WAIT");
                        DownloadManager.getInstance().addPendingUrl(resourceFileBean.url);
                        DownloadManager.getInstance().onWait(resourceFileBean);
                        break;
                    case 16:/*暂停*/
                        LogUtils.logError("resourceh","receiver-TYPE_DOWN_PAUSE");
                        DownloadManager.getInstance().removePendingUrl(resourceFileBean.url);
                        DownloadManager.getInstance().onPause(resourceFileBean);
                        break;
                    case 64:/*取消*/
                        LogUtils.logError("resourceh","receiver-TYPE_DOWN_CANCEL");
                        DownloadManager.getInstance().removePendingUrl(resourceFileBean.url);
                        DownloadManager.getInstance().onCancel2(resourceFileBean);
                        break;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
