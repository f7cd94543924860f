/*
 * trackInit sends one init event, with the fixed string OPEN_SCREEN_MEMBER_CENTER as its label,
 * through AnalyticsReporter to both SDKs.
 */
package app.common.service.ui.stats;

/**
 * 开屏_会员中心
 * */

public class OpenScreenMemberEvents {
    public static final String INIT_KEY = "init";
    public static final String OPEN_SCREEN_MEMBER_CENTER = "开屏_会员中心";

    public static void trackInit() {
        AnalyticsReporter.trackEvent(INIT_KEY, OPEN_SCREEN_MEMBER_CENTER);
    }
}
