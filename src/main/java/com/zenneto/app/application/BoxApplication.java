package com.zenneto.app.application;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.callback.FlagListener;
import app.callback.impl.LifecycleAdapter;
import app.capk.install.CapkInstallListener;
import app.common.lib.view.lifecycle.ActivityLifecycleTracker;
import app.common.service.data.CommonPreferences;
import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.nav.MainNavigator;
import app.common.service.ui.state.DownloadLimitHelper;
import app.config.device.DeviceInfo;
import app.dialog.RealNameAuthDialog;
import app.format.RealNameAuthUtils;
import app.network.latency.ping.callback.PingCallback;
import app.network.latency.ping.model.PingEntry;
import app.oauth.OauthUtils;
import app.ping.core.result.bean.PingTarget;
import app.ping.core.result.listener.OnPingResultListener;
import app.util.HandlerUtils;
import app.vpn.speed.listener.GameDetailLauncher;
import app.vpn.speed.listener.VpnSpeedStarter;

import com.zenneto.ad.AdApplication;
import com.zenneto.app.bean.user.UserReLoginBean;
import com.zenneto.app.fragment.MainFragment;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.provider.DBProvider;
import com.zenneto.lib.capk.CApkApplication;
import com.zenneto.ocr.base.OcrApplication;
import com.zenneto.ocr.service.ScreenShotService;

import break_.native_.new_.ping.PingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The manifest's application: the leaf of the application chain. Its onCreate starts the parts
 * registered at start (content URIs, receivers, the install, CAPK, OCR and ad modules), and it
 * carries the app-wide state and checks that pages reach through BoxApplication.instance.
 */
public class BoxApplication extends NetApplication {

    public static final String KEY_DEVICE_INFO_REPORTED = "key_device_info_reported";

    /**
     * Set when the object is created, so code run by the chain's onCreate already reaches it.
     */
    public static BoxApplication instance;
    /**
     * The package of the game being sped up from its detail page (see CommonPreferences.recordGoodDayApp).
     */
    public static String extraInfo = "";
    public static boolean speedLaunchedBefore = false;
    public static boolean skipNextResume = false;

    /**
     * True while the main screen is up; a launcher start of InitActivity then closes itself.
     */
    public boolean pendingInit = false;
    public boolean skipInit = false;
    public boolean screenShotEnabled = false;
    public boolean sdksInitialized = false;

