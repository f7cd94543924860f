/*
 * Reports game-detail page interactions, all under the single game_detail key, with the label
 * naming the action. Most methods send one fixed label. The recommended-game methods fill a %s
 * template with the game id through String.format. The pin-article and assistant methods each send
 * two events through showGameDetail: a total-count label, then a per-item label, both prefixed
 * with 游戏详情-. Labels are sent exactly as written, so the mix of underscore and hyphen separators
 * is part of each reported value.
 */
package app.common.service.ui.stats;

/**
 * 游戏详情页数据统计事件
 * 用于统计用户在游戏详情页的各种交互行为
 */
public class GameDetailEvents {

    // ==================== 游戏详情事件Key ====================
    public static final String gameDetailKey = "game_detail";

    // ==================== 游戏详情基础操作 ====================
    public static final String GAME_DETAIL_LABEL = "游戏详情";
    /**
     * This prefix is private and is added only by showGameDetail, so every label routed through
     * that method, including the pin-article and assistant ones, carries it.
     */
    private static final String GAME_DETAIL_PREFIX = "游戏详情-";

    // ==================== 详情 ====================
    public static final String GAME_DETAIL_DETAIL_LABEL = "游戏详情_详情";
    public static final String GAME_DETAIL_EDIT_MY_REVIEW_LABEL = "游戏详情_评价_修改我的评价";
    public static final String GAME_DETAIL_HISTORY_VERSION_LABEL = "游戏详情_历史版本";

    // ==================== 推荐游戏 ====================
    public static final String GAME_DETAIL_LAUNCH_FORMAT = "游戏推荐-游戏-启动（点击【%s】）";

    // ==================== 评价 ====================
    public static final String GAME_DETAIL_DEFAULT_LABEL = "游戏详情_评价_默认";
    public static final String GAME_DETAIL_REVIEW_LABEL = "游戏详情_评价";

    // ==================== 视频 ====================
    public static final String GAME_DETAIL_VIDEO_LABEL = "游戏详情_视频";

    // ==================== 评分 ====================
    public static final String GAME_DETAIL_JOIN_SCORING_LABEL = "游戏详情-评价-参与评分";

    // ==================== 更新日志 ====================
    public static final String GAME_DETAIL_UPDATE_LOG_LABEL = "游戏详情_更新日志_下载";

    // ==================== 评价 ====================
    public static final String GAME_DETAIL_WRITE_REVIEW_LABEL = "游戏详情_写评价";
    public static final String GAME_DETAIL_REPLY_LABEL = "游戏详情_评价_回复";
    public static final String GAME_DETAIL_LIKE_LABEL = "游戏详情_评价_点赞";

    // ==================== 评价排序与我的评分 ====================
    public static final String GAME_DETAIL_HOTTEST_LABEL = "游戏详情_评价_最热";
    public static final String GAME_DETAIL_NEWEST_LABEL = "游戏详情_评价_最新";
    /**
     * This label uses hyphens where the neighbouring review labels use underscores; the text is
     * reported verbatim, so changing a separator changes the event label.
     */
    public static final String GAME_DETAIL_MY_SCORE_EDIT_LABEL = "游戏详情-评价-我的评价-评分";

    // ==================== 游戏信息 ====================
    public static final String GAME_DETAIL_DEVELOPER_LABEL = "游戏详情_开发商";
    public static final String GAME_DETAIL_TAGS_LABEL = "游戏详情_标签";
    public static final String GAME_DETAIL_FAVORITE_LABEL = "游戏详情_收藏";

    // ==================== 分享 ====================
    public static final String GAME_DETAIL_SHARE_LABEL = "游戏详情_分享";

    // ==================== 推荐游戏 ====================
    public static final String GAME_DETAIL_ACCELERATE_FORMAT = "游戏推荐-游戏-加速（点击【%s】）";
    public static final String GAME_DETAIL_UPDATE_FORMAT = "游戏推荐-游戏-更新（点击【%s】）";

    // ==================== 举报 ====================
    public static final String GAME_DETAIL_REPORT_LABEL = "游戏详情_举报";

    // ==================== 其他 ====================
    public static final String GAME_ASSISTANT_TOTAL_LABEL = "游戏助手（点击总数）";
    public static final String GAME_DETAIL_WARM_TIP_LABEL = "游戏详情_温馨提示_跳转点击";

    // ==================== 置顶文章 ====================
    public static final String PIN_ARTICLE_COUNT_FORMAT = "置顶文章（点击总数）";
    /**
     * Only this template gets the game id; PIN_ARTICLE_COUNT_FORMAT above holds no placeholder and
     * is sent without formatting.
     */
    public static final String PIN_ARTICLE_FORMAT = "置顶文章（点击【%s】）";

    // ==================== 助手 ====================
    public static final String GAME_ASSISTANT_FORMAT = "游戏助手（点击【%s】）";

