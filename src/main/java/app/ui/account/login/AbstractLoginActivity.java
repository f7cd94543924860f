/*
 * Holds the login logic shared by login screens. WeChat, QQ and one-click local-number logins each
 * end in a request handled by loginCallback. That callback stores the response, then either hands
 * it to onLoginResponse when a phone binding is still required, or saves the login and fetches
 * user info before reporting. A response that logs into an account with a pending destruction
 * first shows a dialog, and the flow resumes only when that dialog is released. Subclasses fill
 * the empty hooks, and the code button follows the shared countdown timer between bindCodeButton
 * and removeCallbacks.
 */
package app.ui.account.login;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.media.picker.MediaPickerFragment;
import app.callback.LoginCallback;
import app.ui.callbacks.DurationCallback;
import app.format.ConfigManager;
import app.common.service.ui.dialog.DialogManager;
import app.time.CountdownTimer;
import app.common.service.ui.nav.UserPageNavigator;
import app.oauth.OauthUtils;
import app.qqlogin.QqLoginCallback;
import app.qqlogin.QqLoginHelper;
import app.qqlogin.UserManager;
import app.qqlogin.WechatManager;
import app.user.login.QqLoginRequest;
import app.user.login.SendRegisterSmsRequest;
import app.user.login.TokenLoginRequest;
import app.user.login.WechatLoginRequest;
import app.user.BindPhoneRequest;
import app.user.LoginAfterApplyDestroyRequest;
import app.user.UserInfoRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.net.response.callback.ResponseListener;
import app.ui.view.BaseView;
import app.dialog.BaseDialog;
import app.util.LogUtils;
import app.util.NetworkUtils;
import app.util.ToastUtil;

import com.zenneto.R;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.LoginConfigBean;
import com.zenneto.app.bean.user.UserInfoBean;
import com.zenneto.app.bean.user.UserLoginBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录（微信，QQ，本机号码，账户，手机号）
 * 绑定手机号
 * 验证码处理（发送，开启定时器）
 */

public abstract class AbstractLoginActivity<AbstractLoginModel extends BaseView> extends MediaPickerFragment<AbstractLoginModel> implements DurationCallback {

    /**
     * Assigned in bindCodeButton at the same moment this screen joins the countdown listeners, so
     * onDurationChanged finds it set.
     */
    public TextView codeButton;
    //登录响应
    public EntityResponseBean<UserLoginBean> lastLoginResponse;
    //登录方式
    public int loginType = 0;

    /**
     * 登录请求
     */
    public ResponseListener loginCallback = new RequestCallback<UserLoginBean>() {
        // A response with null data is treated as a failure and routed to onFailure, which shows
        // the message and closes dialogs.
        @Override
        public void onSuccess(EntityResponseBean<UserLoginBean> response) {
            super.onSuccess(response);

            if (response.data != null) {
                // Wrapped in a Runnable so the same continuation can run right away or later, from
                // the destroy-notice dialog's release listener.
                Runnable loginRunnable = new Runnable() {
                    @Override
                    public void run() {
                        //保存登录响应
                        lastLoginResponse = response;
                        //需要绑定手机号
                        if (isNewUserBindRequired(response.data)) {
                            // When binding is still required, nothing is saved to the user
                            // manager; only the subclass hook sees the response.
                            onLoginResponse(response);
                            //关闭弹窗
                            DialogManager.getInstance().dismissAll(activity);
                        } else {
                            // The head, nick and login bean are saved before user info is fetched.
                            // The user-info callbacks then finish the login from
                            // lastLoginResponse.
                            UserManager.getInstance().updateHeadAndNick(null, response.data.displayName, loginType);
                            UserManager.getInstance().saveLoginBean(response.data);
                            fetchUserInfo();
                        }
                    }
                };

                //本次登录已注销的账号
                if (response.data.isLoginAfterApplyDestroy()) {
                    //清除登录提示
                    DialogManager.getInstance().dismissAll(activity);
                    // The dialog shows the account's phone number. The login only continues when
                    // the dialog reports release, so nothing is stored if that never happens.
                    DialogManager.getInstance().showWhileDialog(activity, 2, response.data.userPhone, new BaseDialog.ReleaseListener() {
                        @Override
                        public void onRelease() {
                            loginRunnable.run();
                        }
                    });
                } else {
                    loginRunnable.run();
                }
            } else {
                onFailure(response);
            }
        }

        @Override
        public void onStart() {
            super.onStart();

            setTabIndex(R.string.dlg_loading_login);
        }

        @Override
        public void onFailure(EntityResponseBean<UserLoginBean> response) {
            super.onFailure(response);

            // Subclasses extend showLoginError to pass the error to their model before the dialogs
            // close.
            showLoginError(response);
            DialogManager.getInstance().dismissAll(activity);
        }
    };

