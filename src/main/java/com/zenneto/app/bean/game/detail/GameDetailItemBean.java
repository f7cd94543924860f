/*
 * Describes one row of a sectioned game detail list: the constructor hands its integer to the
 * BaseBean parent as the row type, and the public fields carry whatever payload that row needs,
 * from game lists to a top article or a notice.
 */
package com.zenneto.app.bean.game.detail;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.GameDetailBean;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;

import java.util.ArrayList;
import java.util.List;

public class GameDetailItemBean extends BaseBean {
    /**
     * Type codes do not form a continuous range: none takes 2, and two sit apart at 55 and 1000.
     */
    public static final int TYPE_TOPIC = 0;
    public static final int TYPE_TOPIC_LIST = 1000;
    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_PICTURE = 3;
    public static final int TYPE_UPDATE = 4;
    public static final int TYPE_INFO = 5;
    public static final int TYPE_DETAIL = 6;
    public static final int TYPE_COMMENT = 7;
    public static final int TYPE_INTERRELATED = 8;
    public static final int TYPE_PUBLISHER = 9;
    public static final int TYPE_BOTTOM = 10;
    public static final int TYPE_TOP = 11;
    public static final int TYPE_HELPER = 12;
    public static final int TYPE_CONTACT = 55;
    /**
     * 相关游戏 和 同类游戏
     */
    public List<GameInfoAndTagBean> mSmallTypeList;

    /**
     * 开发商游戏
     */
    public List<GameInfoAndTagBean> mPublisherList;
    /**
     * Unlike the other lists, the helper list starts empty rather than null, and its position
     * starts at -1, outside any valid index.
     */
    public List<GameHelperTypeItemBean> mGameHelperList = new ArrayList<>();
    public int mGameHelperPosition = -1;
    public GameDetailBean gameDetailBean;
    public GameDetailTopic topArticle;
    public List<GameDetailTopic> topArticleList;
    public GameDetailNoticeBean noticeBean;

    public GameDetailItemBean(int type) {
        super(type);
    }
}
