/*
 * Extends the game-and-tag info with detail page data: tab flags, top and evaluation articles,
 * comments, pictures, contact entries, policy links and an optional speed item. It can also be
 * assembled locally from a speed item. Its nested DetailBean keeps pictures and tags as raw
 * strings, and its getters parse them on each call.
 */
package com.zenneto.app.bean.game;

import android.text.TextUtils;

import app.json.JsonHelper;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.detail.GameDetailTopic;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;
import com.zenneto.app.bean.game.tag.GameTagInfo;

import java.util.ArrayList;
import java.util.List;

public class GameDetailBean extends GameInfoAndTagBean{

    public int hasSave = 0;
    public int hopingCount = 0;
    public int videoCategoryId = 0;
    public boolean mUserCommentRequest;
    public DetailBean detail;//游戏详情底部H5介绍
    public GameDetailTabBean tabs;
    public GameDetailTopic topArticle;//详情置顶文章
    public List<CommentItemBean> commentDtos;//评论
    public AssistPlugItemBean baseInfo;//特有字段
    public List<GamePictureBean> pictures;//游戏详情顶部图片
    public List<GameDetailTopic> topArticleList;//速度速度信息item详情
    public List<GameContactBean> contactInfoList;
    public String defaultPrivacyPolicyUrl;
    public String defaultPermissionDescUrl;
    public GameDetailTopic evaluationArticle;
    public SwitchSpeedItemBean mSwitchSpeedItemBean;
    /**
     * fastjson skips this field when the bean is serialized, so the comment bean is never written
     * to the JSON output.
     */
    @JSONField(serialize=false)
    public CommentItemBean mUserCommentBean;

    /**
     * Only the value 1 counts as saved. The default 0 and any other number return false.
     */
    public boolean isHasSave() {
        return hasSave == 1;
    }

    /**
     * A null input returns an empty bean with default values. Otherwise it sets mGameType to 1 and
     * the details and comment tabs to 0, while save, gift and video keep -1. It then copies
     * topics, regions and pictures, builds a GameInfo from the item, and keeps the item itself.
     */
    public static GameDetailBean buildGameDetailBean(SwitchSpeedItemBean swicthSpeedItemBean) {
        GameDetailBean gameDetailBean = new GameDetailBean();
        if (swicthSpeedItemBean == null) {
            return gameDetailBean;
        }
        gameDetailBean.mGameType = 1;
        GameDetailTabBean gameDetailTabBean = new GameDetailTabBean();
        gameDetailTabBean.details = 0;
        gameDetailTabBean.comment = 0;
        gameDetailBean.tabs = gameDetailTabBean;
        gameDetailBean.topArticleList = swicthSpeedItemBean.getAppTopicList();
        gameDetailBean.regions = swicthSpeedItemBean.getRegions();
        gameDetailBean.game = GameInfo.buildGameInfo(swicthSpeedItemBean);
        gameDetailBean.pictures = swicthSpeedItemBean.getPictureList();
        gameDetailBean.mSwitchSpeedItemBean = swicthSpeedItemBean;
        return gameDetailBean;
    }

    public static class DetailBean {
        public int id;
        public int auxiliaryToolId;
        public long createTime;
        public String description;
        public String pics;
        public String devRecommend;
        public String toolTags;
        public String coverImage;
        public int topArticleId;
        public String loginHelperTips;

        /**
         * Parses the JSON text on every call, so each call returns a new list. Null text gives an
         * empty list.
         */
        public List<GamePictureBean> getPics() {
            if (pics != null) {
                return JsonHelper.getInstance().parseList(pics, GamePictureBean.class);
            }
            return new ArrayList<>();
        }

        /**
         * Splits on commas without trimming, so "a, b" gives the names "a" and " b". Null or empty
         * text gives an empty list. String.split drops trailing empty pieces, so "a," gives only
         * "a", but ",a" gives an empty name first.
         */
        public List<GameTagInfo> getToolTags() {
            List<GameTagInfo> gameTagInfoList = new ArrayList<>();
            if (!TextUtils.isEmpty(toolTags)) {
                String[] tags = toolTags.split(",");
                for (String tag : tags) {
                    GameTagInfo gameTagInfo = new GameTagInfo();
                    gameTagInfo.name = tag;
                    gameTagInfoList.add(gameTagInfo);
                }
            }
            return gameTagInfoList;
        }
    }
}
