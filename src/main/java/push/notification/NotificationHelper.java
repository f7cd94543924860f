/*
 * Builds and posts the app's status-bar notifications through one lazily created shared instance,
 * which holds the system NotificationManager and a reusable custom RemoteViews layout. On Android
 * 8.0 and up the constructor registers two channel groups, each with one low-importance channel
 * that never vibrates, and every notification built here on that level goes to the default
 * channel. The push-message, image-download, app-update and game-speed methods fill the shared
 * layout or a fresh one and wrap a broadcast PendingIntent from NoticeIntents. All of them then
 * funnel into buildAndPostNotification, which picks a builder by SDK level and posts under a fixed
 * or supplied id. Other methods check whether notifications or specific channels are enabled, and
 * open the system settings screen.
 */
package push.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.util.AppIconUtils;
import app.util.PrefsBase;
import app.glide.target.RemoteViewsTarget;
import app.common.service.ui.ImageLoader;
import app.time.TimeFormatter;

import com.ss.android.bean.VPNDataBean;
import com.zenneto.R;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.bean.common.PushBean;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.lib.application.LibApplication;

import java.util.Arrays;
import java.util.List;

/**
 * 管理 {@link NotificationManager} 的 deliver 过程
 */
public class NotificationHelper extends PrefsBase {
    /**
     * Each title names both a channel group and its channel.
     */
    public static final String CHANNEL_TITLE = "示例应用通知栏";
    public static final String GROUP_ID = "group_id";
    public static final String CHANNEL_ID = "channel_id";

    public static final String DOWNLOAD_CHANNEL_TITLE = "示例应用下载通知栏";
    public static final String DOWNLOAD_GROUP_ID = "group_id_down";
    public static final String DOWNLOAD_CHANNEL_ID = "channel_id_down";

    /**
     * Ids handed to NotificationManager.notify; posting again with the same id replaces the
     * earlier notification. NOTIFY_ID_2 and NOTIFY_ID_7 are the ones this class posts under
     * itself.
     */
    public static final int NOTIFY_ID_1 = 1;
    public static final int NOTIFY_ID_2 = 2;
    public static final int NOTIFY_ID_3 = 3;
    public static final int NOTIFY_ID_4 = 4;
    public static final int NOTIFY_ID_5 = 5;
    public static final int NOTIFY_ID_6 = 6;
    public static final int NOTIFY_ID_7 = 7;
    public static final int NOTIFY_ID_8 = 8;

    public static final int NOTIFY_ID_12 = 12;
    public static final int NOTIFY_ID_13 = 13;
    public static final int NOTIFY_ID_14 = 14;
    public static final int NOTIFY_ID_15 = 15;


    /**
     * Assigned once inside getInstance's lock; volatile so the unlocked first read in getInstance
     * sees a fully constructed helper.
     */
    public volatile static NotificationHelper INSTANCE = null;
    public NotificationManager notificationManager = null;

    /**
     * Shared layout reused by the push, image and speed notifications; updateNotificationText
     * rewrites its icon, title, description and time before each post, so content from one
     * notification never carries over unless it is left unset.
     */
    public RemoteViews notificationView = null;

