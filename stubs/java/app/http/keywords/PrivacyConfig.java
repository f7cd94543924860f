package app.http.keywords;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.http.listener.ViewAttachListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the one-key login SDK's (Shanyan) page config: what the auth page shows (icons,
 * phone number, login button, custom views) and the privacy line under it; built with
 * {@link Params}. The stand-in auth page (ShanYanOneKeyActivity) and the SDK's own
 * PrivacyTextHelper/LayoutUtils read it.
 */
public class PrivacyConfig {
    public Drawable backIcon;
    public int backIconWidth = 24;
    public int backIconHeight = 24;
    public String navTitle = "";
    public Drawable loginBackground;
    public Drawable loginIcon;
    public int loginIconWidth = 60;
    public int loginIconHeight = 60;
    public final List<CustomViewSettings> customViews = new ArrayList<>();
    public int numberTopMargin = 170;
    public int switchTopMargin = 250;
    public boolean switchVisible = true;
    public int switchTextColor = Color.GRAY;
    public int loginBtnTopMargin = 200;
    public int loginBtnHeight = 45;
    public Drawable loginBtnBackground;
    public String loginBtnText = "本机号码一键登录";
    public boolean privacyChecked;
    public boolean privacyCheckBoxVisible = true;
    public Drawable checkedIcon;
    public Drawable uncheckedIcon;
    public int privacyTopMargin = -1;
    public int privacyTextColor = Color.GRAY;
    public int privacyLinkColor = Color.BLUE;
    /**
     * Params has no setter for a third agreement, so privacyName3 and privacyUrl3 stay null in
     * this stub, while the Shanyan SDK's builder lets an app add a third agreement.
     */
    public String privacyName1, privacyUrl1, privacyName2, privacyUrl2, privacyName3, privacyUrl3;
    public String privacyPrefix, privacyConnector1, privacyConnector2, privacyConnector3, privacySuffix;
    public String[] privacyTitles;
    public boolean privacyBracketsHidden;
    public boolean operatorPrivacyAtLast;
    public boolean privacyGravityLeft;
    public boolean privacyUnderline;
    public boolean privacyCenterHorizontal = true;
    public int privacyWidth = -1;
    public boolean fullScreen, navBarTransparent, statusBarLightText;
    public int statusBarColor = Color.TRANSPARENT;
    public boolean privacyFullScreen, privacyNavBarTransparent, privacyStatusBarLightText;
    public int privacyStatusBarColor = Color.WHITE;

    public boolean isFullScreen() { return fullScreen; }
    public boolean isNavBarTransparent() { return navBarTransparent; }
    public boolean isStatusBarLightText() { return statusBarLightText; }
    public int getStatusBarColor() { return statusBarColor; }
    public boolean isPrivacyFullScreen() { return privacyFullScreen; }
    public boolean isPrivacyNavBarTransparent() { return privacyNavBarTransparent; }
    public boolean isPrivacyStatusBarLightText() { return privacyStatusBarLightText; }
    public int getPrivacyStatusBarColor() { return privacyStatusBarColor; }
    public String getPrivacyPrefix() { return privacyPrefix; }
    public String getPrivacyConnector1() { return privacyConnector1; }
    public String getPrivacyConnector2() { return privacyConnector2; }
    public String getPrivacyConnector3() { return privacyConnector3; }
    public String getPrivacySuffix() { return privacySuffix; }
    public String getPrivacyName1() { return privacyName1; }
    public String getPrivacyName2() { return privacyName2; }
    public String getPrivacyName3() { return privacyName3; }
    public String[] getPrivacyTitles() { return privacyTitles; }
    public boolean isPrivacyBracketsHidden() { return privacyBracketsHidden; }
    public boolean isOperatorPrivacyAtLast() { return operatorPrivacyAtLast; }
    public boolean isPrivacyGravityLeft() { return privacyGravityLeft; }
    public boolean isPrivacyUnderline() { return privacyUnderline; }
    public boolean isPrivacyCenterHorizontal() { return privacyCenterHorizontal; }
    public int getPrivacyWidth() { return privacyWidth; }

