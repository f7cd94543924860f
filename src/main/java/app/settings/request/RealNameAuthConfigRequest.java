/*
 * Fetches real-name authentication config from realNameAuth/config/getConfig; InitDataRequest
 * hands it to RealNameAuthUtils.
 */
package app.settings.request;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.settings.RealNameAuthConfigBean;

/**
 *获取实名认证配置
 */
public class RealNameAuthConfigRequest extends BeanRequest<RealNameAuthConfigBean> {

    @Override
    public String getPath() {
        return "realNameAuth/config/getConfig";
    }
}
