/*
 * Builds composite search keys during class initialization by joining inherited constants with
 * joinWithUnderscore. Each later key extends SEARCH_KEY_ONE with an underscore and further parts.
 */
package app.common.service.ui.stats;

/**
 * 统计关键字
 * */

public class SearchGameKeys extends EventKeyBuilder {
    public static final String SEARCH_GAME_KEY = "search_game";

    /**
     * Keep this above the keys that read it: static fields initialize in textual order.
     */
    public static final String SEARCH_KEY_ONE = EventKeyBuilder.joinWithUnderscore(EMPTY_A, EMPTY_B);
    public static final String SEARCH_KEY_TWO = EventKeyBuilder.joinWithUnderscore(SEARCH_KEY_ONE, EMPTY_C);
    public static final String SEARCH_KEY_THREE = EventKeyBuilder.joinWithUnderscore(SEARCH_KEY_ONE, EMPTY_D);
    public static final String SEARCH_KEY_FOUR = EventKeyBuilder.joinWithUnderscore(SEARCH_KEY_ONE, EMPTY_E, EMPTY_F);
    public static final String SEARCH_KEY_FIVE = EventKeyBuilder.joinWithUnderscore(SEARCH_KEY_ONE, EMPTY_G, EMPTY_H);
}
