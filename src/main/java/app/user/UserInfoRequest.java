/*
 * Fetches a UserInfoBean from user/getUserInfo with needsToken overridden to return true; it sets
 * no other parameters.
 */
package app.user;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.user.UserInfoBean;

// 获取会员信息请求 / Obtain membership information request

public class UserInfoRequest extends BeanRequest<UserInfoBean> {
    @Override
    public boolean needsToken() {// 是否需要携带Token参数
        return true;
    }

    @Override
    public String getPath() {// 获取路径
        return "user/getUserInfo";
    }
}
