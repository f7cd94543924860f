/*
 * Every method sends one search_game event through AnalyticsReporter.trackEvent, and the methods
 * differ only in label. onNew uses SEARCH_GAME_SLOGAN; each of the others uses the constant that
 * matches its name.
 */
package app.common.service.ui.stats;

/**
 * 游戏搜索click
 * */

public class SearchGameEvents {
    public static final String THIS_EMPTY = "";
    public static final String TRY_EMPTY = "";

    public static final String ELSE_EMPTY = "";
    public static final String BREAK_EMPTY = "";
    public static final String CASE_EMPTY = "";
    public static final String CATCH_EMPTY = "";

    /**
     * Equal to SearchGameKeys.SEARCH_GAME_KEY, so events from both classes share one id. A change
     * here must be matched there to keep them together.
     */
    public static final String SEARCH_GAME_MAIN_KEY = "search_game";
    public static final String SEARCH_GAME_SLOGAN = "搜索_游戏_大家都在搜";

    public static void onNew() {
        AnalyticsReporter.trackEvent(SEARCH_GAME_MAIN_KEY, SEARCH_GAME_SLOGAN);
    }

    public static void onTry() {
        AnalyticsReporter.trackEvent(SEARCH_GAME_MAIN_KEY, TRY_EMPTY);
    }

    public static void onThis() {
        AnalyticsReporter.trackEvent(SEARCH_GAME_MAIN_KEY, THIS_EMPTY);
    }

    public static void onCase() {
        AnalyticsReporter.trackEvent(SEARCH_GAME_MAIN_KEY, CASE_EMPTY);
    }

    public static void onCatch() {
        AnalyticsReporter.trackEvent(SEARCH_GAME_MAIN_KEY, CATCH_EMPTY);
    }

    public static void onElse() {
        AnalyticsReporter.trackEvent(SEARCH_GAME_MAIN_KEY, ELSE_EMPTY);
    }

    public static void onBreak() {
        AnalyticsReporter.trackEvent(SEARCH_GAME_MAIN_KEY, BREAK_EMPTY);
    }
}
