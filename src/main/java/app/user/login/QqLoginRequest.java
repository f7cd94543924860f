/*
 * Logs in at doLoginByQQDirectly with a QQ openid, union id and token, each set separately, and
 * returns a UserLoginBean.
 */
package app.user.login;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.user.UserLoginBean;

public class QqLoginRequest extends BeanRequest<UserLoginBean> {

    @Override
    public String getPath() {
        return "doLoginByQQDirectly";
    }

    public void setUnionId(String unionId) {
        params.unionId = unionId;
    }

    public void setToken(String token) {
        params.token = token;
    }

    public void setOpenid(String openid) {
        params.openid = openid;
    }
}
