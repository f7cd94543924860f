/*
 * Reports game-category page interactions: each of the three methods sends the shared classify key
 * with its own fixed label, so reports from this page differ only by label.
 */
package app.common.service.ui.stats;

/**
 * 游戏分类页数据统计事件
 * 用于统计用户在游戏分类页的各种交互行为
 */
public class GameCategoryEvents {

    // ==================== 分类页面事件Key ====================
    public static final String classifyKey = "classify";

    // ==================== 分类相关标签 ====================
    public static final String VIEW_CATEGORIES_LABEL = "查看游戏分类";
    /**
     * Level-one and level-two clicks share the key and are told apart only by these label texts,
     * so they must stay distinct.
     */
    public static final String LEVEL_1_CATEGORY_LABEL = "一级分类点击";
    public static final String LEVEL_2_CATEGORY_LABEL = "二级分类点击";

    /**
     * 查看游戏分类
     */
    public static void viewGameCategories() {
        AnalyticsReporter.trackEvent(classifyKey, VIEW_CATEGORIES_LABEL);
    }

    /**
     * 一级分类点击
     */
    public static void clickLevel1Category() {
        AnalyticsReporter.trackEvent(classifyKey, LEVEL_1_CATEGORY_LABEL);
    }

    /**
     * 二级分类点击
     */
    public static void clickLevel2Category() {
        AnalyticsReporter.trackEvent(classifyKey, LEVEL_2_CATEGORY_LABEL);
    }
}
