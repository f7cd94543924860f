/*
 * Opens an authorization login dialog as soon as the view is ready and turns the user's choice
 * into a login flow. The dialog's listener stores the chosen LoginConfigBean in loginConfig and
 * clears mOperation. If the policy is not yet agreed, it shows the agreement dialog and dispatches
 * only once that dialog is released. handleLoginType then picks the flow from mLoginType. The
 * presenter callbacks onLoginConfig and onLoginResponse, and onUserLogin when checkBindPhone
 * returns true, all end in dismissAndFinish, which closes the dialog and the activity.
 */
package com.zenneto.app.fragment.login;

import android.content.Intent;
import android.view.View;

import app.util.NetworkUtils;
import app.ui.account.login.WeChatLoginActivity;
import app.callback.LoginConfigListener;
import app.dialog.BaseDialog;
import app.dialog.OauthLoginDialog;
import app.common.service.ui.dialog.DialogManager;
import app.format.ConfigManager;
import app.common.service.ui.nav.UserPageNavigator;
import app.qqlogin.QqLoginHelper;
import app.ui.view.login.LoginView;

import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.LoginConfigBean;
import com.zenneto.app.bean.user.UserLoginBean;
import com.zenneto.app.fragment.base.TitleFragment;

/**
 * 授权登录页面
 */
public class OauthLoginFragment extends TitleFragment<WeChatLoginActivity> implements LoginView {

    public OauthLoginDialog loginDialog;
    public static boolean policyAgreed;
    /**
     * Written by the dialog listener. onLoginConfig and onUserLogin read it later, so they rely on
     * the listener having run first.
     */
    public LoginConfigBean loginConfig;

    @Override
    public String getPageName() {
        return "OauthLoginFragment";
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);

        // 初始化授权登录弹窗
        loginDialog = new OauthLoginDialog(activity, new LoginConfigListener() {
            @Override
            public void onLoginConfig(LoginConfigBean bean) {
                loginConfig = bean;
                // 重置操作类型
                loginConfig.mOperation = 0;

                // 未同意政策：显示协议弹窗，同意后自动分发
                if (!loginConfig.mIsAgreePolicy) {
                    DialogManager.getInstance().showAgreementDialog(activity, new BaseDialog.ReleaseListener() {
                        @Override
                        public void onRelease() {
                            // Ticks the dialog's checkbox and records agreement on the bean before
                            // dispatching, so the bean handed on says the policy is agreed.
                            loginDialog.setAgreeChecked(true);
                            loginConfig.mIsAgreePolicy = true;
                            handleLoginType(loginConfig);
                        }
                    });
                    return;
                }
                // 已同意政策：直接分发
                handleLoginType(loginConfig);
            }
        });
        loginDialog.showWithLog();
    }

    @Override
    public void onLoginSuccess(String token, String openId, String unionId) {

    }

    @Override
    public void onLoginConfig(LoginConfigBean loginConfigBean) {
        if (loginConfigBean.mOperation == 1) {
            // For mOperation 1, the user bean and invite code come from the stored loginConfig
            // field rather than the argument, and request code 0 is passed.
            UserPageNavigator.openBindPhone(activity,loginConfig.mUserLoginBean, loginConfig.mInviteCode, 0);
        }else{
            UserPageNavigator.openLoginWithConfig(activity,loginConfigBean);
        }

        // 关闭弹窗与页面
        dismissAndFinish();
    }

    @Override
    public void onLoginCancel() {

    }

    @Override
    public void onLoginError() {

    }

    @Override
    public void onLoginResponse(EntityResponseBean responseBean) {
        // 关闭弹窗与页面
        dismissAndFinish();
    }

    @Override
    public void onUserLogin(UserLoginBean loginBean) {
        if (presenter.checkBindPhone(loginConfig, loginBean)) {
            // 处理成功：关闭弹窗与页面
            dismissAndFinish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QqLoginHelper.getInstance().onLoginActivityResult(data);
    }
    // 关闭弹窗并结束页面（复用代码）
    private void dismissAndFinish() {
        // loginDialog is null only before onViewReady has created it.
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        activity.finish();
    }

    // 按登录方式分发
    private void handleLoginType(LoginConfigBean loginConfig) {
        if (loginConfig == null) {
            return;
        }
        // Any mLoginType other than 1 to 4 falls through the switch with no action, leaving the
        // dialog open.
        switch (loginConfig.mLoginType) {
            case 1:
                // Type 1 stays on this page to await presenter callbacks only when the
                // ConfigManager flag is on and NetworkUtils reports the SIM ready. Otherwise it
                // opens the config login page and closes this one.
                if (ConfigManager.getInstance().isOneClickLoginEnabled() && NetworkUtils.getInstance().isSimReady()) {
                    presenter.requestWeChatLogin(loginConfig);
                    return;
                }
                UserPageNavigator.openLoginWithConfig(activity, loginConfig);
                dismissAndFinish();
                return;
            case 2:
                presenter.startQqLogin();
                return;
            case 3:
                presenter.startWeChatLogin();
                return;
            case 4:
                presenter.showLoggingInToast();
                return;
        }
    }
}
