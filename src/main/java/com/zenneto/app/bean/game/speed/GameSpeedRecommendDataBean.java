/*
 * Groups two server responses for speed recommendations: a list of games with their tags, and a
 * list of recommendation items.
 */
package com.zenneto.app.bean.game.speed;

import com.zenneto.app.bean.data.BaseDataBean;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public class GameSpeedRecommendDataBean extends BaseDataBean {

    public EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> mGameListResponse;
    public EntityResponseBean<ArrayDataBean<GameSpeedItemRecommendBean>> mAdResponse;
}
