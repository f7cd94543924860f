/*
 * Carries unionId, token and openid as parameters to user/bindQq; each setter writes one field, so
 * any setter not called leaves that field untouched.
 */
package app.user;

import app.common.service.net.response.BeanRequest;

// 绑定qq请求 / Bind qq request

public class BindQqRequest extends BeanRequest<String> {

    public void setUnionId(String unionId) { // 设置unionId
        params.unionId = unionId;
    }

    public void setToken(String token) {// 设置token
        params.token = token;
    }

    public void setOpenid(String openid) { // 设置openId
        params.openid = openid;
    }

    @Override
    public String getPath() { // 获取路径
        return "user/bindQq";
    }
}
