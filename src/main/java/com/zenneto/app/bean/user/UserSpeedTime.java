/*
 * Carries two integers read from JSON; clear() zeroes them and update() copies another instance's
 * values in place, so existing references see the change.
 */
package com.zenneto.app.bean.user;

import com.zenneto.app.bean.BaseBean;

import org.json.JSONObject;

public class UserSpeedTime extends BaseBean {
    public int remainSpeedTime; //剩余加速时间
    public int dayTaskAllFinish;//是否完成所有任务

    public UserSpeedTime() {}

    public void clear() {
        remainSpeedTime = 0;
        dayTaskAllFinish = 0;
    }

    public void update(UserSpeedTime temp) {
        remainSpeedTime = temp.remainSpeedTime;
        dayTaskAllFinish = temp.dayTaskAllFinish;
    }

    public UserSpeedTime(JSONObject json) {
        // optInt gives 0 for a missing or non-numeric key.
        remainSpeedTime = json.optInt("remainSpeedTime");
        dayTaskAllFinish = json.optInt("dayTaskAllFinish");
    }
}