    // ==================== 公共模块 ====================
    /**
     * 启动推荐游戏
     */
    public static void launchRecommendedGame(String gameId) {
        // String.format puts the id in the %s slot: id "1024" yields 游戏推荐-游戏-启动（点击【1024】）, and a
        // null id is rendered as the text null.
        AnalyticsReporter.trackEvent(gameDetailKey,
                String.format(GAME_DETAIL_LAUNCH_FORMAT, gameId));
    }

    /**
     * 写评价
     */
    public static void writeReview() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_WRITE_REVIEW_LABEL);
    }

    /**
     * 开发商
     */
    public static void showDeveloper() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_DEVELOPER_LABEL);
    }

    /**
     * 加速推荐游戏
     */
    public static void accelerateRecommendedGame(String gameId) {
        // This follows the same template pattern as launch, with the accelerate wording; the id is
        // passed as a format argument, so a % inside it is not read as a specifier.
        AnalyticsReporter.trackEvent(gameDetailKey,
                String.format(GAME_DETAIL_ACCELERATE_FORMAT, gameId));
    }

    /**
     * 更新推荐游戏
     */
    public static void updateRecommendedGame(String gameId) {
        // The update template is filled the same way; only the label wording differs from the
        // launch and accelerate reports.
        AnalyticsReporter.trackEvent(gameDetailKey,
                String.format(GAME_DETAIL_UPDATE_FORMAT, gameId));
    }

    /**
     * 评价_修改我的评价
     */
    public static void editMyReview() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_EDIT_MY_REVIEW_LABEL);
    }

    /**
     * 评价_参与评分
     */
    public static void joinScoring() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_JOIN_SCORING_LABEL);
    }

    /**
     * 温馨提示_跳转点击
     */
    public static void clickWarmTipJump() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_WARM_TIP_LABEL);
    }

    /**
     * 视频
     */
    public static void showVideo() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_VIDEO_LABEL);
    }

    /**
     * 标签
     */
    public static void showTags() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_TAGS_LABEL);
    }

    /**
     * 我的评价_评分
     */
    public static void showMyScore() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_MY_SCORE_EDIT_LABEL);
    }

    /**
     * 游戏详情 收藏
     */
    public static void favoriteGame() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_FAVORITE_LABEL);
    }

    /**
     * 置顶文章点击：先记总数，再记具体一项
     */
    public static void pinArticle(String gameId) {
        // The total goes first, so each click adds to the overall count; through showGameDetail
        // the label becomes 游戏详情-置顶文章（点击总数）.
        showGameDetail(PIN_ARTICLE_COUNT_FORMAT);
        // This second event names the specific item: gameId "7" gives 游戏详情-置顶文章（点击【7】）, so one
        // call produces two reports.
        showGameDetail(String.format(PIN_ARTICLE_FORMAT, gameId));
    }

    /**
     * 游戏助手点击：先记总数，再记具体一项
     */
    public static void gameAssistant(String gameId) {
        // This uses the same two-step pattern as pinArticle, and the total label is reported as
        // 游戏详情-游戏助手（点击总数）.
        showGameDetail(GAME_ASSISTANT_TOTAL_LABEL);
        // This is the per-assistant label; with gameId "7" the reported text is 游戏详情-游戏助手（点击【7】）.
        showGameDetail(String.format(GAME_ASSISTANT_FORMAT, gameId));
    }

    /**
     * 历史版本
     */
    public static void showHistoryVersion() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_HISTORY_VERSION_LABEL);
    }

    /**
     * 评价_最热
     */
    public static void showHottestReviews() {
        // Hottest, newest and default sort each report a separate label under the same key, so the
        // sort chosen is visible only in the label.
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_HOTTEST_LABEL);
    }

    /**
     * 评价_最新
     */
    public static void showNewestReviews() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_NEWEST_LABEL);
    }

    /**
     * 评价_默认
     */
    public static void showDefaultReviews() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_DEFAULT_LABEL);
    }

    /**
     * 以"游戏详情-"为前缀上报
     */
    public static void showGameDetail(String gameId) {
        // Despite the parameter name, any text is accepted and appended after the prefix;
        // pinArticle and gameAssistant pass whole labels, and a null argument yields 游戏详情-null.
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_PREFIX + gameId);
    }

    /**
     * 评价_点赞
     */
    public static void likeReview() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_LIKE_LABEL);
    }

    /**
     * 详情
     */
    public static void showDetail() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_DETAIL_LABEL);
    }

    /**
     * 举报
     */
    public static void reportGame() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_REPORT_LABEL);
    }

    /**
     * 评价_回复
     */
    public static void replyReview() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_REPLY_LABEL);
    }

    /**
     * 评价
     */
    public static void showReviews() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_REVIEW_LABEL);
    }

    /**
     * 分享
     */
    public static void share() {
        AnalyticsReporter.trackEvent(gameDetailKey, GAME_DETAIL_SHARE_LABEL);
    }
}
