package app.ad;

import app.ads.AppAdConfigHolder;
import app.common.service.net.response.BaseRequest;

// 获取插屏广告配置请求 / Insert screen advertising configuration request

public class InsertScreenAdvertConfigRequest extends BaseRequest<AppAdConfigHolder> {

    @Override
    public String getPath() { // 获取路径
        // Endpoint path for this request; the reply is typed as AppAdConfigHolder.
        return "config/getInsertScreenAdvertConfig";
    }
}
