package app.user;

import app.common.service.net.response.BeanRequest;

// 申请注销后登录请求 / Log in after applying for account cancellation

public class LoginAfterApplyDestroyRequest extends BeanRequest<String> {

    @Override
    public String getPath() {// 获取路径
        // Sends no parameters of its own; the reply is a plain string.
        return "user/loginAfterApplyDestroy";
    }
}
