/*
 * Builds labels for speed-list interactions and sends each one under speedKey through
 * AnalyticsReporter.trackEvent. Labels reach it in two ways. Constants that already embed
 * speedListTitle are sent directly. Totals and per-pick formats go through reportSpeedListEvent,
 * which adds the "加速列表-" prefix at send time. Each pick method sends a total event and then an
 * event carrying the pick id, so one click produces two events.
 */
package app.common.service.ui.stats;

public class SpeedListEvents {

    public static final String speedKey = "speed";

    public static final String speedListTitle = "加速列表";
    /**
     * These labels are built from speedListTitle when the class loads, so they already carry the
     * prefix. They are passed straight to trackEvent; going through reportSpeedListEvent would add
     * the prefix a second time.
     */
    public static final String speedListUpdateFormat = speedListTitle + "-更新（点击【%s】）";
    public static final String speedListSearchLabel = speedListTitle + "-搜索";
    public static final String speedListNoticeCloseLabel = speedListTitle + "-提示板块关闭";
    public static final String speedListGoNowLabel = speedListTitle + "-立即前往";
    public static final String speedListLocalApplyLabel = speedListTitle + "-本地游戏申请加速";
    public static final String speedListDurationDoneLabel = speedListTitle + "-加速时长-完成任务";
    public static final String speedListDurationVipLabel = speedListTitle + "-加速时长-开通会员";
    public static final String speedListGameFormat = speedListTitle + "-游戏（点击【%s】）";
    public static final String speedListGameIconFormat = speedListTitle + "-游戏icon（点击【%s】）";
    public static final String speedListGameManagementLabel = speedListTitle + "-游戏管理";

    //加速（点击总数
    public static final String speedClickTotal = "加速（点击总数）";

    //banner（点击总数
    public static final String bannerClickTotal = "banner（点击总数）";

    //文章（点击总数
    public static final String articleClickTotal = "文章（点击总数）";

    //游戏助手（点击总数
    public static final String gameHelperClickTotal = "游戏助手（点击总数）";

    /**
     * Each of these has one %s filled with the pick id, so "42" gives "banner（点击【42】）", which
     * becomes "加速列表-banner（点击【42】）" once reportSpeedListEvent adds the prefix.
     */
    public static final String bannerClickFormat = "banner（点击【%s】）";
    public static final String articleClickFormat = "文章（点击【%s】）";
    public static final String gameHelperClickFormat = "游戏助手（点击【%s】）";
    public static final String speedClickFormat = "加速（点击【%s】）";

    //加速列表-游戏管理 click
    public static void reportSpeedListGameManagement() {
        AnalyticsReporter.trackEvent(speedKey, speedListGameManagementLabel);
    }

    //加速列表-游戏 click
    public static void reportSpeedListGame(String keyword) {
        // The local named format holds the finished label, not a pattern; keyword "G" gives
        // "加速列表-游戏（点击【G】）".
        String format = String.format(speedListGameFormat, keyword);
        AnalyticsReporter.trackEvent(speedKey, format);
    }

    //游戏icon click
    public static void reportSpeedListGameIcon(String keyword) {
        String format = String.format(speedListGameIconFormat, keyword);
        AnalyticsReporter.trackEvent(speedKey, format);
    }

    //加速列表-搜索 click
    public static void reportSpeedListSearch() {
        AnalyticsReporter.trackEvent(speedKey, speedListSearchLabel);
    }

    //加速列表-更新 click
    public static void reportSpeedListUpdate(String keyword) {
        String format = String.format(speedListUpdateFormat, keyword);
        AnalyticsReporter.trackEvent(speedKey, format);
    }

    //加速列表-事件
    public static void reportSpeedListEvent(String name) {
        // Joins speedListTitle and the name with a hyphen. This is the one place where names
        // passed in get the list prefix.
        String format = "%s-%s";
        AnalyticsReporter.trackEvent(speedKey, String.format(format, speedListTitle, name));
    }

    //加速-点击总数
    public static void reportSpeedClick() {
        // Sends the same total label that reportSpeedClicks sends first, but without a second
        // event naming the pick.
        reportSpeedListEvent(speedClickTotal);
    }

    //加速列表-提示板块关闭 click
    public static void reportSpeedListNoticeClose() {
        AnalyticsReporter.trackEvent(speedKey, speedListNoticeCloseLabel);
    }

    //Speed-banner-pick
    public static void reportBannerClicks(String pickId) {
        // Sends the total first and the per-pick label second. The first lets all picks be counted
        // together, and the second keeps which pick id was clicked.
        reportSpeedListEvent(bannerClickTotal);
        reportSpeedListEvent(String.format(bannerClickFormat, pickId));
    }

    //Speed-article-pick
    public static void reportArticleClicks(String pickId) {
        reportSpeedListEvent(articleClickTotal);
        reportSpeedListEvent(String.format(articleClickFormat, pickId));
    }

    //汇报点击总数和点击列表
    public static void reportSpeedClicks(String pickId) {
        // The same two-event pattern as reportBannerClicks: the speed total first, then
        // "加速列表-加速（点击【id】）".
        reportSpeedListEvent(speedClickTotal);
        reportSpeedListEvent(String.format(speedClickFormat, pickId));
    }

    //汇报点击总数和点击列表
    public static void reportGameHelperClicks(String pickId) {
        reportSpeedListEvent(gameHelperClickTotal);
        reportSpeedListEvent(String.format(gameHelperClickFormat, pickId));
    }

    //加速列表-加速时长-完成任务
    public static void reportSpeedListDurationDone() {
        AnalyticsReporter.trackEvent(speedKey, speedListDurationDoneLabel);
    }

    //加速列表-加速时长-开通会员
    public static void reportSpeedListDurationVip() {
        AnalyticsReporter.trackEvent(speedKey, speedListDurationVipLabel);
    }

    //加速列表-立即前往
    public static void reportSpeedListGoNow() {
        AnalyticsReporter.trackEvent(speedKey, speedListGoNowLabel);
    }

    //加速列表-本地游戏申请加速
    public static void reportSpeedListLocalApply() {
        AnalyticsReporter.trackEvent(speedKey, speedListLocalApplyLabel);
    }
}
