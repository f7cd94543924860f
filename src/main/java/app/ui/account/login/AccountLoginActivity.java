/*
 * Sends a phone-binding login for a third-party account. The phone, verification code, open id,
 * platform type and any non-empty invite code go in one bind request, which the shared login
 * callback handles.
 */
package app.ui.account.login;

import android.text.TextUtils;

import app.user.BindPhoneRequest;

/**
 * 绑定手机号登录
 */
public class AccountLoginActivity extends PhoneLoginActivity {
    //登录
    public void loginWithCredentials(String account, String code, int accountType, String openId, String inviteCode) {
        BindPhoneRequest bindPhoneRequest = new BindPhoneRequest();
        bindPhoneRequest.setPhone(account);
        bindPhoneRequest.setValidateCode(code);
        bindPhoneRequest.setOpenId(openId);
        bindPhoneRequest.setPlatform(accountType);
        if (!TextUtils.isEmpty(inviteCode)) {
            bindPhoneRequest.setInviteCode(inviteCode);
        }
        addPendingTask(bindPhoneRequest, loginCallback);
    }
}
