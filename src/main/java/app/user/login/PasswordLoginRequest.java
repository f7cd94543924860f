/*
 * Logs in with phone and password at doLoginByPwd; both setters write into params, and the reply
 * is a UserLoginBean.
 */
package app.user.login;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.user.UserLoginBean;

public class PasswordLoginRequest extends BeanRequest<UserLoginBean> {

    @Override
    public String getPath() {
        return "doLoginByPwd";
    }

    public void setPassword(String password) {
        params.password = password;
    }

    public void setPhone(String phone) {
        params.phone = phone;
    }
}
