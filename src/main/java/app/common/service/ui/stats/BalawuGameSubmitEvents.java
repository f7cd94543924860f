/*
 * Reports game-submit events: both methods send the same submit key, and only the label tells a
 * plain submit apart from a confirmed successful submission.
 */
package app.common.service.ui.stats;

public class BalawuGameSubmitEvents {
    public static final String submitKey = "balawu_gameSubmit";
    public static final String SUBMIT_LABEL = "巴拉屋_游戏提交";
    public static final String SUBMIT_SUCCESS_LABEL = "巴拉屋_游戏提交_选择提交成功";

    public static void showSubmit() {
        AnalyticsReporter.trackEvent(submitKey, SUBMIT_LABEL);
    }

    public static void showSubmitSuccess() {
        AnalyticsReporter.trackEvent(submitKey, SUBMIT_SUCCESS_LABEL);
    }
}
