package app.user;

import app.common.service.net.response.BeanRequest;

// 设置邀请码请求 / Set the invitation code request

public class SetInviteCodeRequest extends BeanRequest<String> {

    public void setInviteCode(String inviteCode) { // 设置邀请码
        params.inviteCode = inviteCode;
    }

    /**
     * Overridden to true so this request always carries the login token.
     */
    @Override
    public boolean needsToken() {// 是否需要携带Token参数
        return true;
    }

    @Override
    public String getPath() {// 获取路径
        return "user/center/setInviteCode";
    }
}
