package app.user;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.user.UserSpeedTime;

// 获取用户剩余的加速时长 / Obtain the user's remaining speed duration

public class RemainSpeedTimeRequest extends BeanRequest<UserSpeedTime> {

    /**
     * Returns true so the token is always attached, since remaining time is per user.
     */
    @Override
    public boolean needsToken() {// 是否需要携带Token参数
        return true;
    }

    @Override
    public String getPath() {// 获取路径
        return "user/center/getRemainSpeedTimeNew";
    }
}
