/*
 * Reports discovery-page interactions under one key, building each label at call time from a fixed
 * prefix and the caller's action text.
 */
package app.common.service.ui.stats;

/**
 * 发现页数据统计事件
 * 用于统计用户在发现页的各种交互行为
 */
public class FindEvents {

    // ==================== 发现页面事件Key ====================
    public static final String findKey = "faxian_custom";

    // ==================== 发现页标签 ====================
    private static final String FIND_LABEL = "发现";

    /**
     * 发现页事件上报
     * @param action 具体事件描述
     */
    public static void findPage(String action) {
        // The label is prefix, underscore, then action: action "刷新" gives 发现_刷新, and a null action
        // becomes 发现_null through string concatenation.
        AnalyticsReporter.trackEvent(findKey, FIND_LABEL + "_" + action);
    }
}
