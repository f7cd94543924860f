/*
 * Models one notification message whose pushMsg JSON is parsed on demand into a PushBean. The date
 * strings and the parsed PushBean are computed on first access and cached in fields, and nothing
 * clears them when createTime or pushMsg later changes. The view type depends on the parsed title:
 * a message whose title builds to empty text gets VIEW_TYPE_CONTENT_MSG.
 */
package com.zenneto.app.bean.common;

import android.text.TextUtils;

import app.json.JsonHelper;
import app.time.TimeFormatter;

import com.zenneto.app.bean.BaseBean;

/**
 * 类描述：通知消息
 */

public class MsgBean extends BaseBean {

    //游戏更新通知
    public static final int TYPE_GAME_UPDATE = 2;

    //游戏评论通知的评论回复
    public static final int TYPE_MSG_GAME_REPLY = 1;

    //开服通知
    public static final int TYPE_GAME_RESERVE = 5;

    public static final int TYPE_MSG_ARCHIVE_REPLY = 3;

    public static final int TYPE_URL_INNER_LINK = 20;

    public static final int TYPE_URL_LINK = 21;

    public static final int TYPE_SYSTEM_MSG = 22;

    //新闻文章
    public static final int TYPE_ARTICLE_DETAIL = 23;

    //回复评论的评论
    public static final int TYPE_MSG_COMMENT = 100001;

    public static final int TYPE_MSG_PHOTO = 100000;

    public static final int TYPE_GAME_TIME_LOW = 24;
    public static final int TYPE_GAME_BT_REPORT = 8;


    public static final int VIEW_TYPE_TITLE = 0;
    public static final int VIEW_TYPE_CONTENT_REPLY = 1;
    public static final int VIEW_TYPE_CONTENT_MSG = 2;

    /**
     * getViewType passes this stored type through only when the push title is non-empty.
     */
    public MsgBean() {
        setViewType(VIEW_TYPE_TITLE);
    }

    public String dayOfWeek = "";

    /**
     * An empty result is recomputed on every call, since emptiness marks the cache as unset.
     */
    public String getDayOfWeek() {
        if (TextUtils.isEmpty(dayOfWeek)) {
            dayOfWeek = TimeFormatter.getInstance().getWeekDayName(createTime);
        }
        return dayOfWeek;
    }

    public String timeOfYear = "";

    public String getTimeOfYear() {
        if (TextUtils.isEmpty(timeOfYear)) {
            timeOfYear = TimeFormatter.getInstance().formatDate(createTime);
        }
        return timeOfYear;
    }

    public int contentType = 0;

    public long createTime = 0;

    public int id = 0;

    public String msgContent = "";

    public String msgTitle = "";

    public int objectId = 0;

    public String objectTitle = "";

    public String pushMsg = "";
    public int pushStatus = 0;
    public long pushTime = 0;
    public int userId = 0;


    public int gameType = 1;

    public PushBean mPushBean = null;

    /**
     * Returns the parsed PushBean, not the pushMsg string; when parsing yields null a blank
     * PushBean is used, so the result is never null.
     */
    public PushBean getPushMsg() {
        if (mPushBean == null) {
            mPushBean = JsonHelper.getInstance().parseObjectNullable(pushMsg, PushBean.class);
            if (mPushBean == null)
                mPushBean = new PushBean();
        }
        return mPushBean;
    }


    @Override
    public int getViewType() {
        // A blank PushBean has no title objects, so its title builds to empty text and the message
        // shows as VIEW_TYPE_CONTENT_MSG.
        return TextUtils.isEmpty(getPushMsg().getTitleSequence()) ? VIEW_TYPE_CONTENT_MSG : super.getViewType();
    }


}
