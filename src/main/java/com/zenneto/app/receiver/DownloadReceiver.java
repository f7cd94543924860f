/*
 * Relays download state changes as explicit broadcasts to this receiver, which forwards them to
 * the DownloadManager singleton by status code. sendDownloadBean packs a DownloadFileBean under
 * EXTRA_DATA; onReceive unpacks it and picks a manager callback from its status.
 */
package com.zenneto.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.service.net.download.DownloadManager;

import com.zenneto.app.network.download.DownloadFileBean;

public class DownloadReceiver extends BroadcastReceiver {

    public static final String EXTRA_ACTION = "ACTION";
    public static final String EXTRA_DATA = "data";

    /**
     * The intent names this class as its component, so it needs no action string and is delivered
     * to this receiver only.
     */
    public static void sendDownloadBean(Context context, DownloadFileBean bean) {
        Intent intent = new Intent(context, DownloadReceiver.class);
        intent.putExtra(EXTRA_DATA, bean);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            DownloadFileBean bean = intent.getParcelableExtra(EXTRA_DATA);
            if (bean != null) {
                // Status 4 only reports creation; 8 registers the bean's url and package name with
                // the manager before the start callback; 16, 32, 64 and 128 each drop the url
                // through removePackage before their own callback. Any other status is ignored.
                switch (bean.status) {
                    case 4:
                        DownloadManager.getInstance().onDownloadCreated(bean);
                        break;
                    case 8:
                        DownloadManager.getInstance().addWhitelistPackage(bean.url);
                        DownloadManager.getInstance().addAcceleratedPackage(bean.pkgName, bean.url);
                        DownloadManager.getInstance().onDownloadStarted(bean);
                        break;
                    case 16:
                        DownloadManager.getInstance().removePackage(bean.url);
                        DownloadManager.getInstance().onDownloadCompleted(bean);
                        break;
                    case 32:
                        DownloadManager.getInstance().removePackage(bean.url);
                        DownloadManager.getInstance().onDownloadRemoved(bean);
                        break;
                    case 64:
                        DownloadManager.getInstance().removePackage(bean.url);
                        DownloadManager.getInstance().onDownloadFailed(bean);
                        break;
                    case 128:
                        DownloadManager.getInstance().removePackage(bean.url);
                        DownloadManager.getInstance().onDownloadCancelled(bean);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
