/*
 * Turns download status changes into notifications. It keeps one ongoing progress notification per
 * download, tracked in a map keyed by URL that holds a RemoteViewsTarget for its custom layout and
 * icon load. Status 64 or 16 cancels the progress notification and drops its target. Status 32
 * (failed) and 128 (succeeded) also post a separate image notification under the downloadIdFor id.
 * Any other status creates or reuses the target and refreshes the progress view. A single
 * Notification object is shared by all downloads; its contentView, tickerText and contentIntent
 * are overwritten before each post.
 */
package push.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.util.FileUtils2;
import app.glide.target.RemoteViewsTarget;
import app.common.service.ui.ImageLoader;

import com.zenneto.R;
import com.zenneto.app.network.download.DownloadFileBean;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 查询下载的状态来刷新通知
 */
public class DownloadNotifier {

    public Context context;
    public Notification notification;

    public String noticeViewText;
    public String downloadFailText;
    public String cancelText;
    public String downloadSuccessText;
    // 维护与通知相关联的对象
    public ConcurrentHashMap<String, RemoteViewsTarget> notifications;

    public DownloadNotifier(Context context) {
        this.context = context;
        noticeViewText = context.getResources().getString(R.string.notice_view);
        downloadFailText = context.getResources().getString(R.string.notice_down_fail);
        cancelText = context.getResources().getString(R.string.notice_down_cancel);
        downloadSuccessText = context.getResources().getString(R.string.notice_down_success);
        notifications = new ConcurrentHashMap<>();
        // From Android O on, the notification is built for the channel id "channel_id_down", which
        // is not created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.Notification.Builder builder = new Notification.Builder(context, "channel_id_down");
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            builder.setSmallIcon(R.drawable.icon_notification);
            builder.setColor(context.getResources().getColor(R.color.color_blue));
            notification = builder.build();
        } else {
            androidx.core.app.NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // The accent color and the dedicated small icon are set only from Lollipop on; older
            // versions use the launcher icon as the small icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setColor(context.getResources().getColor(R.color.color_blue));
                builder.setSmallIcon(R.drawable.icon_notification);
            } else {
                builder.setSmallIcon(R.mipmap.ic_launcher);
            }
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            notification = builder.build();
        }
        // Plain assignment replaces all flags, including the auto-cancel flag set above, leaving
        // only FLAG_NO_CLEAR so the user cannot swipe the notification away.
        notification.flags = android.app.Notification.FLAG_NO_CLEAR;
    }

    /**
     * 显示下载进度通知
     */
    private void updateProgress(final DownloadFileBean apk, RemoteViewsTarget target, String key) {
        long progress = apk.currentBytes;
        long maxProgress = apk.getTotalBytes();
        final String apkName = apk.apkName;
        String speedSize = FileUtils2.formatSpeed(apk.speed);
        String ratio = FileUtils2.formatPercentDecimal(progress, maxProgress);
        // Both byte counts are divided by 100 so they fit an int progress bar. For example,
        // 125000000 of 250000000 bytes becomes 1250000 of 2500000, which is half. A total below
        // 100 bytes gives a max of 0.
        final int max = (int) (maxProgress / 100);
        final int position = (int) (progress / 100);
        final android.widget.RemoteViews rv = target.getRemoteViews();
        rv.setProgressBar(R.id.notification_down_game_layout_progress, max, position, false);
        rv.setTextViewText(R.id.notification_down_game_layout_point, ratio);
        rv.setTextViewText(R.id.notification_down_game_layout_title, apkName);
        rv.setTextViewText(R.id.notification_down_game_layout_size, speedSize);
        notification.tickerText = apkName;
        // The text is posted first. The icon load that follows calls back into the target's
        // applyBitmap, which sets the bitmap and posts again.
        showNotification(rv, key);
        new ImageLoader.ImageRequestBuilder()
                .setContext(context)
                .setModel(apk.iconUrl)
                .setPlaceholderResId(R.mipmap.ic_launcher)
                .setCallback(target).into2();

    }

    private void showNotification(android.widget.RemoteViews rv, String key) {
        notification.contentView = rv;
        // Every post gets a new broadcast PendingIntent carrying the "ACTION_DOWN" action and no
        // data.
        Intent intent = NoticeIntents.createNoticeIntent("ACTION_DOWN", null);
        notification.contentIntent = NoticeIntents.getBroadcastIntent(intent);
        NotificationHelper.getInstance().postNotification(DownloadNoticeManager.notificationIdFor(key), notification);
    }

    private void removeNotification(DownloadFileBean downloadApk) {
        // Targets are keyed by download URL, while notification ids are derived from gameId.
        RemoteViewsTarget target = notifications.remove(downloadApk.url);
        if (null != target) {
            target.setResourceReady(false);
        }
    }

    public void onStatusChanged(DownloadFileBean downloadApk) {
        String name = downloadApk.apkName;
        // The shortened name is used only in the failure text; the success text uses the full
        // apkName.
        if (name.length() > 7) {
            name = name.substring(0, 7);
        }
        if (64 == downloadApk.status) {
            NotificationHelper.getInstance().cancelNotification(DownloadNoticeManager.notificationIdFor(downloadApk.gameId));
            removeNotification(downloadApk);
        } else if (16 == downloadApk.status) {
            removeNotification(downloadApk);
            NotificationHelper.getInstance().cancelNotification(DownloadNoticeManager.notificationIdFor(downloadApk.gameId));
        } else if (32 == downloadApk.status) {
            //下载失败
            String text = name + downloadFailText;
            NotificationHelper.getInstance().showImageNotification(text, noticeViewText, text, DownloadNoticeManager.downloadIdFor(downloadApk.gameId), downloadApk.iconUrl, downloadApk.gameId);
            removeNotification(downloadApk);
            NotificationHelper.getInstance().cancelNotification(DownloadNoticeManager.notificationIdFor(downloadApk.gameId));
        } else if (128 == downloadApk.status) {
            //下载成功
            String text = downloadApk.apkName + downloadSuccessText;
            NotificationHelper.getInstance().showImageNotification(text, noticeViewText, text, DownloadNoticeManager.downloadIdFor(downloadApk.gameId), downloadApk.iconUrl, downloadApk.gameId);
            // Does the same thing as removeNotification.
            RemoteViewsTarget target = notifications.remove(downloadApk.url);
            if (null != target) {
                target.setResourceReady(false);
            }
            NotificationHelper.getInstance().cancelNotification(DownloadNoticeManager.notificationIdFor(downloadApk.gameId));
        } else {
            // Reusing the stored target keeps a single RemoteViews per download across repeated
            // progress updates. The first update creates and stores it.
            RemoteViewsTarget target = notifications.get(downloadApk.url);
            if (null == target) {
                RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.notification_down_game_layout);
                target = new RemoteViewsTarget(downloadApk.url, rv, downloadApk.gameId) {
                    @Override
                    public void applyBitmap(String url, BitmapDrawable bitmap, android.widget.RemoteViews rv, String key) {
                        // Sets the loaded icon into the layout and re-posts, so the notification
                        // shows the icon once the image arrives.
                        rv.setBitmap(R.id.notification_down_game_layout_icon, "setImageBitmap", bitmap.getBitmap());
                        showNotification(rv, key);
                    }
                };
                notifications.put(downloadApk.url, target);
            }
            // gameId is the key that showNotification turns into the notification id.
            updateProgress(downloadApk, target, downloadApk.gameId);
        }
    }
}
