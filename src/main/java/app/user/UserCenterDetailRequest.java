package app.user;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.user.UserCenterDetailBean;

// 用户个人中心详情请求 / User Personal Center Details Request

public class UserCenterDetailRequest extends BeanRequest<UserCenterDetailBean> {
    @Override
    public String getPath() { // 获取路径
        // No parameters or token override; relies on the base request defaults.
        return "user/center/detail";
    }
}
