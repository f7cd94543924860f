/*
 * Drives a game-acceleration screen. restoreHolder reads the game's speed config (speedBean) and
 * mapping id from a Bundle, and resetLayout then collects the installed packages that belong to
 * the game by exact or prefix rules and registers for VPN-status and install events. toggleSpeed
 * starts the speed VPN for those packages or asks before stopping it, and
 * startSpeed/startOrOpenGame launch the game, a web page or a switch-config page depending on the
 * game's mode. VPN callbacks are forwarded to `model`, and the first "running" status also fetches
 * a disconnect article and shows a tip dialog. restoreHolder must run before resetLayout, which
 * needs speedBean; removeCallbacks undoes the listener registration.
 */
package app.common.service.report.send.feedback;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.callback.AppInstallListener;
import app.callback.iface.ProgressDialogAdapter;
import app.ui.game.speed.GameSpeedStatusCallback;
import app.dialog.NoticeDialog;
import app.dialog.NoticeDialog2;
import app.common.module.dialog.speed.GameSpeedOpenDialog;
import app.api.BoosterApi;
import app.request.game.GpmRuntimeSatisfyRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.data.CommonPreferences;
import app.media.picker.MediaPickerFragment;
import app.common.service.ui.AppStatusDispatcher;
import app.common.service.ui.AppUtils;
import app.common.service.ui.InstalledAppManager;
import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.dialog.SettingsHelper;
import app.vpn.speed.listener.VpnSpeedStarter;
import app.format.ConfigManager;
import app.util.RomUtils;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.nav.PageNavigator;
import app.common.service.ui.stats.EmptyEvents;
import app.qqlogin.UserManager;
import app.common.view.listener.DialogListener;
import app.util.DialogMapFactory;
import app.util.ToastUtil;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.listener.OnGameSpeedStatusListener;
import com.zenneto.R;
import com.zenneto.app.activity.OpenFloatingActivity;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.bean.game.speed.GameDisConnectBean;
import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.game.speed.GameSpeedCCMatchRule;
import com.zenneto.app.bean.game.speed.GameSpeedTopBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.game.speed.GameSpeedDetailFragment;
import com.zenneto.ocr.base.OcrApplication;
import com.zenneto.ocr.service.ScreenShotService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameSpeedActivity extends MediaPickerFragment<GameSpeedStatusCallback> implements OnGameSpeedStatusListener, AppInstallListener {

    /**
     * Set true by startSpeed and synced with the VPN's running state in start(); isStarted returns
     * it.
     */
    public boolean speedStarted;
    /**
     * Guards fetchDisconnectArticle so only the first running status fetches it; start() sets it
     * when the VPN is already running, so reopening the screen skips the tip.
     */
    public boolean runningNotified;
    /**
     * Installed packages of this game, keyed by package name. resetLayout and onInstall fill it
     * and uninstallApp prunes it. Its key set is handed to the VPN, and its size decides whether
     * startSpeed launches directly or shows a chooser.
     */
    public Map<String, ApkInfoBean> apkInfos = DialogMapFactory.createMap();
    /**
     * Read from the "mapping_id" extra and passed to the VPN as a string; getGameMappingId reads
     * the bean instead.
     */
    public int mappingId;
    /**
     * Set only by showStopDialog and cleared by dismissStopDialog.
     */
    public NoticeDialog stopDialog;
    public boolean assistPlugGame;
    public boolean switchGame;
    /**
     * Null until restoreHolder succeeds; the getters below return "", 0, false or null while it is
     * null.
     */
    public GameSpeedCCBean speedBean;
    public String gameName = "";
    public String gameId = "";
    /**
     * Decimal text of the bean's assistId, sent with the helper-type and speed-top requests.
     */
    public String assistId = "";

    public NoticeDialog2 disconnectDialog;

    /**
     * Returns early if the user asked not to be reminded or a tip is already on screen, so
     * repeated running statuses don't stack dialogs.
     */
    private void showDisconnectTipDialog(final String articleId) {
        if (CommonPreferences.getInstance().hasHintDisConnect())
            return;
        if (disconnectDialog != null && disconnectDialog.isShowing()) return;
        disconnectDialog = new NoticeDialog2(activity).setContentGone().setTitleText("为防止加速断线请查看教程\n并确保已完成相关设置").setInstallText("查看并设置").setStartText("跳过，进入游戏").setHeaderImageRes(R.drawable.icon_game_speed_disconnect)
                .setListener(new NoticeDialog2.NoticeDialogListener() {
                    @Override
                    public void onInstallClick(NoticeDialog2 dialog, boolean isChecked) {
                        // The checkbox state is saved on every exit path, so the last choice wins.
                        CommonPreferences.getInstance().setHasHintDisConnect(isChecked);
                        GameNavigator.openEditorRecommendDetail(activity, articleId);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCloseClick(boolean isChecked) {
                        CommonPreferences.getInstance().setHasHintDisConnect(isChecked);
                    }

                    @Override
                    public void onClose() {
                        // Switch-mode games still continue to their config page when the dialog
                        // reports it closed.
                        if (switchGame) {
                            startOrOpenGame();
                        }
                    }

                    @Override
                    public void onStartClick(NoticeDialog2 dialog, boolean isChecked) {
                        CommonPreferences.getInstance().setHasHintDisConnect(isChecked);
                        // This button goes through startOrOpenGame. The other button opens the
                        // article's game page by id.
                        startOrOpenGame();
                        dialog.dismiss();
                    }
                });
        disconnectDialog.show();
    }

    /**
     * With restart false and SettingsHelper reporting no support, only a toast asks the user to
     * open the game and nothing is launched. Otherwise it toasts success, tells the VPN which
     * package is being opened and launches it; restart true skips the support check.
     */
    private void startSpeedForPackage(String packageName, boolean restart) {
        if (!SettingsHelper.getInstance().isSupported() && !restart) {
            ToastUtil.getInstance().showMessage(activity.getString(R.string.toast_game_speed_success_notice_open_game));
            return;
        }
        ToastUtil.getInstance().showMessage(activity.getString(R.string.toast_game_speed_success, getTitle()));
        VPNStatusHelper.sendOpenPackageName(activity, packageName);
        AppUtils.launchApp(activity, packageName);
    }

    private void addApkInfo(String packageName) {
        // Skips empty names, packages already tracked and packages InstalledAppManager has no info
        // for.
        if (!TextUtils.isEmpty(packageName) && !apkInfos.containsKey(packageName) && InstalledAppManager.getInstance().getApkInfo(packageName) != null) {
            apkInfos.put(packageName, InstalledAppManager.getInstance().getApkInfo(packageName));
        }
    }

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        // A missing "mapping_id" leaves mappingId at 0, the Bundle default.
        speedBean = bundle.getParcelable("data");
        mappingId = bundle.getInt("mapping_id");
        // Without the config the screen cannot work, so it toasts and finishes, leaving every
        // field at its default.
        if (speedBean == null) {
            ToastUtil.getInstance().show2("加速失败");
            finishActivity();
            return;
        }
        gameName = speedBean.name;
        gameId = speedBean.gameId;
        assistPlugGame = speedBean.isAssistPlugGame;
        switchGame = speedBean.isSwitchGame;
        assistId = String.valueOf(speedBean.assistId);
    }

    public boolean isLocalizationSupported() {
        if (speedBean == null) return false;
        return speedBean.isSupportLocalization();
    }

    public boolean isSwitchGame() {
        return switchGame;
    }

    public void dismissStopDialog() {
        // Only a dialog that is showing is dismissed and dropped; a hidden one stays referenced.
        if (stopDialog != null && stopDialog.isShowing()) {
            stopDialog.dismiss();
            stopDialog = null;
        }
    }

    public void onStartClick(View view) {
        toggleSpeed(view, false);
    }

    public void showStopDialog() {
        dismissStopDialog();
        VPNDataBean speedBean = VpnSpeedStarter.getInstance().getVPNDataBean();
        String title = getString(R.string.dlg_game_speed_stop_title);
        String message = getString(R.string.dlg_game_speed_stop_content);
        String stopText = getString(R.string.dlg_game_speed_stop_sure);
        // The running VPN's data, not this screen's config, decides whether the assist-tool
        // wording is used.
        if (speedBean != null && speedBean.isAssistToolSpeed) {
            title = activity.getString(R.string.dlg_assist_plug_stop_title);
            message = activity.getString(R.string.dlg_assist_plug_stop_content);
            stopText = activity.getString(R.string.dlg_assist_plug_stop_sure_text);
        }
        // Confirming stops screen capture first, then tells the VPN to stop; cancelling does
        // nothing.
        stopDialog = new NoticeDialog(activity).setHideClose(true).setTitleText(title).setContent(message).setSureText(stopText).setSureCallback((view, dialog) -> {
            BoxApplication.instance.stopScreenShot();
            VPNStatusHelper.sendVPNHasStopNow(activity);
        }).setCancelCallback((v, dialog) -> {
        });
        DialogManager.getInstance().showDialogInItsContext(stopDialog);
    }

    public void startOrOpenGame() {
        // Modes are checked in order: switch game opens its config page, assist-plug game opens
        // openUrl as a web page, and any other game relaunches the package the VPN opened. If the
        // VPN has none recorded, startSpeed(true) is used, which bypasses the support check. The
        // game name is logged in every branch.
        if (switchGame) {
            if (speedBean != null) {
                GameNavigator.openSwitchConfig(activity, speedBean);
            }
        } else if (assistPlugGame) {
            PageNavigator.openWebPageSimple(activity, getOpenUrl(), getGameName());
        } else {
            String packageName = VpnSpeedStarter.getInstance().getOpenPackageName();
            if (TextUtils.isEmpty(packageName)) {
                startSpeed(true);
            } else {
                AppUtils.launchApp(activity, packageName);
            }
        }
        EmptyEvents.logCase(gameName);
    }

    /**
     * 打开悬浮窗页面
     */
    public void requestOverlayPermission() {
        // With no translate quota left, a reward dialog leads to the localization center and no
        // permission is requested.
        if (!UserManager.getInstance().hasRemainingTranslate()) {
            DialogManager.getInstance().showLocalizationRewardDialog(activity,new DialogListener() {
                @Override
                public void onButtonClick(View v, AlertDialog dlg) {
                    PageNavigator.openLocalizationCenter(activity);
                }
            });
            return;
        }
        // Requests run as a chain: the floating-window step, then storage, then screen capture;
        // each step starts only from the previous one's callback.
        OpenFloatingActivity.start(activity, new ProgressDialogAdapter() {
            @Override
            public void setPriority(int requestCode) {
                super.setPriority(requestCode);
                BoxApplication.instance.requestStorage(new ProgressDialogAdapter() {
                    @Override
                    public String getStatus() {
                        return getString(R.string.toast_permission_storage_localization);
                    }

                    @Override
                    public void setPriority(int requestCode) {
                        super.setPriority(requestCode);
                        BoxApplication.instance.requestPermission(activity, getString(R.string.toast_permission_translation), new ProgressDialogAdapter() {
                            @Override
                            public void launch(Intent data) {
                                // `data` is the result Intent of the capture permission; it is
                                // handed to ScreenShotService so it can record the screen.
                                super.launch(data);
                                //标记屏幕截图可录制
                                BoxApplication.instance.setScreenShotEnabled(true);
                                //刷新加速顶部菜单栏
                                model.refreshSpeedTop();
                                OcrApplication.getInstance().setEnabled(true);
                                OcrApplication.getInstance().setTitle(getGameId());
                                ScreenShotService.startFloating(activity, activity.getPackageName(), data);
                            }
                        });
                    }

                    @Override
                    public boolean isReady() {
                        return true;
                    }
                });
            }
        });
    }

    public void fetchDisconnectArticle() {
        // Assist-plug games never get the disconnect tip.
        if (isAssistPlugGame())
            return;
        BoosterApi.getDisconnectInfo(activity, RomUtils.getRomName(), new RequestCallback<GameDisConnectBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameDisConnectBean> response) {
                super.onSuccess(response);
                // The numeric article id is turned into text for the dialog; a failed request
                // shows nothing.
                showDisconnectTipDialog("" + response.data.articleId);
            }

            @Override
            public void onFailure(EntityResponseBean<GameDisConnectBean> response) {
                super.onFailure(response);
            }
        });
    }

    public void loadHelperTypes() {
        BoosterApi.getHelperTypes(activity,
                assistPlugGame,
                assistId,
                getGameId(),
                getGameMappingId(),
                new RequestCallback<List<GameHelperTypeItemBean>>() {
                    @Override
                    public void onSuccess(EntityResponseBean<List<GameHelperTypeItemBean>> response) {
                        super.onSuccess(response);
                        // An empty or missing list leaves the helper panel unchanged.
                        if (response.data == null || response.data.isEmpty()) return;
                        String tips = "";
                        // The first type-99 item is not shown as an entry; its tips text is taken
                        // out and passed along separately. The break is needed because removing
                        // from the list inside a for-each would make the next iteration throw
                        // ConcurrentModificationException.
                        for (GameHelperTypeItemBean item : response.data) {
                            if(item.type == 99) {
                                tips = item.friendlyTips + "";
                                response.data.remove(item);
                                break;
                            }
                        }
                        // A feedback entry (id -1, type 118) filled with this game's details is
                        // always appended last. Example: [A type 3, B type 99 with tips "t"]
                        // becomes [A, feedback] with tips "t".
                        GameHelperTypeItemBean gameHelperTypeItemBean = new GameHelperTypeItemBean();
                        gameHelperTypeItemBean.id = -1;
                        gameHelperTypeItemBean.type = 118;
                        gameHelperTypeItemBean.title = "问题反馈";
                        gameHelperTypeItemBean.mGameType = getSwitchGameType();
                        gameHelperTypeItemBean.gameId = getGameId();
                        gameHelperTypeItemBean.gameName = getGameName();
                        gameHelperTypeItemBean.icon = getIcon();
                        gameHelperTypeItemBean.packageName = getGamePackageName();
                        response.data.add(gameHelperTypeItemBean);
                        model.showHelperTypes(response.data,tips);
                    }

                    @Override
                    public void onFailure(EntityResponseBean<List<GameHelperTypeItemBean>> response) {
                        super.onFailure(response);
                        // Failures show the server's message; loadSpeedTop below fails silently.
                        ToastUtil.getInstance().showMessage(response.msg);
                    }
                });
    }


    public void loadSpeedTop() {
        // Unlike loadHelperTypes, no game id is sent, only the mapping id.
        BoosterApi.getSpeedTop(activity, assistPlugGame, assistId, getGameMappingId(), new RequestCallback<GameSpeedTopBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameSpeedTopBean> response) {
                super.onSuccess(response);
                model.showSpeedTop(response.data);
            }

            @Override
            public void onFailure(EntityResponseBean<GameSpeedTopBean> response) {
                super.onFailure(response);
            }
        });
    }

    public void openWebPage(String url) {
        CommonPreferences.getInstance().setGameToSpeedPackageName(url);
    }

    public void shareGame() {
        if (speedBean == null) return;
        String title = speedBean.name;
        // The share link is built from the game id as text; the dialog gets an empty second text
        // and the mode value 1.
        String shareUrl = ConfigManager.getInstance().getGameShareUrl(speedBean.getGameId() + "");
        DialogManager.getInstance().showDetailDialog(activity, title, "", shareUrl, speedBean.icon, 1);
    }

    public void startSpeed(final boolean restart) {
        // Marks the session as started before any launch, even if the user later cancels the
        // chooser.
        speedStarted = true;
        // No tracked package falls back to the config's package; one tracked package launches it
        // directly; several open a chooser. Example: two installed variants give a two-item list,
        // and the picked one launches with the same restart flag.
        if (apkInfos.keySet().isEmpty()) {
            startSpeedForPackage(getGamePackageName(), restart);
        } else {
            List<ApkInfoBean> apkInfoList = new ArrayList<>();
            apkInfoList.addAll(apkInfos.values());
            if (apkInfoList.size() == 1) {
                startSpeedForPackage(apkInfoList.get(0).packageInfo.packageName, restart);
            } else {
                DialogManager.getInstance().showApkListDialog(activity, apkInfoList, new GameSpeedOpenDialog.ServerSelectListener() {
                    @Override
                    public void onServerSelected(String packageName) {
                        startSpeedForPackage(packageName, restart);
                    }
                });
            }
        }
    }

    public void toggleSpeed(final View view, boolean updateOnly) {
        // While the VPN is off, the button is made unclickable so repeated taps can't start it
        // twice, and the VPN starts with every tracked package. updateOnly additionally shows a
        // reconnect toast.
        if (!VpnSpeedStarter.getInstance().isRunning()) {
            view.setClickable(false);
            List<String> packageNameList = new ArrayList<>();
            packageNameList.addAll(apkInfos.keySet());
            VpnSpeedStarter.getInstance().startSpeedVpn(activity, packageNameList, String.valueOf(mappingId), assistPlugGame, speedBean);
            if (updateOnly)
                ToastUtil.getInstance().show2(activity.getString(R.string.toast_network_reconnect));
        } else {
            // With the VPN running, updateOnly does nothing; otherwise the user must confirm the
            // stop.
            if (updateOnly) return;
            VPNDataBean speedBean = VpnSpeedStarter.getInstance().getVPNDataBean();
            String title = getString(R.string.dlg_game_speed_stop_title);
            String message = getString(R.string.dlg_game_speed_stop_content);
            String stopText = getString(R.string.dlg_game_speed_stop_sure);
            if (speedBean != null && speedBean.isAssistToolSpeed) {
                title = activity.getString(R.string.dlg_assist_plug_stop_title);
                message = activity.getString(R.string.dlg_assist_plug_stop_content);
                stopText = activity.getString(R.string.dlg_assist_plug_stop_sure_text);
            }
            NoticeDialog confirmDialog = new NoticeDialog(activity).setHideClose(true).setTitleText(title).setContent(message).setSureText(stopText).setSureCallback((v, dlg) -> {
                // Clicks stay off while the stop goes through; cancelling turns them back on so
                // the button works again.
                view.setClickable(false);
                BoxApplication.instance.stopScreenShot();
                VPNStatusHelper.sendVPNHasStopNow(activity);
            }).setCancelCallback((v, dlg) -> {
                view.setClickable(true);
            });
            DialogManager.getInstance().showDialogInItsContext(confirmDialog);
        }
    }

    public void retryToggleSpeed(View view, boolean updateOnly) {
        toggleSpeed(view, updateOnly);
    }

    public void onDetailStartClick(View view) {
        // Sets a static flag on GameSpeedDetailFragment before toggling; it stays set for every
        // later reader.
        GameSpeedDetailFragment.stopPromptDisabled = true;
        toggleSpeed(view, false);
    }

    @Override
    public void start() {
        super.start();
        // Syncs the flag with the real VPN state when the screen starts. If it is running,
        // runningNotified is set first, so the status-1 call below does not fetch the disconnect
        // article, and the model gets the success state and current elapsed time.
        speedStarted = VpnSpeedStarter.getInstance().isRunning();
        if (speedStarted) {
            runningNotified = true;
            model.onStartSuccess();
            onGameSpeedTime(VpnSpeedStarter.getInstance().getRunningTme());
        }
        // Status 1 is used for running and 5 for not running.
        onGameSpeedRunning(VpnSpeedStarter.getInstance().isRunning() ? 1 : 5);
    }

    /**
     * True for the config's own package or any mapping rule; prefix rules use startsWith, so a
     * rule "a.b" matches "a.b.c", while exact rules need equality. Rules with empty names are
     * ignored.
     */
    private boolean isGamePackage(String packageName) {
        if (speedBean == null || TextUtils.isEmpty(packageName)) return false;
        if (packageName.equals(speedBean.packageName)) return true;
        for (GameSpeedCCMatchRule match : speedBean.mappingRule) {
            if (TextUtils.isEmpty(match.packageName)) continue;
            if (match.isPrefix() ? packageName.startsWith(match.packageName) : packageName.equals(match.packageName)) return true;
        }
        return false;
    }

    @Override
    public void onInstall(String packageName) {
        // Only this game's packages not already tracked and with installed info are added.
        if (!apkInfos.containsKey(packageName) && isGamePackage(packageName)) {
            // Packages with no installed info are not added.
            ApkInfoBean apkInfoBean = InstalledAppManager.getInstance().getApkInfo(packageName);
            if (apkInfoBean != null) apkInfos.put(packageName, apkInfoBean);
        }
    }

    public void stopSpeedAndFinish() {
        // Stops screen capture and refreshes the top bar only; the VPN is not stopped here and the
        // screen stays open.
        BoxApplication.instance.stopScreenShot();
        model.refreshSpeedTop();
    }

    public void submitFeedback(String id, int level, String content) {
        // `id` is sent as the gpm id; success shows a thank-you toast and failure is silent.
        GpmRuntimeSatisfyRequest request = new GpmRuntimeSatisfyRequest();
        request.setGpmId(id);
        request.setSatisfyLevel(level);
        request.setUserAdvice(content);
        request.setContext(activity.getApplicationContext());
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                super.onSuccess(response);
                ToastUtil.getInstance().show2("已提交，感谢你的反馈~");
            }

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                super.onFailure(response);
            }
        });
        request.execute();
    }

    public Bitmap getLocalGameIcon() {
        if (speedBean == null) return null;
        return speedBean.getLocalIcon();
    }

    public String getIcon() {
        if (speedBean == null) return "";
        return speedBean.icon;
    }

    public String getGameName() {
        // Returns "" when there is no config or its name is empty.
        return speedBean != null && !TextUtils.isEmpty(speedBean.name) ? speedBean.name : "";
    }

    public GameSpeedCCBean getGameSpeedBean() {
        return speedBean;
    }

    @Override
    public void removeCallbacks() {
        super.removeCallbacks();
        // Undoes the two registrations made at the end of resetLayout.
        VpnSpeedStarter.getInstance().removeListener(this);
        AppStatusDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void uninstallApp(String packageName) {
        // A removed package is no longer passed to the VPN or offered by startSpeed.
        apkInfos.remove(packageName);
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean bean) {
        model.onGameSpeedNetStatus(bean);
    }

    @Override
    public void onGameSpeedRunning(int status) {
        // Every status reaches the model; only status 1 also triggers the one-time disconnect
        // article fetch.
        model.onGameSpeedRunning(status);
        if (status == 1) {
            if (!runningNotified) {
                fetchDisconnectArticle();
            }
            runningNotified = true;
        }
    }

    @Override
    public void onGameSpeedTime(long time) {
        model.onGameSpeedTime(time);
    }

    @Override
    public void onStopNetConnectFail() {
        Log.e("BoxApplication", "onStopNetConnectFail" + this);
        model.onStopNetConnectFail();
    }

    public boolean isStarted() {
        return speedStarted;
    }

    /**
     * 获取游戏id
     */
    public String getGameId() {
        if (speedBean == null) return "";
        return speedBean.getGameId();
    }

    public int getSwitchGameType() {
        if (speedBean == null) return 0;
        // 1 for switch games, else 0; used as the feedback entry's game type.
        return speedBean.isSwitchGame ? 1 : 0;
    }

    /**
     * 获取PackageName
     */
    public String getGamePackageName() {
        if (speedBean == null) return "";
        return speedBean.packageName;
    }

    /**
     * 获取MappingId
     */
    public String getGameMappingId() {
        if (speedBean == null) return "";
        // Prefers gpmId; if it is empty, the numeric mappingId is used as text, e.g. mappingId 42
        // gives "42".
        if (TextUtils.isEmpty(speedBean.gpmId)) {
            return speedBean.mappingId + "";
        }
        return speedBean.gpmId;
    }

    public boolean isAssistPlugGame() {
        return assistPlugGame;
    }

    public String getOpenUrl() {
        if (speedBean == null) return "";
        return speedBean.openUrl;
    }

    @Override
    public void resetLayout() {
        super.resetLayout();
        // Without a config nothing can be matched, so the screen finishes before any listener is
        // registered.
        if (speedBean == null) {
            ToastUtil.getInstance().show2("数据出错，无法加速!");
            finishActivity();
            return;
        }
        // The config's own package is added first, then each mapping rule: a prefix rule scans
        // every installed package name, and an exact rule is added directly. addApkInfo drops
        // names that are not installed or already present.
        addApkInfo(speedBean.packageName);
        List<String> allPackageList = InstalledAppManager.getInstance().getAllPackageNames();
        for (GameSpeedCCMatchRule match : speedBean.mappingRule) {
            String packageName = match.packageName;
            if (TextUtils.isEmpty(packageName)) continue;
            if (match.isPrefix()) {
                for (String name : allPackageList) {
                    if (name.startsWith(match.packageName)) {
                        addApkInfo(name);
                    }
                }
            } else {
                addApkInfo(packageName);
            }
        }
        // Registered only after the map is built, so install and VPN callbacks see the full
        // package set.
        VpnSpeedStarter.getInstance().addListener(this);
        AppStatusDispatcher.getInstance().addListener(this);
    }
}
