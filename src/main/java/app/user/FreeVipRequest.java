/*
 * Static create builds and runs this request in one call.
 */
package app.user;

import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.BeanRequest;
import app.common.service.net.response.callback.RequestCallback;

// 免费获取一次会员 / Free member access once

public class FreeVipRequest extends BeanRequest<String> {

    /**
     * Sets the callback before execute so the reply can reach it; the created request is not
     * returned.
     */
    public static void create(RequestCallback<String> callback) { // 创建
        BaseRequest<String> request = new FreeVipRequest();
        request.setCallback(callback);
        request.execute();
    }


    @Override
    public String getPath() { // 获取路径
        return "user/center/getFreeVip";
    }
}
