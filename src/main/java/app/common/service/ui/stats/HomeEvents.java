/*
 * Sends one fixed label per call to AnalyticsReporter.trackEvent, always under homeKey. No method
 * takes an argument, and the class keeps no state.
 */
package app.common.service.ui.stats;

public class HomeEvents {

    /**
     * All five labels share this key, so events on the home screen can be told apart only by their
     * label text.
     */
    public static final String homeKey = "home";
    public static final String homeActivityIconLabel = "首页_活动图标";
    public static final String homeActivityIconCloseLabel = "首页_活动图标_关闭";
    public static final String homeManageLabel = "首页_管理";
    public static final String homeSpeedLabel = "首页_加速";
    public static final String homeRecommendLabel = "首页_推荐";

    public static void reportHomeManage() {
        AnalyticsReporter.trackEvent(homeKey, homeManageLabel);
    }

    public static void reportHomeRecommend() {
        AnalyticsReporter.trackEvent(homeKey, homeRecommendLabel);
    }

    public static void reportHomeSpeed() {
        AnalyticsReporter.trackEvent(homeKey, homeSpeedLabel);
    }

    public static void reportHomeActivityIcon() {
        AnalyticsReporter.trackEvent(homeKey, homeActivityIconLabel);
    }

    /**
     * Uses a label separate from reportHomeActivityIcon, so showing or tapping the icon and
     * closing it are counted apart.
     */
    public static void reportHomeActivityIconClose() {
        AnalyticsReporter.trackEvent(homeKey, homeActivityIconCloseLabel);
    }
}
