/*
 * Runs phone-based login on a LoginSimpleView model. Password login and SMS-code login each send
 * one request through the shared login callback. Successful logins and login errors are forwarded
 * to the model, and both failure hooks also show their message as a toast. The login configuration
 * comes from the restore bundle under "data_config".
 */
package app.ui.account.login;

import android.os.Bundle;
import android.text.TextUtils;

import app.user.login.CodeLoginRequest;
import app.user.login.PasswordLoginRequest;
import app.ui.view.login.LoginSimpleView;
import app.util.ToastUtil;

import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.LoginConfigBean;
import com.zenneto.app.bean.user.UserLoginBean;

public class PhoneLoginActivity extends AbstractLoginActivity<LoginSimpleView> {

    public LoginConfigBean loginConfig;

    @Override
    public void restoreHolder(Bundle savedInstanceState) {
        super.restoreHolder(savedInstanceState);

        Bundle bundle = savedInstanceState;
        loginConfig = bundle.getParcelable("data_config");
    }

    @Override
    public void onLoginResponse(EntityResponseBean<UserLoginBean> bean) {
        super.onLoginResponse(bean);
        // Called both after a full login and when a phone binding is still required, so the model
        // receives the login data in both cases.
        model.onUserLogin(bean.data);

    }

    @Override
    public void onLoginFailed(String message) {
        super.onLoginFailed(message);

        // This hook hides the model's loading view, while onLoginCancelled dismisses its dialog
        // instead.
        model.hideLoading();
        ToastUtil.getInstance().showMessage(message);
    }

    @Override
    public void onLoginCancelled(String message) {
        super.onLoginCancelled(message);

        model.dismissDialog();
        ToastUtil.getInstance().showMessage(message);
    }

    //登录
    public void loginWithAccount(String account, String password) {
        PasswordLoginRequest postRequest = new PasswordLoginRequest();
        postRequest.setPhone(account);
        postRequest.setPassword(password);
        addPendingTask(postRequest, loginCallback);
    }

    //登录
    public void loginWithPhoneCode(String phone, String code, String inviteCode) {
        CodeLoginRequest registerRequest = new CodeLoginRequest();
        registerRequest.setPhone(phone);
        registerRequest.setValidateCode(code);
        // A null or empty invite code is left off the request rather than sent blank.
        if (!TextUtils.isEmpty(inviteCode)) {
            registerRequest.setInviteCode(inviteCode);
        }

        addPendingTask(registerRequest, loginCallback);
    }

    public boolean isPolicyAgreed() {

        // Reports false until a configuration has been restored, even if the user has agreed to
        // the policy.
        return loginConfig == null ? false : loginConfig.mIsAgreePolicy;
    }

    @Override
    public void showLoginError(EntityResponseBean<UserLoginBean> response) {
        super.showLoginError(response);

        model.onLoginResponse(response);
    }
}
