/*
 * Each on method sends one event under balawu_googleSpace through AnalyticsReporter.trackEvent;
 * the methods differ only in the label they pass, and onNew passes a literal rather than a
 * constant. The event id is a non-empty constant, so the empty-id check in AnalyticsReporter never
 * drops these calls.
 */
package app.common.service.ui.stats;

/**
 googleSpace 统计
 */

public class GoogleSpaceEvents {

    /**
     * Every method here uses this id, so changing it moves all of them to a new event id in both
     * SDKs.
     */
    public static final String GOOGLE_SPACE_KEY = "balawu_googleSpace";

    public static final String THIS_EMPTY = "";
    public static final String TRY_EMPTY = "";
    public static final String ELSE_EMPTY = "";
    public static final String BREAK_EMPTY = "";
    public static final String CASE_EMPTY = "";
    public static final String CATCH_EMPTY = "";
    public static final String CLASS_EMPTY = "";
    public static final String CONST_EMPTY = "";
    public static final String GOTO_EMPTY = "";

    public static void onNew() {
        AnalyticsReporter.trackEvent(GOOGLE_SPACE_KEY, "");
    }

    public static void onTry() {
        AnalyticsReporter.trackEvent(GOOGLE_SPACE_KEY, TRY_EMPTY);
    }

    public static void onCatch() {
        AnalyticsReporter.trackEvent(GOOGLE_SPACE_KEY, CATCH_EMPTY);
    }

    public static void onThis() {
        AnalyticsReporter.trackEvent(GOOGLE_SPACE_KEY, THIS_EMPTY);
    }

    public static void onCase() {
        AnalyticsReporter.trackEvent(GOOGLE_SPACE_KEY, CASE_EMPTY);
    }

    public static void onGoto() {
        AnalyticsReporter.trackEvent(GOOGLE_SPACE_KEY, GOTO_EMPTY);
    }

    public static void onElse() {
        AnalyticsReporter.trackEvent(GOOGLE_SPACE_KEY, ELSE_EMPTY);
    }

    public static void onBreak() {
        AnalyticsReporter.trackEvent(GOOGLE_SPACE_KEY, BREAK_EMPTY);
    }
}
