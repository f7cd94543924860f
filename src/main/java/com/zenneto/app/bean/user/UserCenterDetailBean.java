/*
 * Maps the weekly invited-user count from JSON using the key named in @JSONField.
 */
package com.zenneto.app.bean.user;

import com.alibaba.fastjson.annotation.JSONField;

public class UserCenterDetailBean {
    @JSONField(name = "inviteUserCountByWeek")
    public int inviteUserCountByWeek;

}
