/*
 * Maps a token, openid and unionid from a JSON response onto fields by the keys named in each
 * @JSONField.
 */
package com.zenneto.app.bean.user;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;

public class QQLoginBean extends BaseBean {
    @JSONField(name = "access_token")
    public String access_token;

    @JSONField(name = "openid")
    public String openid;

    @JSONField(name = "unionid")
    public String unionid;
}
