/*
 * Forwards the caller's keyword, unchanged, to AnalyticsReporter.trackEvent under the fixed key
 * carouselKey.
 */
package app.common.service.ui.stats;

public class DiscoverCarouselEvents {

    public static final String carouselKey = "faxian_huandengpian";

    public static void reportDiscoverCarousel(String keyword) {
        AnalyticsReporter.trackEvent(carouselKey, keyword);
    }
}
