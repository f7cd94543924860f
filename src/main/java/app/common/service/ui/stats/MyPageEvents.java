/*
 * Reports actions on the personal page: every method takes no arguments and sends the shared mine
 * key with one label. Most labels come from the constants above. showFaq, joinOfficialGroup and
 * fillInviteCode instead pass string literals equal to FAQ_LABEL, JOIN_OFFICIAL_GROUP_LABEL and
 * FILL_INVITE_CODE_LABEL.
 */
package app.common.service.ui.stats;

/**
 * 我的页面用户行为数据上报
 * 统一管理"我的"模块的事件上报
 */
public class MyPageEvents {

    // ==================== 我的模块事件Key ====================
    public static final String mineKey = "mine";

    // ==================== 我的模块标签 ====================
    public static final String MY_FOLLOWED_GAMES_LABEL = "我的_我关注的游戏";
    /**
     * VIP member and member center are separate labels, sent by showVipMember and
     * showMemberCenter, so the two entries report different text and must stay distinct.
     */
    public static final String MY_VIP_MEMBER_LABEL = "我的_VIP会员";
    public static final String MY_USER_AGREEMENT_LABEL = "我的_用户注册协议";
    public static final String MY_FOLLOW_WECHAT_LABEL = "我的_关注微信";
    public static final String MY_USER_PROFILE_LABEL = "我的_修改资料";
    public static final String MY_UTILITIES_LABEL = "我的_实用工具";
    public static final String MY_SETTINGS_LABEL = "我的_设置";
    /**
     * uploadAccelerationLog reports this label; its text places it under settings, though the key
     * is the same mine key as the rest.
     */
    public static final String MY_MANUAL_FEEDFRONT_LABEL = "我的_设置_上传加速日志";
    public static final String MY_UPDATE_LABEL = "我的_游戏更新";

    public static final String MEMBER_CENTER_LABEL = "我的_会员中心";
    public static final String EXCHANGE_MEMBER_LABEL = "我的_兑换会员";

    public static final String ACCOUNT_PURCHASE_LABEL = "我的_账号购买";
    public static final String GAME_TOP_UP_LABEL = "我的_游戏代充";
    public static final String GAME_DOWNLOAD_LABEL = "我的_游戏下载";
    public static final String GOOGLE_SUITE_LABEL = "我的_谷歌套件";
    public static final String PRIVACY_AGREEMENT_LABEL = "我的_隐私协议";

    public static final String SHARE_ACCELERATOR_LABEL = "我的_分享追风加速器";
    public static final String ACCELERATION_FEEDBACK_LABEL = "我的_加速问题反馈";
    public static final String ACTIVITY_PLAZA_LABEL = "我的_活动广场";

    /**
     * These three are repeated as literals in their methods, so editing a constant here alone does
     * not change what is reported.
     */
    public static final String FAQ_LABEL = "我的_常见问题";
    public static final String JOIN_OFFICIAL_GROUP_LABEL = "我的_加入官方玩家群";
    public static final String FILL_INVITE_CODE_LABEL = "我的_填写邀请码";

    /**
     * 加速问题反馈
     */
    public static void showAccelerationFeedback() {
        // Acceleration-problem feedback is reported here under the mine key, separate from the
        // feedback key used elsewhere in this package.
        AnalyticsReporter.trackEvent(mineKey, ACCELERATION_FEEDBACK_LABEL);
    }

    /**
     * 显示常见问题
     */
    public static void showFaq() {
        // This literal is identical to FAQ_LABEL; change both together to keep them in step.
        AnalyticsReporter.trackEvent(mineKey, "我的_常见问题");
    }

    /**
     * 显示实用工具
     */
    public static void showUtilities() {
        AnalyticsReporter.trackEvent(mineKey, MY_UTILITIES_LABEL);
    }

    /**
     * 显示隐私协议
     */
    public static void showPrivacy() {
        AnalyticsReporter.trackEvent(mineKey, PRIVACY_AGREEMENT_LABEL);
    }

