/*
 * Reports a category tag tap, sending the tag title as the label under faxian_fenlei_tag.
 */
package app.common.service.ui.stats;

/**
 * 发现_分类标签
 *
 */

public class FenleiTagEvents {
    public static final String FENLEI_TAG_KEY = "faxian_fenlei_tag";

    public static void trackFenleiTag(String tagTitle) {
        AnalyticsReporter.trackEvent(FENLEI_TAG_KEY, tagTitle);
    }
}
