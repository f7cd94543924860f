/*
 * Stores user switches as 0 or 1 integers in SharedPreferences, under the name returned by
 * getPrefsName and through the prefs field inherited from PrefsBase. Each boolean setter writes
 * with commit, and each getter maps a stored 1 to true. A missing key counts as enabled for every
 * switch except video playback on Wi-Fi, which counts as off. It also records, with the version
 * code as key, whether the update dialog for that version was shown, which AppUpdateChecker checks
 * during automatic checks.
 */
package app.common.service.ui.dialog;

import app.util.PrefsBase;

public class SettingsHelper extends PrefsBase {
    public static final String PERSONALIZED_RECOMMENDATION_KEY = "KEY_PERSONALIZED_RECOMMENDATION";
    public static final String DOWN_BY_WIFI_KEY = "DOWN_BY_WIFI";
    public static final String INSTALL_END_TO_DEL_KEY = "INSTALL_END_TO_DEL";
    public static final String APP_UPDATE_NOTICE_KEY = "APP_UPDATE_NOTICE";
    public static final String VIDEO_PLAY_IN_WIFI_KEY = "VIDEO_PLAY_IN_WIFI_NEW";

    public static volatile SettingsHelper instance;

    /**
     * Double-checked locking on the volatile field creates a single instance on first use.
     */
    public static SettingsHelper getInstance() {
        if (instance == null) {
            synchronized (SettingsHelper.class) {
                if (instance == null) {
                    instance = new SettingsHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        return "SettingsHelper";
    }

    public void setAppUpdateNotice(boolean enabled) {
        // commit writes synchronously, so the value is stored by the time the call returns.
        int value = enabled ? 1 : 0;
        prefs.edit().putInt(APP_UPDATE_NOTICE_KEY, value).commit();
    }

    public void setDownByWifi(boolean enabled) {
        int value = enabled ? 1 : 0;
        prefs.edit().putInt(DOWN_BY_WIFI_KEY, value).commit();
    }

    public void setInstallEndToDel(boolean enabled) {
        int value = enabled ? 1 : 0;
        prefs.edit().putInt(INSTALL_END_TO_DEL_KEY, value).commit();
    }

    public boolean isAppUpdateNotice() {
        return prefs.getInt(APP_UPDATE_NOTICE_KEY, 1) == 1;
    }

    public boolean isDownByWifi() {
        return prefs.getInt(DOWN_BY_WIFI_KEY, 1) == 1;
    }

    public void setPersonalizedRecommendation(boolean enabled) {
        int value = enabled ? 1 : 0;
        prefs.edit().putInt(PERSONALIZED_RECOMMENDATION_KEY, value).commit();
    }

    public void setVideoPlayInWifi(boolean enabled) {
        int value = enabled ? 1 : 0;
        prefs.edit().putInt(VIDEO_PLAY_IN_WIFI_KEY, value).commit();
    }

    public boolean isInstallEndToDel() {
        return prefs.getInt(INSTALL_END_TO_DEL_KEY, 1) == 1;
    }

    public boolean isPersonalizedRecommendation() {
        return prefs.getInt(PERSONALIZED_RECOMMENDATION_KEY, 1) == 1;
    }

    public boolean isVideoPlayInWifi() {
        // Unlike the other switches, this one reads as off when the key is absent.
        return prefs.getInt(VIDEO_PLAY_IN_WIFI_KEY, 0) == 1;
    }

    /**
     * The key is the version code as a decimal string, e.g. 57 is stored as "57" with value 1 in
     * the same file as the switch keys, and it is written asynchronously with apply.
     */
    public void markDialogShown(int versionCode) {
        prefs.edit().putInt(String.valueOf(versionCode), 1).apply();
    }

    /**
     * A version with no stored key reads as not shown.
     */
    public boolean isDialogShown(int versionCode) {
        return prefs.getInt(String.valueOf(versionCode), 0) == 1;
    }

    public boolean isSupported() {
        return true;
    }
}
