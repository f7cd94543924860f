package com.zenneto.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.zenneto.app.application.AmApplication;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.fragment.game.recommend.GameEditorRecommendListFragment;
import com.zenneto.app.fragment.game.reserve.GameReservePagerFragment;
import com.zenneto.app.fragment.manager.GameManagerPagerFragment;
import com.zenneto.app.fragment.manager.msg.MsgPagerFragment;
import com.zenneto.app.network.download.DownloadFileBean;

import app.util.LogUtils;
import app.util.ToastUtil;
import app.callback.ActionDispatcher;
import app.common.service.net.download.DownloadActions;
import break_.static_.else_.throw_.try_.constant.ApiUrls;
import app.common.service.ui.AppUtils;
import app.util.ChannelConfig;
import app.format.CacheFileManager;
import app.format.ConfigManager;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.nav.PageNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 处理scheme的中间页面
 */
public class SchemeActivity extends BaseActivity {
    /**
     * Query-parameter names read from the incoming URI.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_IS_REPLY = "is_reply";
    public static final String KEY_IS_GAME_REPLY = "is_game_reply";
    public static final String KEY_GAME_TYPE = "game_type";
    public static final String KEY_IS_ASSIST_PLUG = "is_assist_plug";
    public static final String KEY_URL = "url";
    public static final String KEY_NAME = "name";
    public static final String KEY_ICON = "icon";
    public static final String KEY_INDEX = "index";
    public static final String KEY_FILE_TYPE = "file_type";
    public static final String KEY_VERSION_ID = "version_id";
    public static final String KEY_VERSION_SIGN = "version_sign";
    public static final String KEY_FILE_SIZE = "file_size";
    
    public static final String KEY_CODE = "code";
    public static final String KEY_VERSION_CODE = "version_code";
    public static final String KEY_VERSION_NAME = "version_name";
    public static final String KEY_PACKAGE_NAME = "package_name";
    public static final String KEY_REAL_PACKAGE_NAME = "real_package_name";
    public static final String KEY_IS_BOOST = "is_boost";
    public static final String KEY_IS_AZQ = "is_azq";
    public static final String KEY_SPEED_TIP = "speed_tip";
    public static final String KEY_SPEED_TIP_FLAG = "speed_tip_flag";
    public static final String KEY_NEED_GOOGLE = "need_google";
    public static final String KEY_IS_FAKE_SPEED = "is_fake_speed";
    public static final String KEY_GAME_ID = "game_id";

    // scheme路径
    public static final String PATH_OUTER_LINK = "/outer_link";
    public static final String PATH_INNER_LINK = "/inner_link";
    public static final String PATH_APP_DOWN = "/app_down";
    public static final String PATH_APP_UPDATE = "/app_update";
    public static final String PATH_GAME_DETAIL = "/game_detail";
    public static final String PATH_GAME_RESERVE = "/game_reserve";
    public static final String PATH_EDITOR_DETAIL = "/editor_detail";
    public static final String PATH_EDITOR_LIST = "/editor_list";
    public static final String PATH_COMMENT_DETAIL = "/comment_detail";
    public static final String PATH_MSG = "/msg";
    public static final String PATH_DOWNLOAD = "/download";
    public static final String PATH_SPEED = "/speed";
    public static final String PATH_GAME_AREA = "/game_area";
    public static final String PATH_GAME_AD_CATEGORY = "/game_ad_category";
    public static final String PATH_GAME_TIME_LOW = "/game_time_low";
    public static final String PATH_GAME_PUBLISHER = "/game_publisher";

    /**
     * Set only by the download and speed branch, and only after every field parsed without error;
     * read once in onDestroy.
     */
    public DownloadFileBean pendingDownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        handleIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The download is dropped if BoxApplication has no current activity. isEngine is true only
        // when is_boost was "true", which stored isBoosterGame as 2.
        if (pendingDownload != null && BoxApplication.instance.getActivity() != null) {
            boolean isEngine = pendingDownload.ext != null && pendingDownload.ext.isBoosterGame == 2;
            DownloadActions.getInstance().startDownloadQuick(this, pendingDownload, "", "", isEngine, 0);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * A null intent returns before the finish call at the end, so in that case the screen is not
     * closed here.
     */
    private void handleIntent(Intent intent) {
        if (null == intent) {
            return;
        }
        // Runs on every intent, before the URI is examined.
        ChannelConfig.fetchChannelList();
        try {
            Uri data = intent.getData();
            LogUtils.logDebugMessage("intent=" + intent);
            // A URI that is absent or empty skips the switch and goes straight to finish.
            if (null != data && !TextUtils.isEmpty(data.toString())) {

                LogUtils.logDebug("SchemeActivity uri=", data.toString());
                String path = data.getPath();
                // A URI with no path gives null here, and switching on a null String throws; the
                // outer catch takes it and the screen still finishes.
                switch (path) {
                    // 跳转到我的游戏
                    case PATH_APP_DOWN:
                        // Passes the target page's fragment class together with a Runnable that
                        // opens that page.
                        AmApplication.instance.moveToFrontOrRun(GameManagerPagerFragment.class, new Runnable() {
                            @Override
                            public void run() {
                                PageNavigator.openGameManagerDefault3(activityContext);
                            }
                        });
                        break;
                    // 跳转到应用更新
                    case PATH_APP_UPDATE:
                        AmApplication.instance.moveToFrontOrRun(GameManagerPagerFragment.class, new Runnable() {
                            @Override
                            public void run() {
                                PageNavigator.openGameManagerDefault5(activityContext);
                            }
                        });
                        break;
                    // 打开游戏详情
                    case PATH_GAME_DETAIL:
                        String id = data.getQueryParameter(KEY_ID);
                        int isAssistPlug = 0;
                        try {
                            // A missing or non-numeric is_assist_plug throws, is printed, and
                            // leaves 0; only exactly 1 gives 1. For example, "2" gives 0.
                            isAssistPlug = Integer.parseInt(data.getQueryParameter(KEY_IS_ASSIST_PLUG)) == 1 ? 1 : 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(id)) {
                            // The same id is passed for both id arguments.
                            GameNavigator.openGameDetailInternal(this, isAssistPlug != 0, id, id, false, false);
                        }
                        break;
                    // 打开游戏预约详情
                    case PATH_GAME_RESERVE:
                        AmApplication.instance.moveToFrontOrRun(GameReservePagerFragment.class, new Runnable() {
                            @Override
                            public void run() {
                                GameNavigator.openGameReserve(activityContext);
                            }
                        });
                        break;
                    // 打开主编推荐详情
                    case PATH_EDITOR_DETAIL:
                        String editorId = data.getQueryParameter(KEY_ID);
                        GameNavigator.openEditorRecommendDetail(this.activityContext, editorId);
                        break;
                    // 打开主编列表
                    case PATH_EDITOR_LIST:
                        AmApplication.instance.moveToFrontOrRun(GameEditorRecommendListFragment.class, new Runnable() {
                            @Override
                            public void run() {
                                GameNavigator.openEditorRecommend(activityContext);
                            }
                        });
                        break;
                    // 打开评论详情
                    case PATH_COMMENT_DETAIL:
                        // All four values are required integers with no local catch. For example,
                        // a missing game_type throws NumberFormatException into the outer catch,
                        // and nothing opens.
                        int commentId = Integer.parseInt(data.getQueryParameter(KEY_ID));
                        boolean isReply = Integer.parseInt(data.getQueryParameter(KEY_IS_REPLY)) == 1;
                        int isGameReply = Integer.parseInt(data.getQueryParameter(KEY_IS_GAME_REPLY));
                        int gameType = Integer.parseInt(data.getQueryParameter(KEY_GAME_TYPE));
                        CommentItemBean comment = new CommentItemBean();
                        comment.comment.id = commentId;
                        GameInfo selfGameInfo = new GameInfo();
                        // Remaps the incoming type: 2 becomes 1, and every other value, including
                        // 1, becomes 0.
                        if (gameType == 2) {
                            gameType = 1;
                        } else {
                            gameType = 0;
                        }
                        selfGameInfo.mGameType = gameType;

                        // Type-1 games are refused with a toast while the game-entrance switch is
                        // off.
                        if (gameType == 1 && !ConfigManager.getInstance().isSwitchGameEntranceEnabled()) {
                            ToastUtil.getInstance().show2("该游戏已下架");
                            break;
                        }
                        
                        GameNavigator.openCommentInfo(this, comment, selfGameInfo, isReply, isGameReply);
                        break;
                    // 打开消息中心
                    case PATH_MSG:
                        AmApplication.instance.moveToFrontOrRun(MsgPagerFragment.class, new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The message center opens from the dispatcher's onStart
                                    // callback; exceptions thrown while starting are printed.
                                    BoxApplication.instance.start(new ActionDispatcher() {
                                        @Override
                                        public void onStart() {
                                            PageNavigator.openMsgCenter(SchemeActivity.this.activityContext);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    // 解析下载信息，页面销毁时开始下载
                    case PATH_DOWNLOAD:
                    case PATH_SPEED:
                        try {
                            // file_type, version_code, file_size, version_id and speed_tip_flag
                            // must parse as numbers, or the whole branch aborts and
                            // pendingDownload keeps its earlier value. The Boolean.valueOf flags
                            // below are optional: a missing value gives false, and only "true" in
                            // any case gives true.
                            int fileType = Integer.valueOf(data.getQueryParameter(KEY_FILE_TYPE));
                            DownloadFileBean downloadInfo = new DownloadFileBean();
                            downloadInfo.gameId = data.getQueryParameter(KEY_GAME_ID);
                            // Appends version_id as raw text to the download base; for example,
                            // version_id=123 gives the base followed by "123".
                            downloadInfo.url = ApiUrls.getDownloadApkUrl()
                                    + data.getQueryParameter(KEY_VERSION_ID);
                            downloadInfo.iconUrl = data.getQueryParameter(KEY_ICON);
                            downloadInfo.pkgName = data.getQueryParameter(KEY_PACKAGE_NAME);
                            downloadInfo.apkName = data.getQueryParameter(KEY_NAME);
                            downloadInfo.versionCode = Integer.valueOf(data.getQueryParameter(KEY_VERSION_CODE));
                            downloadInfo.versionName = data.getQueryParameter(KEY_VERSION_NAME);
                            // Package and version names become parts of the save path, so
                            // separators, NUL, "." and ".." are rejected before the path is built.
                            if (!isFileNamePart(downloadInfo.pkgName) || !isFileNamePart(downloadInfo.versionName)) {
                                throw new IllegalArgumentException("invalid package or version name");
                            }
                            downloadInfo.savePath =  CacheFileManager.getInstance().getApkPathWithType(downloadInfo.pkgName, downloadInfo.versionName, fileType);
                            final File apkFile = new File(downloadInfo.savePath);
                            // File.length returns 0 for a file that does not exist, so a fresh
                            // download starts at zero and a partial one keeps its size.
                            downloadInfo.currentBytes = apkFile.length();
                            downloadInfo.totalBytes = Long.valueOf(data.getQueryParameter(KEY_FILE_SIZE));
                            downloadInfo.ext.versionId = Integer.valueOf(data.getQueryParameter(KEY_VERSION_ID));
                            downloadInfo.ext.signature = data.getQueryParameter(KEY_VERSION_SIGN);
                            downloadInfo.ext.realPackageName = data.getQueryParameter(KEY_REAL_PACKAGE_NAME);
                            boolean isAzq = Boolean.valueOf(data.getQueryParameter(KEY_IS_AZQ));
                            // Flags are stored as 2 or 0, matching the isBoosterGame == 2 test in
                            // onDestroy.
                            downloadInfo.ext.isAzq = isAzq ? 2 : 0;
                            boolean isBoost = Boolean.valueOf(data.getQueryParameter(KEY_IS_BOOST));
                            downloadInfo.ext.isBoosterGame = isBoost ? 2 : 0;
                            downloadInfo.ext.fileType = fileType;
                            downloadInfo.speedSpecialTip = data.getQueryParameter(KEY_SPEED_TIP);
                            downloadInfo.speedSpecialTipFlag = Integer.valueOf(data.getQueryParameter(KEY_SPEED_TIP_FLAG));
                            boolean needGoogle = Boolean.valueOf(data.getQueryParameter(KEY_NEED_GOOGLE));
                            // The Google flag is stored as 1 or 0, unlike the 2/0 flags above.
                            downloadInfo.googleFrameFlag = needGoogle ? 1 : 0;
                            boolean isFakeSpeed = Boolean.valueOf(data.getQueryParameter(KEY_IS_FAKE_SPEED));
                            downloadInfo.isFakeSpeed = isFakeSpeed;
                            // Assigned last, so a failure on any earlier line leaves no partial
                            // description pending.
                            pendingDownload = downloadInfo;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // 打开网页
                    case PATH_OUTER_LINK:
                        // Any non-empty value is handed to openUrl without a scheme check.
                        String outerUrl = data.getQueryParameter(KEY_URL);
                        if (!TextUtils.isEmpty(outerUrl)) {
                            AppUtils.getInstance().openUrl(outerUrl);
                        }
                        break;
                    // 打开内部网页
                    case PATH_INNER_LINK:
                        // The query value is decoded once more with Uri.decode before the check
                        // below.
                        String innerUrl = Uri.decode(data.getQueryParameter(KEY_URL));
                        String title = data.getQueryParameter(KEY_NAME);
                        // Only http and https pages open in the app's own web view.
                        if (URLUtil.isNetworkUrl(innerUrl)) {
                            PageNavigator.openWebPageSimple(activityContext, innerUrl, title);
                        }
                        break;
                    // 打开游戏专区
                    case PATH_GAME_AREA:
                        try {
                            // This branch has its own catch, so a failure here is printed like the
                            // others but stays local to the branch.
                            String areaCode = data.getQueryParameter(KEY_CODE);
                            String areaName = data.getQueryParameter(KEY_NAME);
                            GameNavigator.openAreaList(activityContext, areaCode, areaName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // 打开游戏分类
                    case PATH_GAME_AD_CATEGORY:
                        String idCategory = data.getQueryParameter(KEY_ID);
                        String nameCategory = data.getQueryParameter(KEY_NAME);
                        GameNavigator.openAdCategory(activityContext, idCategory, nameCategory);
                        break;
                    // 打开网页
                    case PATH_GAME_TIME_LOW:
                        String urlTime = data.getQueryParameter(KEY_URL);
                        // Same http/https check as the inner link, opened with fixed option flags
                        // and an empty title.
                        if (URLUtil.isNetworkUrl(urlTime)) {
                            LogUtils.logError("hhhhh", "url =" + urlTime);
                            PageNavigator.openWebPageWithOptions(activityContext, urlTime, "", false, false, true);
                        }
                        break;
                    // 打开游戏发行商
                    case PATH_GAME_PUBLISHER:
                        String publisherId = data.getQueryParameter(KEY_ID);
                        String publisherName = data.getQueryParameter(KEY_NAME);
                        // The fourth argument is always an empty string.
                        GameNavigator.openPublisher(activityContext, publisherId, publisherName, "");
                        break;
                    default:
                        // Any unrecognized path starts InitActivity.
                        Intent initIntent = new Intent(this, InitActivity.class);
                        startActivity(initIntent);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after every handled or failed intent, so the screen never stays open after a
        // non-null intent.
        finish();
    }

    /**
     * Accepts null. Rejects any value containing '/', '\\' or NUL, and the exact values "." and
     * "..". For example, "com.a.b" passes and "../x" fails.
     */
    private static boolean isFileNamePart(String value) {
        if (value == null) {
            return true;
        }
        return value.indexOf('/') < 0 && value.indexOf('\\') < 0 && value.indexOf('\0') < 0
                && !".".equals(value) && !"..".equals(value);
    }

    public static class SchemeUrlBuilder {

        public String host;
        public List<String> params = new ArrayList<>();

        public SchemeUrlBuilder(String host) {
            this.host = host;
        }

        public String build() {
            return "sbapp://" + host + "?" + TextUtils.join("&", params);
        }

        public SchemeUrlBuilder addParam(String key, Object value) {
            params.add(String.format("%s=%s", key, value));
            return this;
        }
    }

    /**
     * Fires an ACTION_VIEW intent from the application object; FLAG_ACTIVITY_NEW_TASK is needed
     * because that context is not an activity.
     */
    public static void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BoxApplication.instance.startActivity(intent);
    }
}
