/*
 * Logs in with a token at doLoginByToken, optionally passing an invite code, and returns a
 * UserLoginBean.
 */
package app.user.login;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.user.UserLoginBean;

public class TokenLoginRequest extends BeanRequest<UserLoginBean> {

    @Override
    public String getPath() {
        return "doLoginByToken";
    }

    public void setToken(String token) {
        params.token = token;
    }

    public void setInviteCode(String inviteCode) {
        params.inviteCode = inviteCode;
    }
}
