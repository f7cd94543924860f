/*
 * Holds two ordered id-to-text maps read from JSON under keySpeedUp and googleRoom, and can fill
 * the first from switch rules or supply a built-in default.
 */
package com.zenneto.app.bean.game.feedback;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.switchs.SwitchFeedbackRule;

import java.util.LinkedHashMap;
import java.util.List;

public class FeedbackRule extends BaseBean {

    @JSONField(name = "keySpeedUp")
    public LinkedHashMap<String, String> speedRules;

    @JSONField(name = "googleRoom")
    public LinkedHashMap<String, String> virtualRules;

    /**
     * Keys are rule ids as strings and keep list order; a repeated id overwrites the text but
     * keeps its first position, and a null list throws.
     */
    public void setSpeedRules(List<SwitchFeedbackRule> rules) {
        LinkedHashMap<String, String> map = new LinkedHashMap();
        for (SwitchFeedbackRule rule : rules) {
            map.put(String.valueOf(rule.getId()), rule.getQuestionContent());
        }
        this.speedRules = map;
    }

    /**
     * Builds a fresh map on each call, so callers may change it freely.
     */
    public static LinkedHashMap<String, String> getDefaultData() {
        LinkedHashMap<String, String> map = new LinkedHashMap();
        map.put("speed_fail", "游戏加速失败1");
        map.put("succ_but_cant_run", "提示加速成功，但游戏无法正常运行");
        map.put("run_black", "游戏运行过程中，出现黑屏/闪退");
        map.put("cant_buy", "游戏可以正常运行，但无法在游戏中充值/购买道具");
        map.put("other", "其他（若选择其他，必须填写问题描述）");

        return map;
    }
}
