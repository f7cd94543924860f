/*
 * Builds label strings for game and tool interactions and hands each one to
 * AnalyticsReporter.trackEvent under one of two keys, gameRecommendKey or assistiveToolsKey. Fixed
 * labels are sent as they are. Per-item labels fill the single %s of a format constant with the
 * caller's value. Nothing is stored between calls, so the methods can be called in any order.
 * openCategory is the only method that sends two events per call.
 */
package app.common.service.ui.stats;

public class GameEvents {

    public static final String gameRecommend = "游戏推荐";
    public static final String domesticGame = "游戏推荐-国内游戏";
    public static final String searchLabel = "游戏推荐-搜索";
    public static final String featuredLabel = "游戏推荐-精选推荐";
    public static final String gameManagementLabel = "游戏推荐-游戏管理";
    public static final String categoryOpenCount = "分类-打开（点击次数）";
    public static final String overseasGame = "游戏推荐-海外游戏";
    public static final String assistiveToolsLabel = "辅助工具";
    /**
     * Every method in this class sends under one of these two keys; the label alone separates the
     * events that share a key.
     */
    public static final String gameRecommendKey = "game_recommend";
    public static final String assistiveToolsKey = "assistive_tools";

    /**
     * Each format below has exactly one %s, which String.format fills with the game or title; a
     * null argument becomes the text null.
     */
    public static final String gameIconFormat = "游戏推荐-游戏-icon（点击【%s】）";
    public static final String gameUpdateFormat = "游戏推荐-游戏-更新（点击【%s】）";
    public static final String gameLaunchFormat = "游戏推荐-游戏-启动（点击【%s】）";
    public static final String gameAccelerateFormat = "游戏推荐-游戏-加速（点击【%s】）";
    public static final String categoryOpenFormat = "分类-打开（点击【%s】）";
    public static final String assistiveOpenFormat = "辅助工具_打开（点击【%s】）";

    public static void reportAssistive(String message) {
        // Joins assistiveToolsLabel and the message with a hyphen, so message "A" becomes
        // "辅助工具-A", and sends the result under gameRecommendKey rather than assistiveToolsKey.
        String format = "%s-%s";
        AnalyticsReporter.trackEvent(gameRecommendKey, String.format(format, assistiveToolsLabel, message));
    }

    public static void openOverseasGames() {
        AnalyticsReporter.trackEvent(gameRecommendKey, overseasGame);
    }

    /**
     * 打开辅助工具
     */
    public static void openAssistiveTools() {
        // The prefix is joined with an underscore, not the hyphen used elsewhere in this class, so
        // the label sent is "游戏_辅助工具".
        AnalyticsReporter.trackEvent(assistiveToolsKey, "游戏_" + assistiveToolsLabel);
    }

    /**
     * 辅助工具-打开
     */
    public static void openAssistiveTool(String title) {
        // Fills assistiveOpenFormat with the title, so title "T" gives "辅助工具_打开（点击【T】）", sent
        // under assistiveToolsKey.
        AnalyticsReporter.trackEvent(assistiveToolsKey, String.format(assistiveOpenFormat, title));
    }

    /**
     * 打开国内游戏
     */
    public static void openDomesticGames() {
        AnalyticsReporter.trackEvent(gameRecommendKey, domesticGame);
    }

    /**
     * 搜索入口
     */
    public static void openSearch() {
        AnalyticsReporter.trackEvent(gameRecommendKey, searchLabel);
    }

    /**
     * 分类打开
     */
    public static void openCategory(String category) {

        // Sends the count label first and the per-category label second. Both pass through
        // reportAssistive, so both get the "辅助工具-" prefix and go under gameRecommendKey; category
        // "RPG" gives "辅助工具-分类-打开（点击【RPG】）" as the second label.
        reportAssistive(categoryOpenCount);
        reportAssistive(String.format(categoryOpenFormat, category));
    }

    /**
     * 搜索游戏
     */
    public static void searchGame(String keyword) {
        // Concatenates instead of formatting, so keyword "K" gives "游戏推荐-K", and a null keyword
        // gives "游戏推荐-null".
        AnalyticsReporter.trackEvent(gameRecommendKey, gameRecommend + "-" + keyword);
    }

    /**
     * 精选推荐
     */
    public static void openFeatured() {
        AnalyticsReporter.trackEvent(gameRecommendKey, featuredLabel);
    }

    /**
     * 游戏icon
     */
    public static void openGameIcon(String game) {
        // The game name is passed as a format argument, not as the pattern, so any % it contains
        // is copied literally rather than parsed.
        AnalyticsReporter.trackEvent(gameRecommendKey, String.format(gameIconFormat, game));
    }

    /**
     * 游戏管理
     */
    public static void openGameManagement() {
        AnalyticsReporter.trackEvent(gameRecommendKey, gameManagementLabel);
    }

    /**
     * 更新游戏
     */
    public static void updateGame(String game) {
        // Works the same way as openGameIcon with a different format, so game "G" gives
        // "游戏推荐-游戏-更新（点击【G】）".
        AnalyticsReporter.trackEvent(gameRecommendKey, String.format(gameUpdateFormat, game));
    }

    /**
     * 启动游戏
     */
    public static void launchGame(String game) {
        AnalyticsReporter.trackEvent(gameRecommendKey, String.format(gameLaunchFormat, game));
    }

    /**
     * 加速游戏
     */
    public static void accelerateGame(String game) {
        AnalyticsReporter.trackEvent(gameRecommendKey, String.format(gameAccelerateFormat, game));
    }
}
