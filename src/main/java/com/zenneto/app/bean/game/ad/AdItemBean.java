/*
 * Describes one ad slot and sends a tap on it to the screen it points at. checkAdItemAction maps
 * the objectType string to an internal route code, then turns that code into a SchemeRouter call
 * built from objectId, id or objectValue. getBanner picks which image to show.
 * getGameAndTagInfoBean lazily wraps gameInfo and versionInfo into a cached GameInfoAndTagBean.
 * The Drawable fields are display caches that fastjson leaves out when serializing.
 */
package com.zenneto.app.bean.game.ad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.format.SchemeRouter;
import app.json.JsonHelper;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.VersionInfo;
import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;

/**
 * 描述：广告详情类
 *
 */
public class AdItemBean extends BaseBean {
    public static final String OBJECT_TYPE_INNER_LINK = "inner_link";//内部链接
    public static final String OBJECT_TYPE_OUTER_LINK = "outer_link";//外部链接
    public static final String OBJECT_TYPE_GAME = "app";//游戏
    public static final String OBJECT_TYPE_PUBLISHER = "publisher";//游戏发行商
    public static final String OBJECT_TYPE_CATEGORY = "category";//游戏分类
    public static final String OBJECT_TYPE_CHOICE = "selected_topic";//游戏编辑精选
    public static final String OBJECT_TYPE_VIDEO_CATEGORY = "video_category";//游戏视频


    public int adId = 0;
    public long createTime = 0;
    public long endTime = 0;

    public int id = 0;//广告id
    public int objectId = 0;//广告对应的跳转对象id
    /**
     * Compared against the OBJECT_TYPE_* constants in checkAdItemAction; a value matching none of
     * them makes a tap do nothing.
     */
    public String objectType = "";//值为'app',app应用 值为'category',应用分类 值为'publisher',开发者 链接为outer_link
    public String title = "";//广告标题
    public String desc = "";//广告描述
    public String objectValue = "";//广告跳转对象值
    public String banner = "";//广告banner图
    public String picUrl = "";//广告缩略图
    public GameInfo gameInfo = null;
    public VersionInfo versionInfo = null;
    public int count = 0;
    public int hasValue = 1;//检测是否有效
    public GameInfoAndTagBean mGameInfoAndTagBean = null;

    /**
     * 根据广告对象类型打开对应的跳转内容
     */
    public static void checkAdItemAction(Context context, AdItemBean bean) {
        // A value of -1 means no route. The first switch turns the type string into a code from 0
        // to 5, and the second acts on that code. A switch on a String throws NullPointerException
        // when objectType is null, so objectType must be non-null here.
        int adId = -1;
        switch (bean.objectType) {
            case OBJECT_TYPE_GAME:
                adId = 0;
                break;
            case OBJECT_TYPE_CATEGORY:
                adId = 1;
                break;
            case OBJECT_TYPE_CHOICE:
                adId = 5;
                break;
            case OBJECT_TYPE_PUBLISHER:
                adId = 2;

                break;
            case OBJECT_TYPE_INNER_LINK:
                adId = 3;

                break;
            case OBJECT_TYPE_OUTER_LINK:
                adId = 4;
                break;
            default:
                break;
        }
        switch (adId) {
            case 0:
                // Game and publisher ads open their target through objectId.
                SchemeRouter.openScheme(context, "game_detail", String.valueOf(bean.objectId), bean.title, "");
                break;
            case 1:
                // The category route passes the ad's own id, not objectId as the game and
                // publisher routes do.
                SchemeRouter.openScheme(context, "game_ad_category", String.valueOf(bean.id), bean.title, "");
                break;
            case 5:
                // For selected topics, objectValue holds JSON that is parsed into a
                // GameEditorRecommendBean. When the parse returns null, nothing is opened.
                GameEditorRecommendBean gameEditorRecommendBean = JsonHelper.getInstance().parseObjectNullable(bean.objectValue, GameEditorRecommendBean.class);
                if (gameEditorRecommendBean != null) {
                    SchemeRouter.openScheme(context, "editor_detail", String.valueOf(gameEditorRecommendBean.id), bean.title, "");
                }
                break;
            case 2:
                SchemeRouter.openScheme(context, "game_publisher", String.valueOf(bean.objectId), bean.title, "");
                break;
            case 3:
                // Both link types go through handleScheme instead of openScheme, and objectValue
                // is passed twice: once as the id argument and once as the last argument.
                SchemeRouter.handleScheme(context, "inner_link", String.valueOf(bean.objectValue), bean.title, "", bean.objectValue);
                break;
            case 4:
                SchemeRouter.handleScheme(context, "outer_link", String.valueOf(bean.objectValue), bean.title, "", bean.objectValue);
                break;
            default:
                break;
        }
    }

    /**
     * 获取广告图片
     * 如果有大图片，优先取大的
     */
    public String getBanner() {
        // TextUtils.isEmpty treats null and "" the same, so either falls back to picUrl, which may
        // itself be empty.
        if (TextUtils.isEmpty(banner)) {
            return picUrl;
        }
        return banner;
    }

    /**
     * serialize = false keeps these Drawables out of fastjson output.
     */
    @JSONField(serialize = false)
    public Drawable bannerDrawable = null;
    @JSONField(serialize = false)
    public Drawable mCategoryDrawable;

    /**
     * The wrapper is built on the first call and cached, so later changes to gameInfo or
     * versionInfo are not reflected. When the cache is empty, gameInfo must be non-null, because
     * its versionInfo is assigned directly; that assignment also changes the shared gameInfo
     * object itself.
     */
    public GameInfoAndTagBean getGameAndTagInfoBean() {
        if (null == mGameInfoAndTagBean) {
            GameInfoAndTagBean gameInfoAndTagBean = new GameInfoAndTagBean();
            gameInfoAndTagBean.game = gameInfo;
            gameInfoAndTagBean.game.versionInfo = versionInfo;
            mGameInfoAndTagBean = gameInfoAndTagBean;
        }
        return mGameInfoAndTagBean;
    }
}
