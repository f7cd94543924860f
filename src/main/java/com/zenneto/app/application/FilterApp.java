/*
 * Supplies the app's versions of the LibApplication hooks, each defined by what it calls rather
 * than by its name. Several hooks test prefixes of the channel from ChannelConfig, the login and
 * share hooks open QQ and WeChat web page shares, and runOnMainThread first requests storage
 * permissions. initSdk fetches and saves user info, and initPush and initUpdater open a page for
 * logged-in users and fall back to the login page otherwise.
 */
package com.zenneto.app.application;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;

import app.common.service.ui.AppUtils;
import app.common.service.ui.nav.PageNavigator;
import app.common.service.ui.nav.PermissionLauncher;
import app.common.service.ui.nav.UserPageNavigator;
import app.dialog.ShareDialog;
import app.qqlogin.UserManager;
import app.callback.iface.ProgressDialogAdapter;
import app.user.FreeVipRequest;
import app.user.UserInfoRequest;
import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.util.events.StateListener;
import app.util.ChannelConfig;
import app.util.ToastUtil;

import com.ss.android.ui.LocalVpnService;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.UserInfoBean;
import com.zenneto.lib.application.LibApplication;

public class FilterApp extends LibApplication {
    @Override
    public String getChannel() {
        return ChannelConfig.getInstance().getChannel();
    }

    @Override
    public boolean isDebug() {
        // True only for channels starting with "market_huawei".
        return getChannel().startsWith("market_huawei");
    }

    @Override
    public void setPackageName(String shortPackageName) {
        // Uninstalls the app with the given package name through AppUtils.
        AppUtils.getInstance().uninstallApp(shortPackageName);
    }
    @Override
    public boolean isLoggedIn() {
        return UserManager.getInstance().isLoggedIn();
    }
    @Override
    public boolean isNetworkAvailable() {
        // A channel such as "market_abc" gives true; any other prefix gives false.
        return this.getChannel().startsWith("market_");
    }
    @Override
    public void showLoginDialog(Activity activity, String title, String content, String webpageUrl, StateListener listener) {
        // Calls shareWebpageToQq with fixed null, false and 0 extras.
        ShareDialog.shareWebpageToQq(activity, title, content, webpageUrl, null,
                false, 0, listener);
    }

    @Override
    public void showShareDialog(Activity activity, String title, String content, String webpageUrl, boolean useBg, StateListener listener) {
        ShareDialog.shareWebpageToWx(activity, title, content, webpageUrl, null,
                useBg, 0, null, listener);
    }

    @Override
    public void runOnMainThread(Runnable action) {
        // The action runs only once the storage permission request reaches setPriority, and then
        // through runDelayed rather than right away.
        PermissionLauncher.startPermissionActivity(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                -1, true, new ProgressDialogAdapter() {
                    @Override
                    public void setPriority(int which) {
                        LibApplication.instance.runDelayed(new Runnable() {
                            @Override
                            public void run() {
                                action.run();
                            }
                        });
                    }
                });
    }

    @Override
    public void initCrashReporter(Context context) {
        // Only creates a notification channel.
        LocalVpnService.createNotificationChannel(context);
    }

    @Override
    public void initSdk() {
        BaseRequest<UserInfoBean> request = new UserInfoRequest();
        // On success the returned user data is saved; failures fall to the callback's default
        // handling.
        request.setCallback(new RequestCallback<UserInfoBean>() {
            @Override
            public void onSuccess(EntityResponseBean<UserInfoBean> response) {
                super.onSuccess(response);
                UserManager.getInstance().saveUserInfo(response.data);
            }
        });
        request.execute();
    }

    @Override
    public boolean isFirstLaunch() {
        // True only for channels starting with "market_vivo".
        return this.getChannel().startsWith("market_vivo");
    }

    @Override
    public String getAppId() {
        // Returns the user's invite code.
        return UserManager.getInstance().getInviteCode();
    }

    @Override
    public void initAnalytics(Context context) {
        // Opens the login page, which initPush and initUpdater reuse for logged-out users.
        UserPageNavigator.openLogin(context);
    }

    @Override
    public void initPush(Context context) {
        // Logged-in users get the speed popup; others are sent to login.
        if (UserManager.getInstance().isLoggedIn()) {
            PageNavigator.openSpeedPopup(context);
        }else{
            initAnalytics(context);
        }
    }

    @Override
    public void initUpdater(Context context) {
        // Logged-in users get the member center; others are sent to login.
        if (UserManager.getInstance().isLoggedIn()) {
            PageNavigator.openMemberCenter(context);
        }else{
            initAnalytics(context);
        }
    }

    @Override
    public void showDialog(final Dialog dialog) {
        // Requests free VIP; on success it closes the dialog and refreshes user info through
        // initSdk, on failure it shows the response message.
        FreeVipRequest.create(new RequestCallback<String>() {

            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                dialog.dismiss();
                initSdk();
            }

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                super.onFailure(response);
                ToastUtil.getInstance().showMessage(response.msg);
            }
        });
    }

    @Override
    public void startForegroundTask(Service service, String channelId, String title) {
        LocalVpnService.startForegroundService(service, channelId, title);
    }

    @Override
    public void showToast(CharSequence text) {
        // Copies the text to the clipboard instead of showing a toast.
        AppUtils.getInstance().copyToClipboard(text);
    }
}