    public ResponseListener<String> validateCodeCallback = new RequestCallback<String>() {
        @Override
        public void onSuccess(EntityResponseBean<String> bean) {
            super.onSuccess(bean);
            ToastUtil.getInstance().showMessage(activity.getResources().getString(R.string.toast_validate_code_send));
        }

        @Override
        public void onStart() {
            super.onStart();

            LogUtils.logDebugMessage("onStart" + System.currentTimeMillis());
            // The countdown is refreshed when the request starts rather than on success, so it
            // runs even when sending the code fails.
            CountdownTimer.getInstance().refresh();
        }

        @Override
        public void onFailure(EntityResponseBean<String> bean) {
            super.onFailure(bean);
            ToastUtil.getInstance().showMessage(bean.msg);
        }
    };


    /**
     * 发送注册短信
     *
     * @param account  手机号
     * @param flag     短信类型
     * @param callback 响应回调
     */
    public static void sendRegisterSms(Context context, String account, int flag, ResponseListener<String> callback) {
        SendRegisterSmsRequest request = new SendRegisterSmsRequest();
        request.setPhone(account);
        request.setType(flag);
        request.setContext(context);
        request.setCallback(callback);
        request.execute();
    }

    /**
     * 是新用户绑定
     *
     * @param loginBean 登录结果
     * @return 是否是新用户绑定
     */
    public boolean isNewUserBindRequired(UserLoginBean loginBean) {
        //第三方登录需绑定手机号，且账户没有绑定手机号
        return ConfigManager.getInstance().isThirdLoginBindPhoneNumber() && loginBean.bindPhone == 0
                //手机登录，且账户没有绑定手机号
                || loginType == 4 && loginBean.bindPhone == 0;
    }

    /**
     * 显示登录错误信息
     *
     * @param response 登录响应
     */
    public void showLoginError(EntityResponseBean<UserLoginBean> response) {

        // The server message is shown as it is. Subclasses call this and then forward the response
        // to their model.
        ToastUtil.getInstance().showMessage(response.msg);
    }