    /**
     * 显示加入官方玩家群
     */
    public static void joinOfficialGroup() {
        // This literal equals JOIN_OFFICIAL_GROUP_LABEL; the constant itself is not read here.
        AnalyticsReporter.trackEvent(mineKey, "我的_加入官方玩家群");
    }

    /**
     * 显示兑换会员
     */
    public static void exchangeMember() {
        AnalyticsReporter.trackEvent(mineKey, EXCHANGE_MEMBER_LABEL);
    }

    /**
     * 显示用户注册协议
     */
    public static void showUserAgreement() {
        AnalyticsReporter.trackEvent(mineKey, MY_USER_AGREEMENT_LABEL);
    }

    /**
     * 显示我关注的游戏
     */
    public static void showFollowedGames() {
        AnalyticsReporter.trackEvent(mineKey, MY_FOLLOWED_GAMES_LABEL);
    }

    /**
     * 显示我的VIP会员
     */
    public static void showVipMember() {
        AnalyticsReporter.trackEvent(mineKey, MY_VIP_MEMBER_LABEL);
    }

    /**
     * 关注微信
     */
    public static void followWeChatAction() {
        AnalyticsReporter.trackEvent(mineKey, MY_FOLLOW_WECHAT_LABEL);
    }

    /**
     * 上传加速日志
     */
    public static void uploadAccelerationLog() {
        AnalyticsReporter.trackEvent(mineKey, MY_MANUAL_FEEDFRONT_LABEL);
    }

    /**
     * 游戏更新
     */
    public static void updateGames() {
        AnalyticsReporter.trackEvent(mineKey, MY_UPDATE_LABEL);
    }

    /**
     * 游戏代充
     */
    public static void showGameTopUp() {
        AnalyticsReporter.trackEvent(mineKey, GAME_TOP_UP_LABEL);
    }

    /**
     * 游戏下载
     */
    public static void downloadGame() {
        AnalyticsReporter.trackEvent(mineKey, GAME_DOWNLOAD_LABEL);
    }

    /**
     * 谷歌套件
     */
    public static void showGoogleSuite() {
        AnalyticsReporter.trackEvent(mineKey, GOOGLE_SUITE_LABEL);
    }

    /**
     * 显示账号购买
     */
    public static void buyAccount() {
        AnalyticsReporter.trackEvent(mineKey, ACCOUNT_PURCHASE_LABEL);
    }

    /**
     * 显示我的资料
     */
    public static void editProfileAction() {
        // Profile editing on this page uses the mine key, while the UserInfoEvents reports for
        // avatar, nickname and phone use their own key.
        AnalyticsReporter.trackEvent(mineKey, MY_USER_PROFILE_LABEL);
    }

    /**
     * 分享追风加速器
     */
    public static void shareAccelerator() {
        AnalyticsReporter.trackEvent(mineKey, SHARE_ACCELERATOR_LABEL);
    }

    /**
     * 显示活动广场
     */
    public static void showActivityPlaza() {
        AnalyticsReporter.trackEvent(mineKey, ACTIVITY_PLAZA_LABEL);
    }

    /**
     * 填写邀请码
     */
    public static void fillInviteCode() {
        // This literal equals FILL_INVITE_CODE_LABEL, so changing the constant's text has no
        // effect on this report.
        AnalyticsReporter.trackEvent(mineKey, "我的_填写邀请码");
    }

    /**
     * 显示设置
     */
    public static void showSettings() {
        AnalyticsReporter.trackEvent(mineKey, MY_SETTINGS_LABEL);
    }

    /**
     * 显示会员中心
     */
    public static void showMemberCenter() {
        // The member center report pairs with exchangeMember, which sends the exchange label under
        // the same key.
        AnalyticsReporter.trackEvent(mineKey, MEMBER_CENTER_LABEL);
    }
}
