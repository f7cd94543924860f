/*
 * Starts the speed-up flow for a game from its detail bean, ending in
 * GameNavigator.openSpeedDetailWithMapping with a chosen region id and trial flag once every check
 * and dialog passes. The public launch overloads fill in defaults and funnel into the
 * twelve-argument launch. That method gates on download warnings, login, real-name and
 * anti-addiction rules, and the running VPN before it obtains the game's regions. Regions then
 * pass through chooseRegion, the region dialogs and checkRegion, and back into the seven-argument
 * launch, which may show a Google-packages tip before checkSpeedTime warns about low remaining
 * time. Each step continues by calling the next directly or from a dialog callback, so control
 * often resumes later on the UI rather than returning to the caller, with state kept in
 * preferences, user and VPN singletons and the static BoxApplication.speedLaunchedBefore flag.
 */
package app.vpn.speed.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.common.service.DownloadHelper;
import app.callback.ActionDispatcher;
import app.callback.FlagListener;
import app.dialog.BaseDialog;
import app.dialog.LoadingDialog2;
import app.dialog.NoticeDialog;
import app.dialog.RegionNoticeDialog;
import app.dialog.SpeedTimeDialog;
import app.dialog.SpeedTipDialog;
import app.api.BoosterApi;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.net.download.DownloadManager;
import app.common.service.data.CommonPreferences;
import app.common.service.data.SpeedPreferences;
import app.common.service.ui.AppUtils;
import app.common.service.ui.InstalledAppManager;
import app.common.service.ui.stats.AnalyticsReporter;
import app.format.ConfigManager;
import app.format.RealNameAuthUtils;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.nav.PageNavigator;
import app.format.SettingsLauncher;
import app.common.service.ui.dialog.DialogManager;
import app.qqlogin.UserManager;
import app.util.ToastUtil;

