/*
 * Sends the given value as the label of a home_huandengpian event to both SDKs.
 */
package app.common.service.ui.stats;

/**
 * 首页幻灯片
 * */

public class HuandengpianEvents {
    public static final String HUANDENGPIAN_KEY = "home_huandengpian";

    public static void trackHuandengpian(String huandengpian) {
        AnalyticsReporter.trackEvent(HUANDENGPIAN_KEY, huandengpian);
    }
}
