/*
 * Fetches the age group configuration from ageGroup/config/getConfig as a single
 * AgeGroupConfigResultBean, with no parameters set.
 */
package app.settings.request;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.settings.AgeGroupConfigResultBean;

/**
 * 年龄分组请求
 */
public class AgeGroupConfigRequest extends BeanRequest<AgeGroupConfigResultBean> {
    @Override
    public String getPath() {
        return "ageGroup/config/getConfig";
    }

}
