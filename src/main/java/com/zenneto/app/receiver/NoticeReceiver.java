/*
 * Handles notification-click broadcasts, branching on the intent action compared without regard to
 * case. App updates cancel notification 2 and either start a download service per entry or record
 * each entry as completed; push messages cancel their own notification, open a screen chosen by
 * contentType and report the open to JPush; the other actions open fixed scheme routes, with game
 * speed detail passing the package name, name and game id from its parcel.
 */
package com.zenneto.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.common.service.net.download.DownloadManager;
import app.common.service.ui.AppUtils;
import app.common.service.ui.dialog.SettingsHelper;
import push.notification.NotificationHelper;
import app.format.SchemeRouter;
import app.qqlogin.UserManager;
import app.util.NetworkUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenneto.app.activity.SchemeActivity;
import com.zenneto.app.application.DownloadApplication;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.bean.common.PushBean;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.network.download.DownloadFileBean;

import java.util.ArrayList;

public class NoticeReceiver extends BroadcastReceiver {

    /**
     * 应用更新
     */
    public static final String APP_UPDATE_ACTION = "ACTION_APP_UPDATE";
    /**
     * 推送消息
     */
    public static final String PUSH_MSG_ACTION = "ACTION_PUSH_MSG";
    public static final String MANAGER_UPDATE_ACTION = "ACTION_MANAGER_UPDATE";
    /**
     * 游戏加速详情
     */
    public static final String GAME_SPEED_DETAIL_ACTION = "ACTION_GAME_SPEED_DETAIL";

    /**
     * Extra key for each branch's payload: an ApkInfoBean list, a PushBean or a GameSpeedCCBean,
     * depending on the action.
     */
    public static final String ACTION_DATA = "ACTION_DATA";

    public static final String ACTION_NAME = "ACTION_NAME";

    public static final String DOWN_ACTION = "ACTION_DOWN";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (APP_UPDATE_ACTION.equalsIgnoreCase(action)) {
            NotificationHelper.getInstance().cancelNotification(2);
            ArrayList<ApkInfoBean> apkInfoBeens =
                    intent.getParcelableArrayListExtra(ACTION_DATA);
            // On mobile data with the Wi-Fi-only setting on, nothing is downloaded: each entry is
            // reported as completed with status 16 and its task is stored. In every other case
            // (Wi-Fi, offline, or setting off) a download service starts for each entry.
            if (NetworkUtils.getInstance().isNetworkConnected() &&
                    !NetworkUtils.getInstance().isWifiConnected()
                    && SettingsHelper.getInstance().isDownByWifi()) {
                for (ApkInfoBean apkInfoBean : apkInfoBeens) {
                    // Each bean is built from the game info on the entry's tag bean, so every
                    // entry in the list needs that tag set.
                    DownloadFileBean downloadFileBean =
                            DownloadFileBean.buildDownloadFileBean(apkInfoBean.mTagBean.getGameInfo());
                    downloadFileBean.status = 16;
                    DownloadManager.getInstance().onDownloadCompleted(downloadFileBean);
                    DownloadManager.getInstance().insertTask(downloadFileBean);
                }
            } else {
                for (ApkInfoBean apkInfoBean : apkInfoBeens) {
                    DownloadFileBean downloadFileBean =
                            DownloadFileBean.buildDownloadFileBean(apkInfoBean.mTagBean.getGameInfo());
                    DownloadApplication.startDownloadService(context, downloadFileBean, "");
                }
            }
        } else if (PUSH_MSG_ACTION.equalsIgnoreCase(action)) {
            PushBean pushBean = intent.getParcelableExtra(ACTION_DATA);
            NotificationHelper.getInstance().cancelNotification(pushBean.noticeId);
            // Types 2, 5 and 8 open the game detail route with objectId and objectTitle; 21 passes
            // objectTitle to openUrl as a link; 20 and 24 wrap it in a browser scheme; 22 opens
            // the message page; 23 opens editor detail, passing objectId twice.
            if (2 == pushBean.contentType
                    || 5 == pushBean.contentType
                    || 8 == pushBean.contentType) {
                SchemeRouter.openScheme(context, "game_detail", pushBean.objectId, pushBean.objectTitle, "");
            } else if (21 == pushBean.contentType) {
                AppUtils.getInstance().openUrl(pushBean.objectTitle);
            } else if (20 == pushBean.contentType) {
                // Uri.encode keeps a full URL, with its own slashes and query, intact as the value
                // of the single url parameter.
                SchemeActivity.openBrowser(new SchemeActivity.SchemeUrlBuilder("/inner_link")
                        .addParam("url", Uri.encode(pushBean.objectTitle))
                        .addParam("name", pushBean.msgTitle).build());
            } else if (24 == pushBean.contentType) {
                SchemeActivity.openBrowser(new SchemeActivity.SchemeUrlBuilder("/game_time_low")
                        .addParam("url", Uri.encode(pushBean.objectTitle)).build());
            } else if (22 == pushBean.contentType) {
                SchemeActivity.openBrowser(new SchemeActivity.SchemeUrlBuilder("/msg").build());
            } else if (23 == pushBean.contentType) {
                SchemeRouter.openScheme(context, "editor_detail", pushBean.objectId,
                        pushBean.objectTitle, pushBean.objectId);
            } else {
                // Every other type needs a signed-in user, and only 1 and 3 do anything there,
                // opening a comment reply page where is_game_reply is 1 for type 1 and 0 for type
                // 3. Unmatched types, or a signed-out user, open nothing.
                if (UserManager.getInstance().isLoggedIn()) {
                    if (1 == pushBean.contentType
                            || 3 == pushBean.contentType) {
                        SchemeActivity.openBrowser(new SchemeActivity.SchemeUrlBuilder("/comment_detail")
                                .addParam("id", pushBean.objectId)
                                .addParam("is_reply", 1)
                                .addParam("is_game_reply", 1 == pushBean.contentType ? 1 : 0)
                                .addParam("game_type", pushBean.gameType)
                                .build());
                    }
                }
            }
            // Reported after routing in every case, including when no page was opened.
            JPushInterface.reportNotificationOpened(context, pushBean.pushMsgId);
        } else if (DOWN_ACTION.equalsIgnoreCase(action)) {
            // DOWN_ACTION and MANAGER_UPDATE_ACTION carry no payload and route with empty
            // arguments.
            SchemeRouter.openScheme(context, "app_down", "", "", "");
        } else if (MANAGER_UPDATE_ACTION.equalsIgnoreCase(action)) {
            SchemeRouter.openScheme(context, "app_update", "", "", "");
        } else if (GAME_SPEED_DETAIL_ACTION.equalsIgnoreCase(action)) {
            GameSpeedCCBean gameSpeedCCBean = intent.getParcelableExtra(ACTION_DATA);
            SchemeRouter.openScheme(context, "GAME_SPEED_DETAIL", gameSpeedCCBean.packageName, gameSpeedCCBean.name, gameSpeedCCBean.getGameId());
        }
    }
}
