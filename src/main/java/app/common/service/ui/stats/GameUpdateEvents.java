/*
 * Reports game-update screen actions under the manage_gameUpdate key; each of the three methods
 * sends one fixed label, so callers pass no arguments and the label alone separates the actions.
 */
package app.common.service.ui.stats;

/**
 * 游戏更新页数据统计事件
 */
public class GameUpdateEvents {
    /**
     * Every method here shares this key, so changing it moves all update-screen reports to a
     * different event key.
     */
    public static final String gameUpdateKey = "manage_gameUpdate";
    public static final String UPDATE_GAME_LABEL = "游戏更新_下载管理";
    public static final String UPDATE_LABEL = "游戏更新_列表_更新";
    public static final String ONE_CLICK_UPDATE_LABEL = "游戏更新_列表_一键更新";
    public static final String UPDATE_LOG_LABEL = "游戏更新_列表_更新日志";

    /**
     * 列表_更新日志
     */
    public static void showUpdateLog() {
        AnalyticsReporter.trackEvent(gameUpdateKey, UPDATE_LOG_LABEL);
    }

    /**
     * 下载管理
     */
    public static void showDownloadManagement() {
        AnalyticsReporter.trackEvent(gameUpdateKey, UPDATE_GAME_LABEL);
    }

    /**
     * 列表_一键更新
     */
    public static void oneClickUpdate() {
        AnalyticsReporter.trackEvent(gameUpdateKey, ONE_CLICK_UPDATE_LABEL);
    }
}