    /**
     * Drops the views and drawables so a released config holds no activity.
     */
    public void release() {
        customViews.clear();
        backIcon = loginBackground = loginIcon = loginBtnBackground = checkedIcon = uncheckedIcon = null;
    }

    public static class Params {
        public final PrivacyConfig config = new PrivacyConfig();

        public Params setBackIcon(Drawable icon) { config.backIcon = icon; return this; }
        public Params setBackIconWidth(int width) { config.backIconWidth = width; return this; }
        public Params setBackIconHeight(int height) { config.backIconHeight = height; return this; }
        public Params setNavTitle(String title) { config.navTitle = title; return this; }
        public Params setLoginBackground(Drawable background) { config.loginBackground = background; return this; }
        public Params setLoginIcon(Drawable icon) { config.loginIcon = icon; return this; }
        public Params setLoginIconWidth(int width) { config.loginIconWidth = width; return this; }
        public Params setLoginIconHeight(int height) { config.loginIconHeight = height; return this; }
        public Params setNumberTopMargin(int margin) { config.numberTopMargin = margin; return this; }
        public Params setSwitchTopMargin(int margin) { config.switchTopMargin = margin; return this; }
        public Params setSwitchVisible(boolean visible) { config.switchVisible = visible; return this; }
        public Params setSwitchTextColor(int color) { config.switchTextColor = color; return this; }
        public Params setLoginBtnTopMargin(int margin) { config.loginBtnTopMargin = margin; return this; }
        public Params setLoginBtnHeight(int height) { config.loginBtnHeight = height; return this; }
        public Params setLoginBtnBackground(Drawable background) { config.loginBtnBackground = background; return this; }
        public Params setLoginBtnText(String text) { config.loginBtnText = text; return this; }
        public Params setPrivacyChecked(boolean checked) { config.privacyChecked = checked; return this; }
        public Params setPrivacyCheckBoxVisible(boolean visible) { config.privacyCheckBoxVisible = visible; return this; }
        public Params setCheckedIcon(Drawable icon) { config.checkedIcon = icon; return this; }
        public Params setUncheckedIcon(Drawable icon) { config.uncheckedIcon = icon; return this; }
        public Params setPrivacyTopMargin(int margin) { config.privacyTopMargin = margin; return this; }

        /**
         * The plain text colour, then the colour of the agreement links.
         */
        public Params setPrivacyTextColors(int textColor, int linkColor) {
            config.privacyTextColor = textColor;
            config.privacyLinkColor = linkColor;
            return this;
        }

        public Params addServiceAgreement(String name, String url) {
            config.privacyName1 = name;
            config.privacyUrl1 = url;
            return this;
        }

        public Params addPrivacyPolicy(String name, String url) {
            config.privacyName2 = name;
            config.privacyUrl2 = url;
            return this;
        }

        public Params setPrivacyTextFormat(String prefix, String connector1, String connector2, String connector3, String suffix) {
            config.privacyPrefix = prefix;
            config.privacyConnector1 = connector1;
            config.privacyConnector2 = connector2;
            config.privacyConnector3 = connector3;
            config.privacySuffix = suffix;
            return this;
        }

        /**
         * A tap on the view goes to the listener (when given) and, with isFinish, also closes the
         * auth page. type is kept as given.
         */
        public Params addCustomView(View view, boolean isFinish, boolean type, ViewAttachListener listener) {
            CustomViewSettings settings = new CustomViewSettings();
            settings.setView(view);
            settings.setFinish(isFinish);
            settings.setType(type);
            settings.setCustomInterface(listener);
            config.customViews.add(settings);
            return this;
        }

        public PrivacyConfig build() {
            return config;
        }
    }
}
