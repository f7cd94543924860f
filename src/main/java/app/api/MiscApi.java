/*
 * Holds miscellaneous paths: notice popup, gpm lists and categories, activity icon and popup, and
 * index game recommendation.
 */
package app.api;

public class MiscApi {
    /**
     * 获取弹窗公告
     */
    public static final String NOTICE_POPUP = "notice/popup/getNotice";

    /**
     * The three auxiliaryTool/gpm paths here share their prefix with GameApi's GPM_DETAIL.
     */
    public static final String GPM_RECOMMEND_LIST = "auxiliaryTool/gpm/recommendList";

    public static final String GPM_LIST = "auxiliaryTool/gpm/list";

    public static final String LAST_ACTIVITY_ICON = "activity/appIcon/getLastActivityIcon";

    public static final String INDEX_GAME_RECOMMEND = "index/game/recommend";

    public static final String LAST_POPUP_WINDOW = "activity/appPopupWindow/getLast";

    public static final String GPM_CATEGORY_LIST = "auxiliaryTool/gpm/categoryList";

}