import com.ss.android.helper.VPNStatusHelper;
import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.application.DownloadApplication;
import com.zenneto.app.bean.game.GameLocalizationBean;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.RealNameAuthConfigBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class GameDetailLauncher {

    /**
     * Defaults are an empty analytics category and action, no trial, no password check, notice
     * type 1, an empty package name and 0 for the related-package argument. Through the next two
     * overloads this becomes saved-region lookup on, trapCheck off and the localization dialog
     * allowed.
     */
    public static void launch(Context context, GameSpeedCCBean gameSpeedCCBean) {
        launch(context, gameSpeedCCBean, "", "", false, false, 1, "", 0);
    }

    /**
     * Picks the region to launch with, or lets the user pick one. A lone region is taken without a
     * dialog and without saving it. Otherwise a region saved earlier for this game id is reused
     * when rendered is true and its mappingId is still in the list, and failing that a picker is
     * shown. slotCheck is passed on as checkRegion's isTrial.
     */
    public static void chooseRegion(List<RegionInfo> regions, boolean rendered, boolean slotCheck,
                                    Context context, GameSpeedCCBean bean, boolean passwordCheck, int tapOrTrapType, String packageName) {
        // A null or empty list stops here with a toast, so the code below may call regions.get(0).
        if (regions == null || regions.isEmpty()) {
            ToastUtil.getInstance().showResource(R.string.toast_speed_server_is_empty);
            return;
        }

        // A switch game with a single region goes straight through only when it lacks the second
        // switch mode; with two modes it falls to the saved-region or picker path so a mode can be
        // chosen. selected is true and saveRegion false, so a single forced region is not stored.
        if (regions.size() == 1  && bean.isSwitchGame && !bean.isHasTwoSwitchMode()) {
            //如果只有一个区域,单区域游戏
            checkRegion(context, regions, regions.get(0), true, bean, false, slotCheck, passwordCheck, tapOrTrapType, packageName);
            return;
        }

        if (regions.size() == 1  && !bean.isSwitchGame) {
            checkRegion(context, regions, regions.get(0), true, bean, false, slotCheck, passwordCheck, tapOrTrapType, packageName);
            return;
        }

        // 查找上次保存的区域
        RegionInfo regionInfo = null;
        // Matching is by mappingId, and the element from the current list is used rather than the
        // stored copy, so its current flags are what checkRegion tests. A saved region no longer
        // in the list leaves regionInfo null and leads to the picker.
        if (rendered) {
            RegionInfo saved = CommonPreferences.getInstance().getRegionInfo(bean.getGameId());
            if (saved != null)
                for (RegionInfo gameRegion : regions)
                    if (saved.mappingId == gameRegion.mappingId) {
                        regionInfo = gameRegion;
                        break;
                    }
        }
        // For a switch game the saved region alone is not enough: the speed mode stored for the
        // package must be non-zero and still offered by mSwitchSpeedItemBean. For example, a
        // stored mode 3 that is no longer listed reopens the picker.
        if (bean.isSwitchGame && regionInfo != null) {
            int modelId = SpeedPreferences.INSTANCE.getSpeedMode(bean.packageName);
            if (modelId != 0 && bean.mSwitchSpeedItemBean.hasSelectSpeedMode(modelId)) {
                checkRegion(context, regions, regionInfo, false, bean, true, slotCheck, passwordCheck, tapOrTrapType, packageName);
            } else {
                showRegionDialog(context, regions, bean, slotCheck, passwordCheck, tapOrTrapType, packageName);
            }
            return;
        }

        if (!bean.isSwitchGame && regionInfo != null) {
            checkRegion(context, regions, regionInfo, false, bean, true, slotCheck, passwordCheck, tapOrTrapType, packageName);
            return;
        }

        showRegionDialog(context, regions, bean, slotCheck, passwordCheck, tapOrTrapType, packageName);
    }

    /**
     * Returns true as soon as one region has the free flag; null or an empty list give false.
     */
    public static boolean isAnyFree(List<RegionInfo> regions) {
        if (regions == null)
            return false;

        for (RegionInfo region : regions)
            if (region.isFreeFlag())
                return true;

        return false;
    }

    /**
     * Switch games get the speed dialog and others the plain region list. In both, the picked
     * region goes to checkRegion with selected false and saveRegion true, so a choice from the
     * dialog is remembered for the next rendered launch.
     */
    public static void showRegionDialog(Context context, List<RegionInfo> regions, GameSpeedCCBean gameSpeedCCBean
            , boolean slotCheck, boolean passwordCheck, int tapOrTrapType, String packageName) {
        if (gameSpeedCCBean.isSwitchGame) {
            DialogManager.getInstance().showSpeedDialog(context, regions, gameSpeedCCBean,
                    region -> checkRegion(context, regions, region, false, gameSpeedCCBean, true, slotCheck, passwordCheck, tapOrTrapType, packageName));
        } else {
            DialogManager.getInstance().showRegionListDialog(context, regions, gameSpeedCCBean,
                    region -> checkRegion(context, regions, region, false, gameSpeedCCBean, true, slotCheck, passwordCheck, tapOrTrapType, packageName));
        }
    }

    /**
     * Gates one region before launching it. A paid region without trial needs canTranslate, or a
     * remaining-time-zero dialog ends the flow. A VIP region without trial needs a VIP user, or a
     * dialog appears whose cancel reopens the region picker. isTrial bypasses both gates.
     */
    public static void checkRegion(Context context, List<RegionInfo> regions, RegionInfo region, boolean selected
            , GameSpeedCCBean gameSpeedCCBean, boolean saveRegion, boolean isTrial, boolean passwordCheck, int tapOrTrapType, String packageName) {
        if (!region.isFreeFlag() && !isTrial && !UserManager.getInstance().canTranslate()) {
            String title = context.getResources().getString(R.string.dlg_speed_time_title_remain_zero);
            DialogManager.getInstance().showTextDialog(context, R.drawable.ic_dlg_speed_time_top2,
                    title, 0, null);
            return;
        }

        if (region.isVipFlag() && !isTrial && !UserManager.getInstance().isVip()) {
            // The second argument is !selected, so it is true when the region came from a saved
            // value or a picker, and false for a lone forced region.
            DialogManager.getInstance().showTransientDialog(context, !selected, new BaseDialog.CancelListener() {
                @Override
                public void onCancel() {
                    showRegionDialog(context, regions, gameSpeedCCBean, isTrial, passwordCheck, tapOrTrapType, packageName);
                }
            });
            return;
        }

        // Saving happens only after both gates pass, so a region the user could not use is not
        // stored.
        if (saveRegion)
            CommonPreferences.getInstance().saveRegionInfo(gameSpeedCCBean.getGameId(), region);

        // The trial flag sent on is free-or-trial: a free region launches as a trial even when
        // isTrial is false. Both operands are plain booleans, so the non-short-circuit | gives the
        // same result as ||.
        launch(context, gameSpeedCCBean, region.mappingId, region.isFreeFlag() | isTrial, passwordCheck, tapOrTrapType, packageName);
    }

    /**
     * Receives the region list once it is known, either from the bean or from the server.
     */
    public interface RegionCallback {
        void onRegions(List<RegionInfo> regions);
    }

    /**
     * Receives whether the running VPN already serves this game.
     */
    public interface BoolCallback {
        void onResult(boolean isPreVpnPlugin);
    }

    /**
     * Same as the next overload with useSavedRegion set to true.
     */
    public static void launch(Context context, GameSpeedCCBean gameSpeedCCBean,
                              String category, String action, boolean isTrial, boolean passwordCheck,
                              int tapOrTrapType, String packageName, int relatedPackageType) {
        launch(context, gameSpeedCCBean, category, action, isTrial, passwordCheck, tapOrTrapType, packageName, true, relatedPackageType);
    }

    /**
     * Maps onto the twelve-argument launch: isTrial becomes slotCheck, useSavedRegion becomes
     * renderedCheckBox and relatedPackageType is passed as animType. trapCheck is false and the
     * localization dialog is allowed.
     */
    public static void launch(Context context, GameSpeedCCBean gameSpeedCCBean,
                              String category, String action, boolean isTrial, boolean passwordCheck,
                              int tapOrTrapType, String packageName, boolean useSavedRegion, int relatedPackageType) {
        launch(context, gameSpeedCCBean, category, action, isTrial, passwordCheck, tapOrTrapType, packageName, useSavedRegion, false, relatedPackageType, true);
    }

    /**
     * Main entry. Analytics is logged first, even when the bean is null or the SDK is too old.
     * trapCheck selects the plugin path: without an open plugin it only opens the bean's URL.
     * Otherwise it may warn about downloads before launchInternal, which runs the rest through
     * startWithTip: real-name and anti-addiction rules, reconciling with a running VPN, obtaining
     * regions and handing them to chooseRegion.
     */
    public static void launch(Context context, GameSpeedCCBean gameSpeedCCBean,
                              String category, String action, boolean slotCheck, boolean passwordCheck,
                              int tapOrTrapType, String packageName, boolean renderedCheckBox,
                              boolean trapCheck, int animType, boolean showRelatedPackageDialog) {
        AnalyticsReporter.trackEvent(category, action);
        if (gameSpeedCCBean == null){
            ToastUtil.getInstance().showMessage("无法加速");
            return;
        }
        // Below API 21 the flow stops with a toast.
        if (Build.VERSION.SDK_INT < 21) {
            ToastUtil.getInstance().showResource(R.string.toast_phone_sdk_low);
            return;
        }

        // Kept as a Runnable so it can run either at once or from the download warning's confirm
        // button.
        final Runnable launchInternal = new Runnable() {
            @Override
            public void run() {
                BoxApplication.instance.startWithTip(new ActionDispatcher() {
                    @Override
                    public void onStart() {
                        final Runnable startSpeedRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // Decides whether to show the region notice before choosing a
                                // region. Type 2 shows it on every launch. Type 3 shows it only
                                // while the special-hint flag is unset, and any other type goes
                                // straight to chooseRegion. Confirm and close both continue to
                                // chooseRegion, while cancel ends the flow.
                                final RegionCallback regionCallback = new RegionCallback() {
                                    @Override
                                    public void onRegions(List<RegionInfo> regions) {
                                        // 类型 2 每次提示，类型 3 只提示一次
                                        if (tapOrTrapType != 2 && (tapOrTrapType != 3 || CommonPreferences.getInstance().hasHintSpecial())) {
                                            chooseRegion(regions, renderedCheckBox, slotCheck, context, gameSpeedCCBean, passwordCheck, tapOrTrapType, packageName);
                                            return;
                                        }
                                        // The flag is set before the dialog is shown, so the
                                        // notice counts as shown whichever button the user
                                        // presses, cancel included.
                                        if (tapOrTrapType == 3) {
                                            CommonPreferences.getInstance().setHasHintSpecial(true);
                                        }
                                        RegionNoticeDialog noticeDialog = new RegionNoticeDialog(context, packageName,
                                                new RegionNoticeDialog.OnNoticeListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        chooseRegion(regions, renderedCheckBox, slotCheck, context, gameSpeedCCBean, passwordCheck, tapOrTrapType, packageName);
                                                    }

                                                    @Override
                                                    public void onClose() {
                                                        chooseRegion(regions, renderedCheckBox, slotCheck, context, gameSpeedCCBean, passwordCheck, tapOrTrapType, packageName);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                }).init();
                                        DialogManager.getInstance().showDialogInItsContext(noticeDialog);
                                    }
                                };

                                // Continues once the VPN state has been reconciled; isPreVpnPlugin
                                // is true only when the running VPN already serves this game.
                                BoolCallback isPreVpnPluginRunnable = new BoolCallback() {
                                    @Override
                                    public void onResult(boolean isPreVpnPlugin) {
                                        // The plugin path skips region selection and uses gpmId as
                                        // the region id. gpmId must parse as a decimal integer, or
                                        // Integer.parseInt throws NumberFormatException. isTrial
                                        // is false, so the low-time warning may still appear.
                                        if (trapCheck) {
                                            int regionId = Integer.parseInt(gameSpeedCCBean.gpmId);
                                            checkSpeedTime(context, gameSpeedCCBean, regionId
                                                    , false, tapOrTrapType, packageName);
                                            return;
                                        }
                                        // When the VPN already serves this game, its current
                                        // mappingId is reused, with 0 when parseSpeedGameCC
                                        // returns null, and the password check still applies.
                                        if (isPreVpnPlugin) {
                                            GameSpeedCCBean gameInfo = VpnSpeedStarter.getInstance().parseSpeedGameCC();
                                            int regionId = gameInfo != null ? gameInfo.mappingId : 0;
                                            startSpeedLaunch(context, gameSpeedCCBean, regionId, false, passwordCheck, tapOrTrapType, packageName);
                                            return;
                                        }

                                        // The flow stops unless some region is free, slotCheck is
                                        // set, or canTranslate is true. For example, no free
                                        // region, slotCheck false and canTranslate false together
                                        // show the remaining-time-zero dialog. A null region list
                                        // counts as having no free region.
                                        if (!(isAnyFree(gameSpeedCCBean.regions) |
                                                slotCheck) && !UserManager.getInstance().canTranslate()) {
                                            DialogManager dialogManager = DialogManager.getInstance();
                                            dialogManager.showTextDialog(context, R.drawable.ic_dlg_speed_time_top2,
                                                    context.getResources().getString(R.string.dlg_speed_time_title_remain_zero),
                                                    0, null);
                                            return;
                                        }

                                        // Uses the bean's regions when present. Otherwise it
                                        // fetches them by gameId and passes response.data on,
                                        // while a failure only shows the server message and ends
                                        // the flow.
                                        final Runnable runnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                List<RegionInfo> regions = gameSpeedCCBean.regions;
                                                if (!(regions == null || regions.isEmpty())) {
                                                    regionCallback.onRegions(regions);
                                                } else {
                                                    BoosterApi.getRegions(gameSpeedCCBean.gameId, new RequestCallback<List<RegionInfo>>() {
                                                        @Override
                                                        public void onSuccess(EntityResponseBean<List<RegionInfo>> response) {
                                                            super.onSuccess(response);
                                                            regionCallback.onRegions(response.data);
                                                        }

                                                        @Override
                                                        public void onFailure(EntityResponseBean<List<RegionInfo>> response) {
                                                            ToastUtil.getInstance().showMessage(response.msg);
                                                        }
                                                    });
                                                }
                                            }
                                        };

                                        // When allowed, a localization dialog comes first; the
                                        // regions are loaded only from its release callback, and
                                        // the download checks below are skipped.
                                        if (showRelatedPackageDialog &&
                                                gameSpeedCCBean.isSupportLocalization()) {

                                            DialogManager dialogManager = DialogManager.getInstance();
                                            dialogManager.showLocalizationDialog(context,
                                                    GameLocalizationBean.getGameLocalizationBean(gameSpeedCCBean), new BaseDialog.ReleaseListener() {
                                                        @Override
                                                        public void onRelease() {
                                                            runnable.run();
                                                        }
                                                    });
                                            return;
                                        }

                                        // Both download calls receive runnable. When either
                                        // returns true this method returns and runnable is left
                                        // with the helper; when both return false the regions load
                                        // at once.
                                        DownloadHelper helper = DownloadHelper.getInstance();

                                        if (helper.retryDownload(gameSpeedCCBean.packageName, gameSpeedCCBean.name, runnable))
                                            return;

                                        if (helper.startDownload(gameSpeedCCBean.packageName, gameSpeedCCBean.name, animType, runnable))
                                            return;

                                        runnable.run();
                                    }
                                };

                                // A VPN already serving this game, matched by game id and assist
                                // id, continues with isPreVpnPlugin true and skips the game check.
                                if (VpnSpeedStarter.getInstance().isRunning()) {
                                    if (VpnSpeedStarter.getInstance().isSameGame(gameSpeedCCBean.getGameId(), gameSpeedCCBean.getAssistId())) {
                                        isPreVpnPluginRunnable.onResult(true);
                                        return;
                                    }
                                    // In plugin mode, when the running VPN is an assist-tool
                                    // session for another game, it is stopped first, and the flow
                                    // continues after the fixed wait in waitForVpnStop.
                                    boolean isAssistToolSpeed = VpnSpeedStarter.getInstance().getVPNDataBean().isAssistToolSpeed;
                                    if (trapCheck && isAssistToolSpeed) {
                                        waitForVpnStop(context, new Runnable() {
                                            @Override
                                            public void run() {
                                                isPreVpnPluginRunnable.onResult(false);
                                            }
                                        });
                                        return;
                                    }
                                }
                                // All other cases go through startGameWithCheck, whose Runnable
                                // continues with isPreVpnPlugin false. These include no running
                                // VPN, and a VPN running for another game that is not an
                                // assist-tool session in plugin mode.
                                BoxApplication app = BoxApplication.instance;
                                app.startGameWithCheck(context, gameSpeedCCBean.name, true, new Runnable() {
                                    @Override
                                    public void run() {
                                        isPreVpnPluginRunnable.onResult(false);
                                    }
                                }, null);
                            }
                        };

                        // Real-name and anti-addiction gates apply only when that mode is on and
                        // the game is overseas or has real-name switching. Otherwise, or when no
                        // gate stops it, the speed-up starts directly.
                        boolean isRealNameAndAntiAddiction = RealNameAuthUtils.getInstance().isRealNameAndAntiAddiction();
                        boolean isOverSeaGame = gameSpeedCCBean.isOverSeaGame();
                        boolean isSwitchRealNameAuth = gameSpeedCCBean.isSwitchRealNameAuth();
                        int ageGroup2 = gameSpeedCCBean.getAgeGroup();
                        if (isRealNameAndAntiAddiction && (isOverSeaGame || isSwitchRealNameAuth)) {
                            // When checkVpnAgreement returns true this method stops, leaving
                            // startSpeedRunnable with that call.
                            boolean checkVpnAgreement = BoxApplication.instance.checkVpnAgreement(true, ageGroup2, 1, startSpeedRunnable);
                            if (checkVpnAgreement)
                                return;
                            // The anti-addiction dialog receives the limit state, the ad-time
                            // state and the config, and only a true flag continues the flow.
                            if (RealNameAuthUtils.getInstance().needAntiAddictionCheck(true, ageGroup2)) {
                                RealNameAuthConfigBean realNameAuthConfigBean =
                                        RealNameAuthUtils.getInstance().getRealNameAuthConfigBean();
                                boolean isAntiAddictionLimited = RealNameAuthUtils.getInstance().isAntiAddictionLimited();
                                boolean isAdTimeLimitReached = RealNameAuthUtils.getInstance().isAdTimeLimitReached(ageGroup2);
                                DialogManager.getInstance().showAntiAddictionDialog(
                                        context, isAntiAddictionLimited,
                                        isAdTimeLimitReached, realNameAuthConfigBean, new FlagListener() {
                                            @Override
                                            public void onFlag(boolean flag) {
                                                if (flag) {
                                                    startSpeedRunnable.run();
                                                }
                                            }
                                        });
                                return;
                            }
                            // With ad-based anti-addiction enabled and time left, a time dialog is
                            // shown. On confirm the remaining milliseconds are read again, so time
                            // that runs out while the dialog is open blocks the launch with a
                            // toast.
                            boolean isAntiAddictionAdEnabled = RealNameAuthUtils.getInstance().isAntiAddictionAdEnabled();
                            long remainTimeLimited = RealNameAuthUtils.getInstance().getRemainTimeLimited();
                            if (isAntiAddictionAdEnabled && remainTimeLimited > 0) {
                                DialogManager.getInstance().showAntiAddictionTimeDialog(context, remainTimeLimited, new FlagListener() {
                                    @Override
                                    public void onFlag(boolean flag) {
                                        if (flag) {
                                            if (RealNameAuthUtils.getInstance().getAntiAddictionRemainMillis() > 0) {
                                                startSpeedRunnable.run();
                                            } else {
                                                ToastUtil.getInstance().show2("防沉迷机制已开启，无法加速");
                                            }
                                        }
                                    }
                                });
                                return;
                            }
                        }
                        startSpeedRunnable.run();
                    }
                }, true, context.getResources().getString(R.string.toast_speed_after_login));
            }
        };

        // Plugin mode for a game without an open plugin only opens its URL: openType 2 opens it in
        // an in-app web page and 3 through AppUtils.openUrl. An empty URL or any other type does
        // nothing.
        if (trapCheck && !gameSpeedCCBean.isOpenPlugin()) {
            if (!TextUtils.isEmpty(gameSpeedCCBean.openUrl)) {
                if (2 == gameSpeedCCBean.openType) {
                    PageNavigator.openWebPageSimple(context, gameSpeedCCBean.openUrl, gameSpeedCCBean.name);
                } else if (3 == gameSpeedCCBean.openType) {
                    AppUtils.getInstance().openUrl(gameSpeedCCBean.openUrl);
                }
            }
            return;
        }

        boolean openPlugin = trapCheck && gameSpeedCCBean.isOpenPlugin();
        boolean switchGame = gameSpeedCCBean.isSwitchGame;
        // This reads as (!openPlugin && !switchGame) || (no whitelist && no pending URLs). It
        // launches at once unless this is a plugin or switch launch and either download manager
        // reports work. For example, a switch game with pending URLs gets the warning.
        if (!openPlugin && !switchGame || (!DownloadManager.getInstance().hasWhitelist()
                && !app.download.task.DownloadManager.getInstance().hasPendingUrls())) {
            launchInternal.run();
            return;
        }

        // Plugin launches get the first warning text and switch launches the second; openPlugin
        // wins when both hold.
        String tips = openPlugin ? context.getResources().getString(R.string.dlg_speed_exits_download_content) :
                (switchGame ? context.getResources().getString(R.string.dlg_speed_exits_download_content2) : "");

        NoticeDialog dialog = new NoticeDialog(context)
                .setTitleText(context.getResources().getString(R.string.dlg_speed_exits_download_title))
                .setContent(tips)
                .setCancelTextRes(R.string.dlg_speed_exits_download_left)
                .setSureText(context.getResources().getString(R.string.dlg_speed_exits_download_right))
                .setSureCallback((v, d) -> {
                    // Both download services are bound before launching. Cancel does nothing,
                    // which ends the flow.
                    DownloadApplication.bindDownloadServer(context);
                    DownloadApplication.bindResourceDownloadServer(context);
                    launchInternal.run();
                }).setCancelCallback((v, d) -> {
                });
        DialogManager.getInstance().showDialogInItsContext(dialog);
    }

    /**
     * Final stage before the detail page. Without passwordCheck it goes straight to
     * checkSpeedTime. With it, a Google-packages tip may come first, unless the packages are
     * installed or the user chose to ignore the tip.
     */
    public static void launch(Context context, GameSpeedCCBean gameSpeedCCBean, int regionId, boolean isTrial,
                              boolean passwordCheck, int tapOrTrapType, String packageName) {
        if (!passwordCheck) {
            checkSpeedTime(context, gameSpeedCCBean, regionId, isTrial, tapOrTrapType, packageName);
            return;
        }
        boolean ready = InstalledAppManager.areGooglePackagesInstalled(context);
        boolean tipIgnored = CommonPreferences.getInstance().hasHintGoogleFrame();
        if (ready) {
            checkSpeedTime(context, gameSpeedCCBean, regionId, isTrial, tapOrTrapType, packageName);
        } else if (tipIgnored) {
            checkSpeedTime(context, gameSpeedCCBean, regionId, isTrial, tapOrTrapType, packageName);
        } else {
            // 加速运行中或首次加速时不弹提示
            if (VpnSpeedStarter.getInstance().isRunning() || !BoxApplication.speedLaunchedBefore) {
                // The first such launch in the process, or one while the VPN runs, skips the tip
                // and sets speedLaunchedBefore, so later launches without the packages see the
                // tip.
                BoxApplication.speedLaunchedBefore = true;
                checkSpeedTime(context, gameSpeedCCBean, regionId, isTrial, tapOrTrapType, packageName);
                return;
            }
            // Continue and settings both store the ignore choice, but only continue goes on to
            // checkSpeedTime. Settings opens the system settings and ends the flow, close does
            // nothing, and toggling the checkbox is stored at once.
            new SpeedTipDialog(context).setOnActionListener(new SpeedTipDialog.OnActionListener() {
                @Override
                public void onContinue(SpeedTipDialog tipDialog, boolean ignored) {
                    CommonPreferences.getInstance().setHasHintGoogleFrame(ignored);
                    tipDialog.dismiss();
                    checkSpeedTime(context, gameSpeedCCBean, regionId, isTrial, tapOrTrapType, packageName);
                }

                @Override
                public void onIgnoreChanged(boolean ignored) {
                    CommonPreferences.getInstance().setHasHintGoogleFrame(ignored);
                }

                @Override
                public void onSettings(SpeedTipDialog tipDialog, boolean ignored) {
                    CommonPreferences.getInstance().setHasHintGoogleFrame(ignored);
                    SettingsLauncher.openSettings(context);
                    tipDialog.dismiss();
                }

                @Override
                public void onClose() {
                }
            }).show();
        }
    }

    /**
     * Asks the VPN to stop and shows a loading dialog. 4000 ms later on the UI thread it runs the
     * continuation, then dismisses the dialog. No VPN state is checked; the fixed delay is the
     * only wait.
     */
    public static void waitForVpnStop(Context context, Runnable runnable) {
        VPNStatusHelper.sendVPNHasStopNow(context);

        LoadingDialog2 loadingDialog = new LoadingDialog2(context);
        DialogManager.getInstance().showDialogInItsContext(loadingDialog);
        BoxApplication.instance.postDelayedOnUi(() -> {
            runnable.run();
            loadingDialog.dismiss();
        }, 4000);
    }

    /**
     * Passes straight to the seven-argument launch; used when the VPN already serves this game.
     */
    public static void startSpeedLaunch(Context context, GameSpeedCCBean gameSpeedCCBean, int regionId, boolean isTrial, boolean passwordCheck, int tapOrTrapType, String packageName) {
        launch(context, gameSpeedCCBean, regionId, isTrial, passwordCheck, tapOrTrapType, packageName);
    }

    /**
     * Opens the speed detail page. It first warns about low remaining time when the VPN is not
     * running, the user is not VIP and the launch is not a trial.
     */
    public static void checkSpeedTime(Context context, GameSpeedCCBean gameSpeedCCBean, int regionId, boolean isTrial,
                                      int tapOrTrapType, String packageName) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                GameNavigator.openSpeedDetailWithMapping(context, gameSpeedCCBean, regionId, isTrial);
            }
        };

        boolean isRunning = VpnSpeedStarter.getInstance().isRunning();
        boolean isVip = UserManager.getInstance().isVip();
        int remainSpeedTime = UserManager.getInstance().getRemainSpeedTime();
        int remainSpeedTimeShowLow = ConfigManager.getInstance().getSpeedTimeRemainingTipWatchVideo();

        // The config value is multiplied by 60 and labelled in minutes, so remaining time is
        // compared in seconds. With a config of 10 the threshold is 600, so 300 left shows the
        // dialog, whose confirm continues to the detail page.
        if (!isRunning && !isVip && !isTrial && remainSpeedTime < remainSpeedTimeShowLow * 60) {
            String time = remainSpeedTimeShowLow + "分钟";
            String title = context.getResources().getString(R.string.dlg_speed_time_title_remain_low, time);
            DialogManager.getInstance().showTextDialog(context, R.drawable.ic_dlg_speed_time_top2, title,
                    remainSpeedTime, new SpeedTimeDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            runnable.run();
                        }
                    });
            return;
        }

        runnable.run();
    }


    /**
     * Finishes the activity three seconds later on the UI thread. Holding it weakly lets a
     * destroyed activity be collected in the meantime, and an activity already finishing is left
     * alone.
     */
    public static void finishLater(Activity mActivity) {
        final WeakReference<Activity> mActivityRef = new WeakReference<>(mActivity);

        BoxApplication.instance.postDelayedOnUi(new Runnable() {
            @Override
            public void run() {
                if (mActivityRef.get() != null) {
                    Activity a = mActivityRef.get();
                    if (a != null && !a.isFinishing()) {
                        a.finish();
                    }
                }
            }
        }, 3 * 1000);
    }
}
