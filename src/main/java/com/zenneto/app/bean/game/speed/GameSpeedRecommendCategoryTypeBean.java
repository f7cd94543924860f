/*
 * Header entry built from a resource id, carrying a type string that defaults to "type_newest".
 */
package com.zenneto.app.bean.game.speed;

import com.zenneto.app.bean.BaseBean;

public class GameSpeedRecommendCategoryTypeBean extends BaseBean {
    public GameSpeedRecommendCategoryTypeBean(int headerResId) {
        super(headerResId);
    }

    public String type = "type_newest";
}
