package app.user;

import app.common.service.net.response.BeanRequest;

// 绑定微信请求 / Bind the WeChat request

public class BindWechatRequest extends BeanRequest<String> {

    /**
     * Stores the WeChat code unchanged under params.code.
     */
    public void setCode(String code) { // 设置微信code参数
        params.code = code;
    }

    @Override
    public String getPath() {// 获取路径
        return "user/bindWechat";
    }
}
