/*
 * Plain data holder for a single recommendation carousel entry, with no behaviour.
 */
package com.zenneto.app.bean.game.speed;

import com.zenneto.app.bean.BaseBean;

public class GameSpeedRecommendCarouselItemBean extends BaseBean {
    public int gameId;
    public String packageName;
    public String name;
    public String banner;
    public long createTime;
}
