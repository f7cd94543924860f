/*
 * Sends the given position as the label of a home_chaka event to both SDKs.
 */
package app.common.service.ui.stats;

/**
 * 首页插卡
 * */

public class HomeChakaEvents {
    public static final String HOME_CHAKA_KEY = "home_chaka";

    public static void logHomeChaka(String position) {
        AnalyticsReporter.trackEvent(HOME_CHAKA_KEY, position);
    }
}
