/*
 * Each log method reports twice through logRaw: first the constant itself, then that constant used
 * as a format with the target as its argument. logRaw wraps its input in String.format again and
 * hands the result to AnalyticsReporter.trackEvent as the label.
 */
package app.common.service.ui.stats;

/**
 * 空关键字统计事件
 */

public class EmptyEvents {
    public static final String NEW_EMPTY = "";
    public static final String THIS_EMPTY = "";
    public static final String TRY_EMPTY = "";
    public static final String ELSE_EMPTY = "";
    public static final String BREAK_EMPTY = "";
    public static final String CASE_EMPTY = "";
    public static final String CATCH_EMPTY = "";
    public static final String CLASS_EMPTY = "";
    public static final String CONST_EMPTY = "";
    public static final String FINAL_EMPTY = "";
    public static final String SUPER_EMPTY = "";
    public static final String GOTO_EMPTY = "";

    /**
     * The target is the second format argument. String.format ignores any argument its format does
     * not reference, so the label it yields is set by the format string alone.
     */
    public static void logRaw(String target) {
        AnalyticsReporter.trackEvent("", String.format("", "", target));
    }

    public static void logNew(String target) {
        logRaw(NEW_EMPTY);
        logRaw(String.format(NEW_EMPTY, target));
    }

    public static void logTry(String target) {
        logRaw(TRY_EMPTY);
        logRaw(String.format(TRY_EMPTY, target));
    }

    public static void logElse(String target) {
        logRaw(ELSE_EMPTY);
        logRaw(String.format(ELSE_EMPTY, target));
    }

    public static void logCase(String target) {
        logRaw(CASE_EMPTY);
        logRaw(String.format(CASE_EMPTY, target));
    }

    public static void logGoto(String target) {
        logRaw(GOTO_EMPTY);
        logRaw(String.format(GOTO_EMPTY, target));
    }
}
