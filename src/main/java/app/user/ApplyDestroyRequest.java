package app.user;

import app.common.service.net.response.BeanRequest;

//  申请注销请求 / Apply for account cancellation

public class ApplyDestroyRequest extends BeanRequest<String> {

    @Override
    public String getPath() {// 获取路径
        // Sends no parameters of its own; the server reply is a plain string.
        return "user/applyDestroy";
    }
}
