package com.zenneto.app.bean.home;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

/**
 * 推荐游戏: one game of the paged game lists (recommend, area, publisher, version type, follows);
 * the rows bind it as a GameInfoAndTagBean.
 */
public class HomeRecommendBean extends GameInfoAndTagBean {
}
