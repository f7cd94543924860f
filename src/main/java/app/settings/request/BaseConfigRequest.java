/*
 * Fetches base settings from config/getBaseConfig as one BaseConfigBean, with no parameters.
 */
package app.settings.request;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.settings.BaseConfigBean;

/**
 * 基础设置
 */
public class BaseConfigRequest extends BeanRequest<BaseConfigBean> {

    @Override
    public String getPath() {
        return "config/getBaseConfig";
    }
}