    public BoxApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        DBProvider.registerUris(this);
        super.onCreate();
        if (isMainProcess) {
            registerReceivers();
            AmApplication.install(this);
            CApkApplication.attach(this, new CapkInstallListener());
            OcrApplication.install(this);
            // The ad and one-key login SDKs start once the user has accepted the privacy agreement.
            if (!CommonPreferences.getInstance().isPrivacyAgreementAccepted()) {
                initThirdPartySdks();
            }
        }
    }

    public void initThirdPartySdks() {
        if (!sdksInitialized) {
            sdksInitialized = true;
            AdApplication.attachApplication(this);
            OauthUtils.getInstance().initSdk();
        }
    }

    public void initUmeng() {
        pendingInit = true;
    }

    public boolean isDeviceInfoReported() {
        return CommonPreferences.getInstance().getPrefs().getBoolean(KEY_DEVICE_INFO_REPORTED, false);
    }

    public void toggleDeviceInfoReported() {
        CommonPreferences.getInstance().getEditor().putBoolean(KEY_DEVICE_INFO_REPORTED, true).apply();
    }

    /**
     * The activity in front, or null when none is alive.
     */
    public Activity getActivity() {
        return ActivityLifecycleTracker.getTopActivity();
    }

    public void postDelayedOnUi(Runnable runnable, long delayMillis) {
        HandlerUtils.postDelayed(handler, runnable, delayMillis);
    }

    /**
     * Headers that tell the server and the download hosts which device asks.
     */
    public Map<String, String> getDeviceInfoMap() {
        DeviceInfo info = DeviceInfo.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("client-device-id", app.util.DeviceInfo.encodeUrl(info.getUniqueId(this)));
        map.put("client-device-model", app.util.DeviceInfo.encodeUrl(info.model));
        map.put("client-os-version", app.util.DeviceInfo.encodeUrl(info.release));
        map.put("client-channel", app.util.DeviceInfo.encodeUrl(getChannel()));
        return map;
    }

    public boolean isScreenShotEnabled() {
        return screenShotEnabled;
    }

    public void setScreenShotEnabled(boolean enabled) {
        this.screenShotEnabled = enabled;
    }

    /**
     * Closes the screen-translation overlay that runs with a speed-up.
     */
    public void stopScreenShot() {
        if (screenShotEnabled) {
            screenShotEnabled = false;
            ScreenShotService.stopFloating(this, getPackageName());
        }
    }

    public void onSpeedStarted() {
        speedLaunchedBefore = true;
    }

    /**
     * Restarts on the main screen after a forced logout; isForbidden shows the relogin dialog there.
     */
    public void restartToMain(boolean isForbidden, UserReLoginBean reLoginBean) {
        MainNavigator.openMainWithRelogin(this, MainFragment.homeTab, false, isForbidden, reLoginBean);
    }

    /**
     * Real-name step: when the check is on for this feature and the user has not verified, shows
     * the real-name dialog (its mode picks the texts) and runs runnable once it lets the user go on.
     * Returns true when the dialog took over.
     */
    public boolean checkVpnAgreement(boolean checkEnabled, int userType, int mode, final Runnable runnable) {
        Activity activity = getActivity();
        if (!checkEnabled || activity == null || !RealNameAuthUtils.getInstance().isRealNameAndNotPublic()) {
            return false;
        }
        RealNameAuthDialog dialog = new RealNameAuthDialog(activity).setMode(mode).setType(userType).setCallback(new FlagListener() {
            @Override
            public void onFlag(boolean flag) {
                if (flag) {
                    runnable.run();
                }
            }
        });
        DialogManager.getInstance().showDialogInItsContext(dialog);
        return true;
    }

    /**
     * Download-limit step of the anti-addiction rules: returns true when the limit dialog took over;
     * runnable runs when the dialog lets the download go on.
     */
    public boolean checkRealNameAuth(boolean isOverSea, int ageGroup, final Runnable runnable) {
        RealNameAuthUtils utils = RealNameAuthUtils.getInstance();
        Activity activity = getActivity();
        if (activity == null || !utils.needRealNameCheck(isOverSea, ageGroup)) {
            return false;
        }
        DialogManager.getInstance().showDownloadLimitDialog(activity, utils.isDownloadLimited(),
                utils.isAdTimeLimitReached(ageGroup), utils.getRealNameAuthConfigBean(), new FlagListener() {
                    @Override
                    public void onFlag(boolean flag) {
                        if (flag) {
                            runnable.run();
                        }
                    }
                });
        return true;
    }

    /**
     * ICP step of a download: the game's level decides whether the download starts (runnable), a
     * third-party link is shown, or it is refused.
     */
    public void handleDownloadClick(DownloadFileBean bean, final Runnable runnable) {
        DownloadLimitHelper.getInstance().requestDownloadLink(bean.ext.icpLwbaState, bean.gameId, new LifecycleAdapter() {
            @Override
            public void onStart() {
                runnable.run();
            }
        });
    }

    /**
     * While another game is sped up, asks whether to switch: confirm stops that speed-up and then
     * runs onConfirm, cancel runs onCancel.
     */
    public void startGameWithCheck(final Context context, String gameName, boolean check, final Runnable onConfirm, final Runnable onCancel) {
        if (!check || !VpnSpeedStarter.getInstance().isRunning()) {
            onConfirm.run();
            return;
        }
        DialogManager.getInstance().showConfirmDialog(context, gameName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailLauncher.waitForVpnStop(context, onConfirm);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancel != null) {
                    onCancel.run();
                }
            }
        }, false);
    }

    /**
     * Pings the servers and reports the fastest one, or a failure when none answered in time.
     */
    public void startPing(List<PingTarget> targets, final OnPingResultListener listener) {
        PingManager.getInstance().setContext(this);
        PingManager.getInstance().startPings(targets == null ? null : new ArrayList<PingEntry>(targets), new PingCallback() {
            @Override
            public void onComplete() {
                listener.onResultFailure();
            }

            @Override
            public void onProgress(int delay, int serverId) {
                listener.onResultSuccess(delay, serverId);
            }
        });
    }
}
