/*
 * Collects path strings for game info, topics, comments, search, tags, areas, activities and
 * recommendations as static final constants, grouped into static nested classes by area. Each
 * nested class is static and holds only constants, so callers reach its paths through the
 * qualified name, e.g. GameApi.CommentApi.PRAISE, without any instance. All paths are
 * slash-separated with no leading slash, and the file declares no methods.
 */
package app.api;

public class GameApi {

    /** 获取区域游戏ID */
    public static final String AREA_GAME_ID = "game/info/getAreaGameId";

    /**
     * Sits under download/ rather than game/, unlike the neighbouring game/info paths.
     */
    public static final String DOWNLOAD_COMPLETE = "download/complete";

    public static final String LASTEST_VERSION_BY_PACKAGE = "game/info/getLastestVersionInfoByPackageName";

    public static final String GAME_BY_VERSION_TYPE = "game/info/getGameByVersionType";

    public static final String AREA_GAME = "game/info/getAreaGame";

    /**
     *  专题点赞
     */
    public static final String APP_TOPIC_PRAISE = "content/appTopic/praise";

    /**
     * GAME_BY_CATEGORY and GAME_BY_PUBLISHER differ only in the last path segment.
     */
    public static final String GAME_BY_CATEGORY = "game/info/getGameByCategory";

    public static final String GAME_BY_PUBLISHER = "game/info/getGameByPublisher";

    /**
     * Lives under content/indexPage, the same prefix as SpeedRecommendApi's two paths below.
     */
    public static final String UPDATE_APP_TOPIC_VIEW_COUNT = "content/indexPage/updateAppTopicViewCount";

    /**
     * A pair under booster/pageData: this one keyed by gpm id, the next by tool id.
     */
    public static final String PAGE_DATA_BY_GPM_ID = "booster/pageData/getByGpmId";

    public static final String PAGE_DATA_BY_TOOL_ID = "booster/pageData/getByToolId";

    public static final String GPM_RUNTIME_SATISFY_SAVE = "feedback/gpmRuntimeSatisfy/save";

    /**
     * Holds the same string as UserApi.PREVENT_OFFLINE_TUTORIAL; changing one constant does not
     * change the other.
     */
    public static final String PREVENT_OFFLINE_TUTORIAL  = "booster/preventOfflineTutorial/getByBrand";

    /**
     * These content/appTopic paths are separate from CommentApi's appTopic/comment paths, which
     * lack the content/ prefix.
     */
    public static final String APP_TOPIC_BY_ID_NEW = "content/appTopic/getByIdNew";

    public static final String APP_TOPIC_PAGE_NEW = "content/appTopic/getPageNew";

    /**
     * APP_TOPIC_COMPLAINT_TYPES and APP_TOPIC_COMPLAINT mirror GameInfoApi's COMPLAINT_TYPES and
     * COMPLAINT, but for topics.
     */
    public static final String APP_TOPIC_COMPLAINT_TYPES = "content/appTopic/getComplaintTypes";

    public static final String APP_TOPIC_COMPLAINT = "content/appTopic/complaint";

    /**
     * Static nested holder for game/info and related detail-page paths, reached as
     * GameApi.GameInfoApi.NAME without an outer instance.
     */
    public static class GameInfoApi {

        //根据游戏发布者与游戏ID获取游戏

        public static final String GAME_BY_PUBLISHER_AND_GAME_ID = "game/info/getGameByPublisherAndGameId";

        /**
         * 获取游戏信息
         */
        public static final String GAME_INFO = "game/info/getGameInfo";
        public static final String UPDATE_LOGS = "game/info/getUpdateLogs";


        public static final String COMPLAINT_TYPES = "game/info/getComplaintTypes";
        public static final String COMPLAINT = "game/info/complaint";


        /**
         * 获取同类游戏
         */
        public static final String SMALL_TYPE_GAMES = "game/info/getSamllTypeGames";
        /**
         * 获取相关游戏
         */
        public static final String RELATED_GAMES = "game/info/getRelatedGames";

        /**
         * FOLLOW, FOLLOW_STATUS and CANCEL_FOLLOW share the game/info prefix.
         */
        public static final String FOLLOW = "game/info/follow";
        public static final String FOLLOW_STATUS = "game/info/getGameFollowStatus";

        public static final String CANCEL_FOLLOW = "game/info/cancelFollow";

        /**
         * GPM_DETAIL uses the auxiliaryTool/gpm prefix, shared with SearchApi.GPM_SEARCH and the
         * gpm paths in MiscApi.
         */
        public static final String GPM_DETAIL = "auxiliaryTool/gpm/detail";
        /**
         * THIRD_DOWNLOAD_BTN and its counter path sit under ad/thirdDownloadBtn, outside
         * game/info.
         */
        public static final String THIRD_DOWNLOAD_BTN = "ad/thirdDownloadBtn/get";

