/*
 * Reports a home banner tap, sending the given url as the label under home_banner.
 */
package app.common.service.ui.stats;

/**
 * 首页banner
 * */

public class HomeBannerEvents {
    public static final String HOME_BANNER_KEY = "home_banner";

    public static void trackHomeBanner(String url) {
        AnalyticsReporter.trackEvent(HOME_BANNER_KEY, url);
    }
}
