/*
 * Reports a single feedback event by passing a fixed key and label to
 * AnalyticsReporter.trackEvent.
 */
package app.common.service.ui.stats;

public class BalawuFeedbackEvents {
    public static final String feedbackKey = "balawu_feedback";
    public static final String FEEDBACK_LABEL = "巴拉屋_用户反馈";

    public static void showFeedback() {
        AnalyticsReporter.trackEvent(feedbackKey, FEEDBACK_LABEL);
    }
}
