/*
 * Sends one of three fixed labels to AnalyticsReporter.trackEvent under the shared key
 * homeNewsKey, one event per call, with no arguments and no stored state.
 */
package app.common.service.ui.stats;

public class HomeNewsEvents {

    /**
     * All three methods use this key, so only the label text shows which screen the message entry
     * was opened from.
     */
    public static final String homeNewsKey = "home_news";
    public static final String myMessageCenterLabel = "我的_消息中心";
    public static final String homeMessageLabel = "首页_消息";
    public static final String discoverMessageLabel = "发现_消息";

    public static void reportMyMessageCenter() {
        AnalyticsReporter.trackEvent(homeNewsKey, myMessageCenterLabel);
    }

    public static void reportHomeMessage() {
        AnalyticsReporter.trackEvent(homeNewsKey, homeMessageLabel);
    }

    public static void reportDiscoverMessage() {
        AnalyticsReporter.trackEvent(homeNewsKey, discoverMessageLabel);
    }
}
