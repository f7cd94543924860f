/*
 * Reports a login event by sending a fixed key and label to AnalyticsReporter.trackEvent.
 */
package app.common.service.ui.stats;

public class LoginEvents {
    public static final String loginKey = "login";
    public static final String LOGIN_LABEL = "登录";

    public static void showLogin() {
        AnalyticsReporter.trackEvent(loginKey, LOGIN_LABEL);
    }
}
