/*
 * Sends the fixed label VIP_PLAYER under vipKey to AnalyticsReporter.trackEvent; it takes no input
 * and keeps no state.
 */
package app.common.service.ui.stats;

public class VipEvents2 {

    public static final String vipKey = "manage_VIP";
    public static final String VIP_PLAYER = "管理_VIP会员";

    public static void reportVipManagement() {
        AnalyticsReporter.trackEvent(vipKey, VIP_PLAYER);
    }
}
