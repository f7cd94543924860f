/*
 * Sends one of three fixed labels to AnalyticsReporter.trackEvent under searchResultKey, one event
 * per call. The labels share the prefix "搜索结果_列表", and the download and detail labels extend the
 * list label with one more segment.
 */
package app.common.service.ui.stats;

public class SearchResultEvents {

    /**
     * All three methods share this key; no method takes an argument, so the labels carry no
     * information about which item was chosen.
     */
    public static final String searchResultKey = "search_result";
    public static final String searchResultListLabel = "搜索结果_列表";
    public static final String searchResultDownloadLabel = "搜索结果_列表_下载";
    public static final String searchResultGameDetailLabel = "搜索结果_列表_游戏详情";

    public static void reportSearchResultList() {
        AnalyticsReporter.trackEvent(searchResultKey, searchResultListLabel);
    }

    public static void reportSearchResultDownload() {
        AnalyticsReporter.trackEvent(searchResultKey, searchResultDownloadLabel);
    }

    public static void reportSearchResultGameDetail() {
        AnalyticsReporter.trackEvent(searchResultKey, searchResultGameDetailLabel);
    }
}
