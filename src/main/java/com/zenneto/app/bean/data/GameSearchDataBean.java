/*
 * Keeps two search outcomes side by side: a response wrapping a list container of matched games
 * with tags, and a response holding a plain list of assist-plugin results.
 */
package com.zenneto.app.bean.data;

import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.search.GameSearchAssistPlugBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

/**
 * Description: 游戏搜索 数据持有者
 */
public class GameSearchDataBean extends BaseDataBean {

    public EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> mGameSearchResultListBean;
    public EntityResponseBean<List<GameSearchAssistPlugBean>> mGameAssistPlugSearchResultListBean;

}
