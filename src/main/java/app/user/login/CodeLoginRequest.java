/*
 * Logs in with a phone number and SMS verification code at doLoginByCode, optionally with an
 * invite code, and returns a UserLoginBean.
 */
package app.user.login;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.user.UserLoginBean;

/**
 * 验证码登录 Request
 */
public class CodeLoginRequest extends BeanRequest<UserLoginBean> {

    /**
     * The constructor only calls super() and adds no setup of its own.
     */
    public CodeLoginRequest() {
        super();
    }

    @Override
    public String getPath() {
        return "doLoginByCode";
    }

    public void setValidateCode(String validateCode) {
        params.validateCode = validateCode;
    }

    public void setInviteCode(String inviteCode) {
        params.inviteCode = inviteCode;
    }

    public void setPhone(String phone) {
        params.phone = phone;
    }
}