    /**
     * Requires LibApplication.instance to be set already. Registering channels that already exist
     * is accepted by the platform, so creating them on every construction is allowed.
     */
    public NotificationHelper() {
        notificationView = new RemoteViews(LibApplication.instance.getPackageName(), R.layout.notification_text_layout);
        notificationManager = (NotificationManager) LibApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知渠道组和渠道
            createNotificationChannels();
        }
    }

    /**
     * 判断分类通知栏权限是否开启
     */
    public static boolean isChannelEnabled(Context context, String chan) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean isEnableNotification = notificationManagerCompat.areNotificationsEnabled();
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = notificationManager.getNotificationChannel(chan);
                if (mChannel == null) {
                    mChannel = new NotificationChannel(chan, "我的推送类别", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(mChannel);
                    mChannel = notificationManager.getNotificationChannel(chan);
                }
                return isEnableNotification && mChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            }
        }
        return isEnableNotification;
    }

    public static NotificationHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (NotificationHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NotificationHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Lets the image-download runnable post on a given helper; it always uses auto-cancel.
     */
    public static void sendNotificationStatic(NotificationHelper content, String contentTitle, String contentText, String tickerText, PendingIntent pending, int notifyId, RemoteViews contentView) {
        content.showNotification(contentTitle, contentText, tickerText, pending, notifyId, contentView);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private NotificationChannel buildChannel(String groupId, String chanId, String chanName, int importance) {
        NotificationChannel notificationChannel = new NotificationChannel(chanId, chanName, importance);
        notificationChannel.setGroup(groupId);
        //不振动
        notificationChannel.enableVibration(false);
        notificationChannel.setVibrationPattern(new long[] {0});
        return notificationChannel;
    }

    private void showNotification(String contentTitle, String contentText, String tickerText, PendingIntent pending, int notifyId, RemoteViews contentView) {
        buildAndPostNotification(contentTitle, contentText, tickerText, pending, notifyId, contentView, Notification.FLAG_AUTO_CANCEL);
    }

    /**
     * An empty or null title falls back to the content text. The builders then use tickerText as
     * the visible title and the possibly substituted contentTitle as the body; for example, a push
     * with empty msgTitle shows an empty title over msgContent.
     */
    private void buildAndPostNotification(String contentTitle, String contentText, String tickerText, PendingIntent pending, int notifyId, RemoteViews contentView, int flag) {
        if (TextUtils.isEmpty(contentTitle)) {
            contentTitle = contentText;
        }

        Notification notification;
        // On 8.0+ the channel decides importance, so no priority or auto-cancel is set here; the
        // flag is applied afterwards through notification.flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //android 8.0以上
            notification = new Notification.Builder(LibApplication.instance, CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(LibApplication.instance.getResources(), R.mipmap.ic_launcher))
                    .setSmallIcon(R.drawable.icon_notification)
                    .setColor(LibApplication.instance.getResources().getColor(R.color.color_blue))
                    .setContentTitle(tickerText)
                    .setContentIntent(pending)
                    .setContentText(contentTitle)
                    .build();
        } else {
            // 5.0 to 7.1 gets the accent colour and the notification icon; older versions use the
            // launcher mipmap as small icon with no colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //android 5.0
                notification = new NotificationCompat.Builder(LibApplication.instance)
                        .setLargeIcon(BitmapFactory.decodeResource(LibApplication.instance.getResources(),
                                R.mipmap.ic_launcher))
                        .setColor(LibApplication.instance.getResources().getColor(R.color.color_blue))
                        .setSmallIcon(R.drawable.icon_notification)
                        .setContentTitle(tickerText)
                        .setContentIntent(pending)
                        .setContentText(contentTitle)
                        .setAutoCancel(flag == Notification.FLAG_AUTO_CANCEL)
                        .setPriority(Notification.PRIORITY_MAX)
                        .build();
            } else {
                notification = new NotificationCompat.Builder(LibApplication.instance)
                        .setLargeIcon(BitmapFactory.decodeResource(LibApplication.instance.getResources(),
                                R.mipmap.ic_launcher))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(tickerText)
                        .setContentIntent(pending)
                        .setContentText(contentTitle)
                        .setAutoCancel(flag == Notification.FLAG_AUTO_CANCEL)
                        .setPriority(Notification.PRIORITY_MAX)
                        .build();
            }
        }

        // These writes after build override the builder: a non-null custom view replaces the
        // standard layout, and flags is replaced by the single given flag, so FLAG_ONGOING_EVENT
        // drops auto-cancel and any flags the builder set.
        notification.tickerText = tickerText;
        if (contentView != null) {
            notification.contentView = contentView;
        }
        notification.contentIntent = pending;
        notification.flags = flag;

        // 弹出通知
        postNotification(notifyId, notification);
    }

    /**
     * 设置 RemoteViews 中的 ImageView 的图标
     */
    private void setAppIcon(RemoteViews remoteViews, int viewId, ApplicationInfo info) {
        // Leaves the ImageView unchanged when no icon bitmap comes back for the package.
        PackageManager packageManager = LibApplication.instance.getPackageManager();
        Bitmap bitmap = AppIconUtils.getAppIcon(packageManager, info.packageName);
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(viewId, bitmap);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannels() {
        // Groups are created before channels so each channel's group id already exists;
        // IMPORTANCE_LOW channels show without sound.
        notificationManager.createNotificationChannelGroups(Arrays.asList(
                new NotificationChannelGroup(GROUP_ID, CHANNEL_TITLE),
                new NotificationChannelGroup(DOWNLOAD_GROUP_ID, DOWNLOAD_CHANNEL_TITLE)
        ));
        notificationManager.createNotificationChannels(Arrays.asList(
                buildChannel(GROUP_ID, CHANNEL_ID, CHANNEL_TITLE, NotificationManager.IMPORTANCE_LOW),
                buildChannel(DOWNLOAD_GROUP_ID, DOWNLOAD_CHANNEL_ID, DOWNLOAD_CHANNEL_TITLE, NotificationManager.IMPORTANCE_LOW)
        ));
    }


    private void createChannelWithId(NotificationManager notificationMgr, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Id and name are both the number followed by an apostrophe, so id 5 gives "5'".
            NotificationChannel channel = new NotificationChannel("" + id + "'", "" + id + "'", NotificationManager.IMPORTANCE_MIN);
            //不振动
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[] {0});
            notificationMgr.createNotificationChannel(channel);
        }
    }

    public static RemoteViews getContentView(NotificationHelper helper) {
        return helper.notificationView;
    }

    /**
     * Short-circuits on the first disabled channel, so later checks, and the channel creation
     * isChannelEnabled may trigger for them, are skipped.
     */
    public boolean areAllChannelsEnabled(Context context) {
        return isDownloadChannelEnabled(context) &&
                isDefaultChannelEnabled(context) &&
                isJPushChannelEnabled(context) &&
                isJPush37ChannelEnabled(context);
    }

    public boolean isDefaultChannelEnabled(Context context) {
        return NotificationHelper.isChannelEnabled(context, CHANNEL_ID);
    }

    public boolean isDownloadChannelEnabled(Context context) {
        return NotificationHelper.isChannelEnabled(context, DOWNLOAD_CHANNEL_ID);
    }

    /**
     * 向服务通知栏推送消息
     */
    public void postNotification(int id, Notification notification) {
        notificationManager.notify(id, notification);
    }

    /**
     * 8.0+ opens the app notification screen with the public package extra; 5.0 to 7.1 uses the
     * same action with plain string keys for package and uid; older versions and any exception
     * fall back to the app details screen. The activity starts only if something resolves the
     * intent, otherwise nothing happens.
     */
    public void openNotificationSettings(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Intent intent = new Intent();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            }
        } catch (Exception e) {
            //出现异常时直接跳转应用详情界面
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    //*****************************以下为自定义设计部分**********************************//

    /**
     * APP通知类别消息通知栏
     */
    public void showPushNotification(PushBean pushBean) {
        // The broadcast intent carries the PushBean; the shared layout is filled before posting,
        // and the id comes from the bean, so different noticeId values stack while a repeated one
        // replaces.
        Intent intent = NoticeIntents.createNoticeIntent("ACTION_PUSH_MSG", pushBean);
        PendingIntent contentPending = NoticeIntents.getBroadcastIntent(intent);

        updateNotificationText(pushBean.msgTitle, pushBean.msgContent);
        showNotification(
                pushBean.msgTitle,
                pushBean.msgContent,
                pushBean.msgTitle,
                contentPending,
                pushBean.noticeId,
                notificationView
        );
    }

    /**
     * jpush老版本推送通知栏
     */
    public boolean isJPushChannelEnabled(Context context) {
        return NotificationHelper.isChannelEnabled(context, "JPush_2_0");
    }


    /**
     * jpush新版本推送通知栏
     */
    public boolean isJPush37ChannelEnabled(Context context) {
        return NotificationHelper.isChannelEnabled(context, "JPush_3_7");
    }


    /**
     * 下载图片通知栏
     */
    public void showImageNotification(final String title, final String content, final String tickerText, final int id, String uri, String action) {
        final Runnable r = new Runnable() {

            @Override
            public void run() {
                Intent intent = NoticeIntents.createNoticeIntent("ACTION_DOWN", null);
                PendingIntent contentPending = NoticeIntents.getBroadcastIntent(intent);

                sendNotificationStatic(NotificationHelper.this, title, content, tickerText, contentPending, id,
                        NotificationHelper.getContentView(NotificationHelper.this));
            }
        };

        try {
            //设置默认的小图标
            Drawable drawable = LibApplication.instance.getResources().getDrawable(R.mipmap.ic_launcher);
            // The launcher icon is cast to BitmapDrawable; any other drawable type throws here and
            // is only logged, leaving the icon as it was.
            notificationView.setBitmap(R.id.notification_text_layout_icon, "setImageBitmap", ((BitmapDrawable) drawable).getBitmap());
        } catch (Exception e) {
            e.printStackTrace();
        }

        RemoteViewsTarget imageTarget = new RemoteViewsTarget(uri, notificationView, action) {
            @Override
            public void applyBitmap(String id, BitmapDrawable resource, RemoteViews remoteViews, String action) {
                // updateNotificationText resets the icon to icon_notification, so the loaded
                // bitmap must be set after it; in the reverse order the reset would replace the
                // downloaded image.
                updateNotificationText(title, "");
                //更新实际的小图标
                remoteViews.setBitmap(R.id.notification_text_layout_icon, "setImageBitmap", resource.getBitmap());
                r.run();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // On failure updateNotificationText overwrites the launcher bitmap set earlier, so
                // the post shows icon_notification.
                updateNotificationText(title, "");
                r.run();
            }
        };

        new ImageLoader.ImageRequestBuilder()
                .setContext(LibApplication.instance)
                .setModel(uri)
                .setPlaceholderResId(R.mipmap.ic_launcher)
                .setCallback(imageTarget)
                .into2();
    }

    /**
     * A null or empty desc falls back to the notice_view string, and the time field always shows
     * the current time via formatTimeHyphen.
     */
    public void updateNotificationText(String title, String desc) {
        try {
            notificationView.setImageViewResource(R.id.notification_text_layout_icon, R.drawable.icon_notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

        notificationView.setTextViewText(R.id.notification_text_layout_title, title);
        if (!TextUtils.isEmpty(desc)) {
            notificationView.setTextViewText(R.id.notification_text_layout_desc, desc);
        } else {
            notificationView.setTextViewText(R.id.notification_text_layout_desc, LibApplication.instance.getResources().getString(R.string.notice_view));
        }

        notificationView.setTextViewText(R.id.notification_text_layout_time, TimeFormatter.getInstance().formatTimeHyphen(System.currentTimeMillis()));
    }

    public void cancelNotification(int id) {
        notificationManager.cancel(id);
    }

    /**
     * 显示应用更新通知
     *
     * @param apps 需要更新的应用列表
     */
    public void showAppUpdateNotification(List<ApkInfoBean> apps) {
        // An empty list posts nothing. For 5 apps showCount is 3, so icons 1 to 3 become visible,
        // the title is formatted with "3", yet the full list of 5 still goes to
        // createAppUpdateIntent.
        if (apps.isEmpty()) return;

        RemoteViews views = new RemoteViews(LibApplication.instance.getPackageName(), R.layout.notification_app_update_layout);

        int[] imageViewIds = {
                R.id.notification_app_update_layout_update_icon_1,
                R.id.notification_app_update_layout_update_icon_2,
                R.id.notification_app_update_layout_update_icon_3};
        int showCount = Math.min(3, apps.size());

        for (int i = 0; i < showCount; i++) {
            views.setViewVisibility(imageViewIds[i], View.VISIBLE);
            ApkInfoBean app = apps.get(i);
            // Each app's packageInfo must be non-null here.
            setAppIcon(views, imageViewIds[i], app.packageInfo.applicationInfo);
        }

        String title = LibApplication.instance.getResources().getString(R.string.notice_app_update_title, String.valueOf(showCount));
        views.setTextViewText(R.id.notification_app_update_layout_title, title);
        views.setOnClickPendingIntent(R.id.notification_app_update_layout_update_icon, NoticeIntents.createAppUpdateIntent(apps));

        PendingIntent idlePending = NoticeIntents.getBroadcastIntent(
                NoticeIntents.createNoticeIntent("ACTION_MANAGER_UPDATE", null)
        );

        // Posts under fixed NOTIFY_ID_2, so a newer update list replaces the previous one; ticker,
        // title and text are the same string.
        showNotification(title, title, title, idlePending, NOTIFY_ID_2, views);
    }

    public void showSpeedNotification(VPNDataBean dataBean) {
        GameSpeedCCBean speedBean = new GameSpeedCCBean();
        speedBean.name = dataBean.name;
        speedBean.gameId = dataBean.gameId;
        speedBean.packageName = dataBean.packageName;

        // Only name, gameId and packageName are copied into the intent's bean; FLAG_UPDATE_CURRENT
        // makes a repeat post refresh the extras of the existing PendingIntent.
        Intent intent = NoticeIntents.createNoticeIntent("ACTION_GAME_SPEED_DETAIL", speedBean);
        PendingIntent pending = NoticeIntents.getBroadcastIntentWithFlags(intent, PendingIntent.FLAG_UPDATE_CURRENT);

        updateNotificationText(LibApplication.instance.getString(com.qq.e.R.string.app_name), dataBean.name);
        // Posted as an ongoing event under NOTIFY_ID_7 without auto-cancel, so it stays until
        // cancelNotification(NOTIFY_ID_7) is called.
        buildAndPostNotification(
                LibApplication.instance.getString(com.qq.e.R.string.app_name),
                dataBean.name,
                LibApplication.instance.getString(com.qq.e.R.string.app_name),
                pending,
                NOTIFY_ID_7,
                notificationView,
                Notification.FLAG_ONGOING_EVENT);
    }
}
