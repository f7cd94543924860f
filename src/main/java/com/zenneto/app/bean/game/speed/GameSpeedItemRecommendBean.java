/*
 * Pairs one carousel recommendation item with its game info.
 */
package com.zenneto.app.bean.game.speed;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.GameInfo;

public class GameSpeedItemRecommendBean extends BaseBean {
    public GameSpeedRecommendCarouselItemBean item;
    public GameInfo gameInfo;
}
