/*
 * Reports home-page interactions under one key, composing each label from a fixed prefix and the
 * caller's action text.
 */
package app.common.service.ui.stats;

/**
 * 游戏首页数据统计事件
 * 用于统计用户在游戏首页的各种交互行为
 */
public class HomePageEvents {

    // ==================== 首页事件Key ====================
    public static final String homePageKey = "home_custom";

    // ==================== 首页标签 ====================
    private static final String HOME_PAGE_LABEL = "首页";

    /**
     * 首页事件上报
     * @param action 具体事件描述
     */
    public static void homePage(String action) {
        // The label is 首页, underscore, then action: action "banner" gives 首页_banner, and a null
        // action gives 首页_null.
        AnalyticsReporter.trackEvent(homePageKey, HOME_PAGE_LABEL + "_" + action);
    }
}