    /**
     * 登录后销毁当前帐户
     */
    public void loginAfterDestroy() {
        //登录后注销帐户
        addPendingTask(new LoginAfterApplyDestroyRequest(), new RequestCallback<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                super.onSuccess(bean);

                // Either outcome is only logged, because by this point fetchUserInfo has already
                // completed the login.
                LogUtils.logErrorMessage("loginAfterDestroy success= " + bean.msg);
            }

            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                super.onFailure(bean);

                LogUtils.logErrorMessage("loginAfterDestroy fail= " + bean.msg);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void fetchUserInfo() {
        // Uses the same pending-task queue as the login requests. onFinish closes dialogs, and
        // both success and failure finish the login from lastLoginResponse, so a failed user-info
        // fetch still logs the user in.
        addPendingTask(new UserInfoRequest(), new RequestCallback<UserInfoBean>() {
            @Override
            public void onFinish(EntityResponseBean<UserInfoBean> bean) {
                super.onFinish(bean);
                //清除（加载框）提示
                DialogManager.getInstance().dismissAll(activity);

            }

            @Override
            public void onSuccess(EntityResponseBean<UserInfoBean> bean) {
                super.onSuccess(bean);
                // Responses only act once the login runnable has stored lastLoginResponse.
                if (lastLoginResponse != null) {
                    UserManager.getInstance().saveUserInfo(bean.data);
                    // Binding is checked again here: while a bind is still needed, the user
                    // manager is not told of the login, but onLoginResponse still runs.
                    if (!isNewUserBindRequired(lastLoginResponse.data)) {
                        UserManager.getInstance().updateHeadAndNick(null, lastLoginResponse.data.displayName, loginType);
                        UserManager.getInstance().onLogin(lastLoginResponse.data);
                    }
                    // The destroy request is queued only after user info succeeds; the failure
                    // path below skips it.
                    if (lastLoginResponse.data.isLoginAfterApplyDestroy()) {
                        loginAfterDestroy();
                    }
                    onLoginResponse(lastLoginResponse);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<UserInfoBean> bean) {
                super.onFailure(bean);
                if (lastLoginResponse != null) {
                    if (!isNewUserBindRequired(lastLoginResponse.data)) {
                        UserManager.getInstance().updateHeadAndNick(null, lastLoginResponse.data.displayName, loginType);
                        UserManager.getInstance().onLogin(lastLoginResponse.data);
                    }
                    onLoginResponse(lastLoginResponse);
                }
            }
        });
    }


    //登录响应
    public void onLoginResponse(EntityResponseBean<UserLoginBean> response) {
    }

    //第三方登录取消
    public void onLoginFailed(String message) {
    }

    //第三方登录失败
    public void onLoginCancelled(String message) {
    }

    //登录配置回调
    public void onLoginConfigLoaded(LoginConfigBean config) {
    }

    /**
     * 初始化验证码倒计时组件
     *
     * @param button 获取验证码按钮
     */
    public void bindCodeButton(TextView button) {
        codeButton = button;
        // removeCallbacks removes this listener again, which pairs each registration with one
        // removal.
        CountdownTimer.getInstance().addListener(this);
    }

    /**
     * 需要绑定手机号时：支持一键登录则走本机号码登录，否则打开绑定手机号页面
     *
     * @return 转入本机号码登录时返回 false
     */
    public boolean checkBindPhone(LoginConfigBean config, UserLoginBean bean) {
        // Binding is needed when an invite code is present and no phone is bound, or when
        // isNewUserBindRequired holds. For example, bindPhone 0 with loginType 4 takes this branch
        // even without an invite code.
        if (!TextUtils.isEmpty(config.mInviteCode) && bean.bindPhone == 0
                || isNewUserBindRequired(bean)) {

            // Marks the config as a bind operation and carries the login bean. The one-click flow
            // then sends a bind request with that bean's open id and platform instead of a token
            // login.
            config.mOperation = 1;
            config.mUserLoginBean = bean;
            // Needs both one-click login enabled and a ready SIM. Otherwise the bind-phone page
            // opens with the invite code and 0, and true is still returned.
            if (ConfigManager.getInstance().isOneClickLoginEnabled() && NetworkUtils.getInstance().isSimReady()) {
                requestWeChatLogin(config);
                return false;
            } else {
                UserPageNavigator.openBindPhone(activity, bean, config.mInviteCode, 0);
            }

        }
        return true;
    }

    @Override
    public void removeCallbacks() {
        super.removeCallbacks();
        CountdownTimer.getInstance().removeListener(this);
    }

    @Override
    public void onDurationChanged(long seconds) {

        // seconds is only shown while the timer runs. For example, 42 fills the format string with
        // "42" on a disabled button; once finished, the button is re-enabled with the plain text.
        if (CountdownTimer.getInstance().isFinished()) {
            codeButton.setEnabled(true);
            codeButton.setText(R.string.text_register_get_code);
        } else {
            codeButton.setEnabled(false);
            LogUtils.logDebugMessage("onValidateTimeDown" + System.currentTimeMillis());
            codeButton.setText(getResources().getString(R.string.text_register_get_code_format, String.valueOf(seconds)));
        }

    }

    //注册流程
    public void startRegisterFlow(String phone, int flag) {
        // validateCodeCallback shows a toast on success or shows the failure message, and it
        // refreshes the countdown when the request starts.
        sendRegisterSms(activity, phone, flag, validateCodeCallback);
    }

    public void showLoggingInToast() {
        // Sets the value that isNewUserBindRequired checks for phone login, without sending any
        // request.
        loginType = 4;
        ToastUtil.getInstance().showResourceText(R.string.toast_login_ing);
    }

    /**
     * 本机号码登录：取得 token 后绑定手机号或直接登录
     *
     * @param config 登录配置
     */
    public void requestWeChatLogin(LoginConfigBean config) {
        // loginType takes 0 for this flow, 1 for WeChat, 2 for QQ and 4 from showLoggingInToast.
        // The value is passed to updateHeadAndNick when a login is saved.
        loginType = 0;
        OauthUtils.getInstance().preLoginAuth(config, new LoginCallback() {
            @Override
            public void onLogin(LoginConfigBean bean) {
                onLoginConfigLoaded(bean);
            }

            @Override
            public void onError(int errCode, String token) {
                // Here the token arrives as a JSON string, and only its "token" field is sent on.
                // A parse failure just prints the stack trace, so no request goes out.
                try {

                    JSONObject object = new JSONObject(token);
                    String genuineToken = object.optString("token");

                    // A config that checkBindPhone marked with mOperation 1 turns the token into a
                    // bind request for the stored login bean. A null or unmarked config gets a
                    // token login instead.
                    if (config != null && config.mOperation == 1) {
                        BindPhoneRequest postRequest = new BindPhoneRequest();
                        postRequest.setOpenId(config.mUserLoginBean.openId);
                        postRequest.setPlatform(config.mUserLoginBean.platform);

                        if (!TextUtils.isEmpty(config.mInviteCode)) {
                            postRequest.setInviteCode(config.mInviteCode);
                        }
                        postRequest.setToken(genuineToken);
                        //绑定手机号，请求登录
                        addPendingTask(postRequest, loginCallback);

                    } else {
                        TokenLoginRequest loginRequest = new TokenLoginRequest();
                        loginRequest.setToken(genuineToken);

                        if (config != null) {
                            if (!TextUtils.isEmpty(config.mInviteCode)) {
                                loginRequest.setInviteCode(config.mInviteCode);
                            }
                        }

                        //本机号码验证，请求登录
                        addPendingTask(loginRequest, loginCallback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                // On failure, the original config goes back to onLoginConfigLoaded, the same hook
                // that onLogin uses with the returned config.
                onLoginConfigLoaded(config);
            }

            // Cancelling one-click login fires no hook, so no screen update comes from here.
            @Override
            public void onCancel() {
            }
        });
    }

    //QQ登录流程
    public void startQqLogin() {

        loginType = 2;
        ToastUtil.getInstance().showResourceText(R.string.toast_login_ing);
        QqLoginHelper.getInstance().login(activity, new QqLoginCallback() {
            @Override
            public void onLoginSuccess(String opendid, String openid, String unionid) {
                QqLoginRequest qqLoginRequest = new QqLoginRequest();
                // The first callback value is sent as the token, and the other two as the open id
                // and union id.
                qqLoginRequest.setToken(opendid);
                qqLoginRequest.setOpenid(openid);
                qqLoginRequest.setUnionId(unionid);
                addPendingTask(qqLoginRequest, loginCallback);
            }

            @Override
            public void onLoginCancel() {

                // Cancelling QQ login reports through onLoginFailed, and a QQ error reports
                // through onLoginCancelled, each with its own string.
                onLoginFailed(activity.getResources().getString(R.string.toast_qq_login_cancel));
            }

            @Override
            public void onLoginError() {

                onLoginCancelled(activity.getResources().getString(R.string.toast_qq_login_fail));
            }
        });
    }

    //微信登录流程
    public void startWeChatLogin() {
        loginType = 1;
        ToastUtil.getInstance().showResourceText(R.string.toast_login_ing);

        WechatManager.getInstance().loginWechat(new QqLoginCallback() {
            @Override
            public void onLoginSuccess(String opendid, String openid, String unionid) {
                WechatLoginRequest wxLoginRequest = new WechatLoginRequest();
                // Only the first callback value is sent, as the authorization code; the other two
                // are not used.
                wxLoginRequest.setCode(opendid);
                addPendingTask(wxLoginRequest, loginCallback);
            }

            @Override
            public void onLoginCancel() {

                onLoginFailed(activity.getResources().getString(R.string.toast_wx_login_cancel));
            }

            @Override
            public void onLoginError() {
                onLoginCancelled(activity.getResources().getString(R.string.toast_wx_login_fail));
            }
        });
    }


}
