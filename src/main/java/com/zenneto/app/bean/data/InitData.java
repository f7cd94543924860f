/*
 * Holds a single response that wraps the base configuration bean.
 */
package com.zenneto.app.bean.data;

import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.BaseConfigBean;

public class InitData extends BaseDataBean {

    public EntityResponseBean<BaseConfigBean> mConfigResponseBean;

}
