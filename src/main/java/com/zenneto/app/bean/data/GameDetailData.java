/*
 * Bundles four responses: the game's detail bean, a list container of games with tags, a plain
 * list of games with tags, and a Boolean collect result, each wrapped in the shared response type.
 */
package com.zenneto.app.bean.data;

import com.zenneto.app.bean.game.GameDetailBean;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

/**
 * Description: 游戏详情 数据持有者
 */
public class GameDetailData extends BaseDataBean {

    public EntityResponseBean<GameDetailBean> mGameDetailResponseBean;
    public EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> mPublisherResponseBean;
    public EntityResponseBean<List<GameInfoAndTagBean>> mSmallTypeResponseBean;
    public EntityResponseBean<Boolean> mCollectResponseBean;

}
