/*
 * Keeps three responses together, each wrapping a list container: hot keywords, hot tags delivered
 * as ad items, and recommended games with tags. Each field stays null until it is assigned.
 */
package com.zenneto.app.bean.data;

import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

/**
 * Description: 搜索推荐 持有者 包括 热门搜索 热门标签 为您推荐
 */
public class GameSearchRecommendData extends BaseDataBean {

    public EntityResponseBean<ArrayDataBean<GameSearchHotKeywordBean>> mHotKeyResponseBean;
    public EntityResponseBean<ArrayDataBean<AdItemBean>> mHotTagResponseBean;
    public EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> mSearchRecommendResponseBean;
}
