/*
 * Sends the caller's keyword, unchanged, to AnalyticsReporter.trackEvent under the single fixed
 * key discoverCategoryKey.
 */
package app.common.service.ui.stats;

public class DiscoverCategoryEvents {

    public static final String discoverCategoryKey = "faxian_fenlei_label";

    public static void reportDiscoverCategory(String keyword) {
        AnalyticsReporter.trackEvent(discoverCategoryKey, keyword);
    }
}
