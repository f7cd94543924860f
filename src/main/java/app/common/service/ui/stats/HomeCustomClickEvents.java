/*
 * Reports home custom clicks under home_custom_click. trackClick delegates to trackClickWithLabel,
 * which builds the label by using TRY_EMPTY as a format with the label as its argument.
 */
package app.common.service.ui.stats;

/**
 * 首页自定义点击
 * */

public class HomeCustomClickEvents {
    public static final String HOME_CUSTOM_CLICK_KEY = "home_custom_click";
    public static final String TRY_EMPTY = "";

    public static void trackClick() {
        trackClickWithLabel(TRY_EMPTY);
    }

    public static void trackClickWithLabel(final String label) {
        AnalyticsReporter.trackEvent(HOME_CUSTOM_CLICK_KEY, String.format(TRY_EMPTY, label));
    }
}
