/*
 * Reports personal-info screen actions under the UserInfo key: opening the screen and three edits
 * (avatar, nickname, phone binding), each with its own fixed label.
 */
package app.common.service.ui.stats;

/**
 * 用户信息页数据统计事件
 */
public class UserInfoEvents {
    /**
     * Unlike the other keys in this package, this one is capitalised; the text is sent as is, so
     * its case must be kept.
     */
    public static final String userInfoKey = "UserInfo";

    public static final String PERSONAL_INFO_LABEL = "个人信息";

    // 修改头像标签
    public static final String CHANGE_AVATAR_LABEL = "个人信息_修改头像";

    // 修改昵称标签
    public static final String CHANGE_NICKNAME_LABEL = "个人信息_修改昵称";

    // 绑定手机号码标签
    public static final String BIND_PHONE_LABEL = "个人信息_绑定手机号码";

    public static void showUserInfo() {
        AnalyticsReporter.trackEvent(userInfoKey, PERSONAL_INFO_LABEL);
    }

    public static void changeNickname() {
        AnalyticsReporter.trackEvent(userInfoKey, CHANGE_NICKNAME_LABEL);
    }

    public static void bindPhone() {
        AnalyticsReporter.trackEvent(userInfoKey, BIND_PHONE_LABEL);
    }

    public static void changeAvatar() {
        AnalyticsReporter.trackEvent(userInfoKey, CHANGE_AVATAR_LABEL);
    }
}
