/*
 * A lazily created singleton that connects download events to notifications. init creates a
 * DownloadNotifier and then registers a DownloadManager listener. Created, cancelled, progress,
 * failed, completed and removed events are forwarded to the notifier; started and updated events
 * are ignored. Notification ids come from a numeric download id plus one of two offsets. The
 * progress notification uses 100000000 and the result notification uses 150000000, so id "42" maps
 * to 100000042 and 150000042.
 */
package push.notification;

import android.app.Application;

import app.common.service.net.download.DownloadListener;
import app.common.service.net.download.DownloadManager;

import com.zenneto.app.network.download.DownloadFileBean;

public class DownloadNoticeManager {

    public static int baseIdOffset = 100000000;
    public static int gameIdOffset = 150000000;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile DownloadNoticeManager instance = null;
    public DownloadNotifier notifier = null;


    public static int notificationIdFor(String downloadApk) {
        // Integer.parseInt throws NumberFormatException for a non-numeric id. The two id ranges
        // stay apart only while the id is below 50000000.
        return baseIdOffset + Integer.parseInt(downloadApk);
    }

    public static int getBaseIdOffset() {
        return baseIdOffset;
    }

    public static int downloadIdFor(String downloadApk) {
        return gameIdOffset + Integer.parseInt(downloadApk);
    }

    public static DownloadNoticeManager getInstance() {
        if (instance == null) {
            synchronized (DownloadNoticeManager.class) {
                if (instance == null) {
                    instance = new DownloadNoticeManager();
                }
            }
        }
        return instance;
    }

    // 初始化
    public void init(Application context) {
        // The notifier must exist before the listener is added, because every forwarding callback
        // dereferences it. Calling init again creates a new notifier and adds a second listener,
        // so each event is then handled twice.
        notifier = new DownloadNotifier(context);
        registerListener();
    }

    public void registerListener() {
        final DownloadListener downloadListener = new DownloadListener() {
            @Override
            public void onDownloadCreated(DownloadFileBean downloadApk) {
                notifier.onStatusChanged(downloadApk);
            }

            @Override
            public void onDownloadStarted(DownloadFileBean downloadApk) {

            }

            @Override
            public void onDownloadCancelled(DownloadFileBean downloadApk) {
                notifier.onStatusChanged(downloadApk);
            }

            @Override
            public void onDownloadUpdated(DownloadFileBean downloadApk) {

            }

            @Override
            public void onDownloadProgress(DownloadFileBean downloadApk) {
                notifier.onStatusChanged(downloadApk);
                // Each progress event clears the result notification, the failed or completed
                // message, left under this id by an earlier attempt of the same download.
                NotificationHelper.getInstance().cancelNotification(DownloadNoticeManager.downloadIdFor(downloadApk.gameId));
            }

            @Override
            public void onDownloadFailed(DownloadFileBean downloadApk) {
                notifier.onStatusChanged(downloadApk);
            }

            @Override
            public void onDownloadCompleted(DownloadFileBean downloadApk) {
                notifier.onStatusChanged(downloadApk);
            }

            @Override
            public void onDownloadRemoved(DownloadFileBean downloadApk) {
                notifier.onStatusChanged(downloadApk);
            }

        };
        DownloadManager.getInstance().addListener(downloadListener);
    }
}
