/*
 * trackVip sends one balawu_vip event, labelled VIP_EMPTY, through AnalyticsReporter to both SDKs.
 */
package app.common.service.ui.stats;

/**
 * 会员统计
 * */

public class VipEvents {
    public static final String BALAWU_VIP_KEY = "balawu_vip";
    public static final String VIP_EMPTY = "";

    public static void trackVip() {
        AnalyticsReporter.trackEvent(BALAWU_VIP_KEY, VIP_EMPTY);
    }
}
