/*
 * Settings screen that loads stored preferences into five switches and writes each change back
 * through onStateChanged. It also handles log upload, cache clearing, plugin install, notification
 * permission and logout actions. Logout-style actions share one pattern: build the action as a
 * Runnable, then run it at once or only after a confirm dialog when VPN speed-up is running. The
 * package name and cache record read in onViewReady decide the log-upload label. onResume
 * refreshes the plugin and notification status each time the page returns.
 */
package com.zenneto.app.fragment.settings;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.dialog.AssistPlugDialog;
import app.dialog.BaseDialog;
import app.dialog.NoticeDialog;
import app.api.BoosterApi;
import app.common.service.net.download.DownloadManager;
import app.common.service.net.response.callback.RequestCallback;
import app.file.SpeedUpFragment;
import app.common.service.data.CommonPreferences;
import app.util.ChannelConfig;
import app.common.service.ui.InstalledAppManager;
import app.common.service.ui.dialog.AppUpdateChecker;
import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.dialog.SettingsHelper;
import app.vpn.speed.listener.VpnSpeedStarter;
import app.format.CacheFileManager;
import app.util.RomUtils;
import app.qqlogin.UserManager;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.nav.PageNavigator;
import app.common.service.ui.nav.PermissionLauncher;
import app.common.service.ui.nav.UserPageNavigator;
import push.notification.NotificationHelper;
import app.ui.view.face.ControlView;
import app.common.view.listener.DialogListener;
import app.util.FileUtils2;
import app.util.ThreadPools;
import app.util.ToastUtil;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.bean.game.speed.GameDisConnectBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.custom.CheckView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class SettingFragment extends TitleFragment<SpeedUpFragment> implements ControlView {

    // 获取包名
    public String signature;
    /**
     * Cache record read once in onViewReady; the upload click reuses this value rather than
     * reading it again.
     */
    public String apkPath;

    @FindView(R.id.tf)
    public CheckView floatSwitch;

    @FindView(R.id.wf)
    public TextView cacheButton;

    @FindView(R.id.Mf)
    public TextView versionText;

    @FindView(R.id.Hf)
    public CheckView privateSwitch;

    @FindView(R.id.zf)
    public TextView installStatusText;

    @FindView(R.id.Af)
    public TextView signatureLabel;

    @FindView(R.id.Ff)
    public CheckView strictSwitch;

    @FindView(R.id.Lf)
    public CheckView switchAbstract;

    @FindView(R.id.vf)
    public TextView linkLabel;

    @FindView(R.id.NH)
    public TextView permissionStatusText;

    @FindView(R.id.MH)
    public TextView permissionHintView;

    @FindView(R.id.Qf)
    public CheckView packageSwitch;

    @FindView(R.id.nf)
    public TextView uploadButton;

    @FindView(R.id.jI)
    public TextView uploadLogText;

    @FindView(R.id.Of)
    public TextView removeButton;


    /**
     * Tap counter shared by the about and version clicks, never reset except when the hidden entry
     * opens.
     */
    public int clickCount;

    @ViewClick(2131297137)
    public void onSubmitClick(View view) {
        // The request only starts once the first dialog is released; on success the user is logged
        // out and the activity finishes, on failure the server message is shown.
        DialogManager.getInstance().showWhileDialog(activity, 1, "", new BaseDialog.ReleaseListener() {
            @Override
            public void onRelease() {
                final Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadStringData(new RequestCallback<String>() {
                            @Override
                            public void onSuccess(EntityResponseBean<String> response) {
                                super.onSuccess(response);
                                UserManager.getInstance().logout();
                                ToastUtil.getInstance().showResource(R.string.Ad);
                                activity.finish();
                            }

                            @Override
                            public void onFailure(EntityResponseBean<String> response) {
                                super.onFailure(response);
                                ToastUtil.getInstance().showMessage(response.msg);
                            }
                        });
                    }
                };

                // While VPN speed-up is running, the action waits for the confirm button;
                // cancelling the notice skips it entirely.
                if (VpnSpeedStarter.getInstance().isRunning()) {
                    NoticeDialog dialog = new NoticeDialog(activity);
                    dialog.setHideClose(true);
                    dialog.setCancelTextRes(R.string.F);
                    dialog.setContent(getString(R.string.o));
                    dialog.setSureCallback(new DialogListener() {
                        @Override
                        public void onButtonClick(View view, AlertDialog dialog) {
                            action.run();
                        }
                    });
                    DialogManager.getInstance().showDialogInItsContext(dialog);
                } else {
                    action.run();
                }
            }
        });
    }

    @ViewClick(2131297158)
    public void onAboutClick(View v) {
        // Forwards to onVersionClick, so taps on either item add to the same count.
        onVersionClick(v);
    }

    @ViewClick(2131297159)
    public void onOpenLinkClick(View v) {
        PageNavigator.openAccessibilitySettings(activity);
    }

    @ViewClick(2131297142)
    public void onFloatSwitchClick(View view) {
        // Only flips the switch; SettingsHelper is written only in onStateChanged.
        floatSwitch.setChecked(!floatSwitch.isChecked());
    }

    @ViewClick(2131297144)
    public void onVipClick(View view) {
        // The false argument is passed through unchanged to the update check.
        AppUpdateChecker.getInstance().checkUpdate(activity, false);
    }

    /**
     * 初始化设置页
     * @param fragmentView
     */
    @Override
    public void onViewReady(View fragmentView) {
        super.onViewReady(fragmentView);
        // When refreshState() is true, the row with id Pf is hidden for this channel.
        if(ChannelConfig.refreshState()) {
            findView(R.id.Pf).setVisibility(View.GONE);
        }
        // Initial states come from SettingsHelper before any listener is attached, so these calls
        // run while this fragment is not yet registered on the switches.
        privateSwitch.setChecked(SettingsHelper.getInstance().isDownByWifi());
        switchAbstract.setChecked(SettingsHelper.getInstance().isInstallEndToDel());
        versionText.setText(getResources().getString(R.string.Ob, CacheFileManager.getInstance().getApkDir()));
        strictSwitch.setChecked(SettingsHelper.getInstance().isVideoPlayInWifi());
        floatSwitch.setChecked(SettingsHelper.getInstance().isAppUpdateNotice());
        packageSwitch.setChecked(SettingsHelper.getInstance().isPersonalizedRecommendation());
        privateSwitch.setListener(this);
        switchAbstract.setListener(this);
        strictSwitch.setListener(this);
        floatSwitch.setListener(this);
        packageSwitch.setListener(this);
        // Logged-out users see neither the remove nor the upload button.
        if(!UserManager.getInstance().isLoggedIn()) {
            removeButton.setVisibility(View.GONE);
            uploadButton.setVisibility(View.GONE);
        }
        AppUpdateChecker.getInstance().bindVersionText(linkLabel);
        // The same label is set again in onResume, so it reflects installs made while the page was
        // away.
        installStatusText.setText(InstalledAppManager.isPlugInstalled(activity) ? "已安装" : "未安装");

        // Hidden when buying is not shown or when the label's current text is found in the market
        // list.
        if (!ChannelConfig.isShowBuy() || ChannelConfig.isInMarketList(signatureLabel.getText().toString())) signatureLabel.setVisibility(View.GONE);

        // Stored game package name; an empty value means there is no log to upload.
        signature = CommonPreferences.getInstance().getGameToSpeedPackageName();

        apkPath = FileUtils2.readCacheRecord(activity);


        // true 表示暂无可上传的日志
        boolean noLog = true;

        // 包名或路径为空
        if(TextUtils.isEmpty(signature) || TextUtils.isEmpty(apkPath)) {
            noLog = true;
        } else {
            noLog = false;
        }

        updateLogText(false, noLog);
    }

    /**
     * 连续点击超过10次后打开隐藏入口
     * @param view
     */
    @ViewClick(2131297139)
    public void onVersionClick(View view) {
        // Pre-increment: the eleventh tap makes the count 11, which is above 10, so the counter
        // resets to 0 and the hidden entry opens.
        if (++clickCount > 10) {
            clickCount = 0;
            PermissionLauncher.startGameArchive(activity);
        }
    }

    /**
     * 清理缓存
     * @param view
     */
    @ViewClick(2131297147)
    public void onCleanClick(View view) {
        // A non-empty download whitelist blocks clearing and shows a notice instead.
        if (DownloadManager.getInstance().getWhitelistSize() != 0) {
            NoticeDialog dialog = new NoticeDialog(activity).setTitleRes(R.string.O);
            DialogManager.getInstance().showDialogInItsContext(dialog);
        } else {
            setTabIndex(R.string.t0);
            ThreadPools.getInstance()
                    .executeCached(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on a cached pool thread; the boolean from hasCacheDirs decides
                            // which toast is shown later.
                            boolean cleared = CacheFileManager.getInstance().hasCacheDirs();
                            // The result is shown 1000 ms after clearing ends. onBack
                            // runs whether or not clearing succeeded.
                            postRunnableDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(cleared){
                                        ToastUtil.getInstance().showMessage("清理成功");
                                    }else{
                                        ToastUtil.getInstance().showMessage("清理失败");
                                    }
                                    onBack();
                                }
                            }, 1000L);
                        }
                    });
        }
    }

    @ViewClick(2131297148)
    public void onArticleClick(View view) {
        loadArticle();
    }

    @ViewClick(2131297156)
    public void onPrivateSwitchClick(View view) {
        privateSwitch.setChecked(!privateSwitch.isChecked());
    }

    /**
     * 安装游戏插件
     * @param view
     */
    @ViewClick(2131297141)
    public void onPluginClick(View view) {
        // Does nothing once the plugin is installed; otherwise it fetches the plugin list first.
        if (!InstalledAppManager.isPlugInstalled(activity)) {
            presenter.loadGpmList(new RequestCallback<ArrayDataBean<AssistPlugItemBean>>() {
                @Override
                public void onSuccess(EntityResponseBean<ArrayDataBean<AssistPlugItemBean>> response) {
                    super.onSuccess(response);
                    // Guards against a missing or empty list and a null first entry; only the
                    // first entry feeds the dialog.
                    if (response.data != null && response.data.list != null && !response.data.list.isEmpty()
                            && response.data.list.get(0) != null) {
                        AssistPlugDialog assistPlugDialog = new AssistPlugDialog(getContext())
                                .setVersionInfo(response.data.list.get(0).gameVersion)
                                .setAppId(response.data.list.get(0).gameId + "")
                                .setPackageName(response.data.list.get(0).packageName);
                        DialogManager.getInstance().showDialogInItsContext(assistPlugDialog);
                    }
                }
            });
        }
    }

    @ViewClick(2131297150)
    public void onHelpClick(View view) {
        UserPageNavigator.openGoogleHelper(activity);
    }

    @ViewClick(2131297160)
    public void onAbstractSwitchClick(View view) {
        switchAbstract.setChecked(!switchAbstract.isChecked());
    }

    @ViewClick(2131297164)
    public void onRemoveLogClick(View view) {
        // Has no effect for logged-out users, and the button is hidden for them in onViewReady
        // anyway.
        if (UserManager.getInstance().isLoggedIn()) {
            final Runnable action = new Runnable() {
                @Override
                public void run() {
                    // Logs out, hides the button and finishes the activity, without any server
                    // request.
                    UserManager.getInstance().logout();
                    ToastUtil.getInstance().showResource(R.string.me);
                    removeButton.setVisibility(View.GONE);
                    activity.finish();
                }
            };

            // Same confirm gate as the submit flow: the dialog runs the action only from its sure
            // button.
            if (VpnSpeedStarter.getInstance().isRunning()) {
                NoticeDialog dialog = new NoticeDialog(activity);
                dialog.setHideClose(true);
                dialog.setCancelTextRes(R.string.F);
                dialog.setContent(getString(R.string.o));
                dialog.setSureCallback(new DialogListener() {
                    @Override
                    public void onButtonClick(View view, AlertDialog dialog) {
                        action.run();
                    }
                });
                DialogManager.getInstance().showDialogInItsContext(dialog);
            } else {
                action.run();
            }
        }
    }

    @ViewClick(2131297152)
    public void onNotificationPermissionClick(View view) {
        // When every channel is already enabled, a toast tells the user where to turn
        // notifications off; otherwise the system notification settings open.
        if(NotificationHelper.getInstance().areAllChannelsEnabled(activity)){
            ToastUtil.getInstance().showMessage("可在手机系统设置-通知权限管理中关闭");
        }else {
            NotificationHelper.getInstance().openNotificationSettings(activity);
        }
    }

    /**
     * 提交日志点击
     * @param view
     */
    @ViewClick(2131297167)
    public void onUploadSignatureClick(View view) {
        // Read again from preferences at click time, so the local variable hides the field and
        // reflects a clear done by showEmpty.
        String signature = CommonPreferences.getInstance().getGameToSpeedPackageName();

        // 包名为空
        if(TextUtils.isEmpty(signature)){
            return;
        }

        // 路径为空
        if(TextUtils.isEmpty(apkPath)){
            return;
        }

        // Sent only when both the package name and the path are present.
        presenter.uploadSpeedLog(signature, apkPath);
    }

    @ViewClick(2131297154)
    public void onStrictSwitchClick(View view) {
        strictSwitch.setChecked(!strictSwitch.isChecked());
    }

    public void loadArticle() {
        // The ROM name is passed with the request, and on success the returned article id opens as
        // a String.
        BoosterApi.getDisconnectInfo(activity, RomUtils.getRomName(), new RequestCallback<GameDisConnectBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameDisConnectBean> response) {
                super.onSuccess(response);
                GameNavigator.openEditorRecommendDetail(activity, response.data.articleId + "");
            }

            @Override
            public void onFailure(EntityResponseBean<GameDisConnectBean> response) {
                // Failure only goes to the base callback; no message is shown.
                super.onFailure(response);
            }
        });
    }

    /**
     * Text states: upload=true gives "已上传", otherwise noLog=true gives "暂无日志" and false
     * gives "点击上传".
     */
    private void updateLogText(boolean upload, boolean noLog) {
        // Color u is set first on every call, and only the "点击上传" state switches to color H.
        uploadLogText.setTextColor(getResources().getColor(R.color.u));
        if (upload) {
            uploadLogText.setText("已上传");
        } else {
            if (noLog) {
                uploadLogText.setText("暂无日志");
            } else {
                uploadLogText.setTextColor(getResources().getColor(R.color.H));
                uploadLogText.setText("点击上传");
            }
        }
    }

    // 开关状态变化时保存设置
    @Override
    public void onStateChanged(View view, boolean checked) {
        // Compares each switch in turn; a view matching none of the five switches is ignored.
        if (view.equals(privateSwitch)) {
            SettingsHelper.getInstance().setDownByWifi(checked);
        } else if (view.equals(switchAbstract)) {
            SettingsHelper.getInstance().setInstallEndToDel(checked);
        } else if (view.equals(strictSwitch)) {
            SettingsHelper.getInstance().setVideoPlayInWifi(checked);
        } else if (view.equals(floatSwitch)) {
            SettingsHelper.getInstance().setAppUpdateNotice(checked);
        }else if (view.equals(packageSwitch)) {
            SettingsHelper.getInstance().setPersonalizedRecommendation(checked);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 插件已安装
        if (InstalledAppManager.isPlugInstalled(activity)) {
            DialogManager.getInstance().dismissFirstDialogByName(activity, AssistPlugDialog.class);
        }

        installStatusText.setText(InstalledAppManager.isPlugInstalled(activity) ? "已安装" : "未安装");
        // The permission hint is shown only while some channel is disabled, and the status text
        // switches between two string resources.
        if(NotificationHelper.getInstance().areAllChannelsEnabled(activity)){
            permissionHintView.setVisibility(View.GONE);
            permissionStatusText.setText(getResources().getString(R.string.Wb));
        }else{
            permissionHintView.setVisibility(View.VISIBLE);
            permissionStatusText.setText(getResources().getString(R.string.Vb));
        }
    }

    @Override
    public void showEmpty() {
        // Clears the stored package name, so later upload clicks return early, then the label
        // reads "已上传".
        CommonPreferences.getInstance().clearGameToSpeedPackageName();
        updateLogText(true, true);
    }

    @Override
    public String getPageName() {
        return "SettingFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.e3;
    }

}
