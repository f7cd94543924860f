/*
 * Logs in at doLoginByHuaweiDirectly with a single code parameter and parses the reply as a
 * UserLoginBean.
 */
package app.user.login;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.user.UserLoginBean;

public class HuaweiLoginRequest extends BeanRequest<UserLoginBean> {

    @Override
    public String getPath() {
        return "doLoginByHuaweiDirectly";
    }

    public void setCode(String code) {
        params.code = code;
    }
}
