/*
 * Reports a custom-list event under custom_list, with a label that formatPair builds from a
 * category and a title.
 */
package app.common.service.ui.stats;

/**
 * 自定义列表
 * */

public class CustomListEvents {
    public static final String THIS_EMPTY = "";
    public static final String CLASS_EMPTY = "";
    public static final String TRY_EMPTY = "";
    public static final String CASE_EMPTY = "";
    public static final String CATCH_EMPTY = "";
    public static final String GOTO_EMPTY = "";
    public static final String ELSE_EMPTY = "";
    public static final String BREAK_EMPTY = "";

    public static final String CUSTOM_LIST_KEY = "custom_list";

    public static void trackCustomList(String category, String title) {
        AnalyticsReporter.trackEvent(CUSTOM_LIST_KEY, formatPair(category, title));
    }

    /**
     * Both arguments go to String.format with the format string held here; String.format ignores
     * arguments its format does not reference.
     */
    public static String formatPair(String category, String title) {
        return String.format("", category, title);
    }
}