        public static final String THIRD_DOWNLOAD_BTN_COUNT_INC = "ad/thirdDownloadBtn/countInc";

    }


    /**
     * Holds a single path, LIST, under index/area.
     */
    public static class AreaApi {


        /**
         * 获取区域列表
         */
        public static final String LIST = "index/area/list";
    }

    /**
     * The category lookup is under game/tagCatagory, while both tag game lists are game/info
     * paths.
     */
    public static class GameTagApi {

        public static final String TAG_CATEGORY_ALL = "game/tagCatagory/getAll";

        public static final String GAMES_BY_TAG = "game/info/getGamesByTag";
        /**
         * Kept beside GAMES_BY_TAG; the two differ only by the V2 suffix, so each caller picks one
         * explicitly.
         */
        public static final String GAMES_BY_TAG_V2 = "game/info/getGamesByTagV2";
    }

    /**
     *  评论
     */
    public static class CommentApi {

        //获取星级区间
        public static final String STAR_RANGE = "game/comment/getStarRange";

        /**
         * 评论点赞
         */
        public static final String PRAISE = "game/comment/praise";

        /**
         *  评论取消点赞
         */
        public static final String CANCEL_PRAISE = "game/comment/cancelPraise";

        /**
         *  评论
         */
        public static final String COMMENT = "game/comment/comment";

        /**
         * 评论列表
         */
        public static final String COMMENT_LIST = "game/comment/commentList";

        /**
         *  评论回复
         */
        public static final String REPLY = "game/comment/reply";

        /**
         * 获取评论
         */
        public static final String GET_COMMENT = "game/comment/getComment";

        /**
         * 评论回复列表
         */
        public static final String REPLY_LIST = "game/comment/replyList";

        /**
         * 提交举报信息
         */
        public static final String REPORT_SUBMIT = "comment/report/submit";

        /**
         * 获取好评弹窗配置
         */
        public static final String PRAISE_POPUP_CONFIG = "praisePopup/config/getConfig";


        //专题-评论列表
        public static final String APP_TOPIC_COMMENT_LIST = "appTopic/comment/commentList";

        //专题-评论
        public static final String APP_TOPIC_COMMENT  = "appTopic/comment/comment";

        //专题-评论点赞
        public static final String APP_TOPIC_COMMENT_PRAISE = "appTopic/comment/praise";

        //专题-评论回复
        public static final String APP_TOPIC_REPLY = "appTopic/comment/reply";

        //专题-评论回复列表
        public static final String APP_TOPIC_REPLY_LIST = "appTopic/comment/replyList";

        //专题-删除评论
        public static final String APP_TOPIC_COMMENT_DELETE = "appTopic/comment/delete";
    }

    /**
     *  游戏搜索
     */
    public static class SearchApi {

        // 游戏搜索
        public static final String INFO_SEARCH = "game/info/search";

        //未收录游戏反馈
        public static final String NO_COLLECT = "game/feedback/noCollect";

        // 热词列表
        public static final String HOTWORD_LIST = "game/hotword/getList";

        //  热词游戏搜索
        public static final String HOTWORD_ITEM_SEARCH = "game/hotword/item/search";

        //  gpm搜索
        public static final String GPM_SEARCH = "auxiliaryTool/gpm/search";
    }

    /**
     * Activity tag and activity lookup paths, all under activity/.
     */
    public static class ActivityTagApi {

        /**
         * 获取活动标签列表
         */
        public static final String TAG_LIST = "activity/tag/list";

        /**
         * 根据游戏ID查询活动
         */
        public static final String SELECT_BY_GAME_ID = "activity/common/selectByGameId";

        /**
         * 根据标签ID查询活动
         */
        public static final String SELECT_BY_TAG_ID = "activity/common/selectByTagId";

    }

    //加速推荐
    public static class SpeedRecommendApi {

        /**
         * 加速推荐热搜列表
         */
        public static final String HOT_LIST = "content/indexPage/getSpeedRecommendHotList";

        /*
         * 加速推荐列表
         */
        public static final String RECOMMEND_LIST = "content/indexPage/getSpeedRecommendList";
    }



    /**
     * 限时活动分享接口
     */
    public static class LimitTimeActivityApi{
        /**
         * 限时活动-用户完成分享
         */
        public static final String USER_COMPLETE_HIT = "activity/LimitTimeSharingActivityHit/userCompleteHit";

        /**
         * 限时活动-获取用户首个展示的活动
         */
        public static final String FIRST_DISPLAY_HIT = "activity/LimitTimeSharingActivityHit/getUserFirstDisplayHit";

    }
}
