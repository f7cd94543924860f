/*
 * Keeps the download distribution configuration in memory and in preferences, and decides from its
 * switch string whether downloading is allowed on the current network.
 */
package app.format;

import android.text.TextUtils;

import app.json.JsonHelper;
import app.util.PrefsBase;

import com.zenneto.app.bean.settings.DownloadDistributeConfigBean;

public class DownloadDistributeManager extends PrefsBase {
    public volatile static DownloadDistributeManager instance;

    public static DownloadDistributeManager getInstance() {
        if (instance == null) {
            synchronized(DownloadDistributeManager.class) {
                if (instance == null) {
                    instance = new DownloadDistributeManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        return "DownloadDistributeUtils";
    }

    public static final String KEY_BEAN = "KEY_BEAN";

    public DownloadDistributeConfigBean config;

    /**
     * Never returns null: the bean is parsed from preferences on first use and replaced by a
     * default bean when nothing parses.
     */
    public DownloadDistributeConfigBean getConfig() {
        if (config == null) {
            config = JsonHelper.getInstance().parseObjectNullable(prefs.getString(KEY_BEAN, ""), DownloadDistributeConfigBean.class);
        }
        if (config == null) {
            config = new DownloadDistributeConfigBean();
        }
        return config;
    }

    /**
     * Updates memory first and then persists asynchronously with apply, so getConfig sees the new
     * value at once.
     */
    public void saveConfig(DownloadDistributeConfigBean config) {
        this.config = config;
        prefs.edit().putString(KEY_BEAN, JsonHelper.getInstance().toJsonWithType(config, DownloadDistributeManager.class)).apply();
    }

    /**
     * Checks characters in the switch string: any 0 disables downloads, 1 allows them on wifi and
     * 2 allows them on mobile. For example, "12" with only mobile connected gives true, and "102"
     * gives false.
     */
    public boolean isDownloadEnabled(boolean wifiConnected, boolean mobileConnected) {
        String gameDownloadSwitch = getConfig().gameDownloadSwitch;
        if (TextUtils.isEmpty(gameDownloadSwitch)) return false;
        if (gameDownloadSwitch.contains("0")) return false;
        if (gameDownloadSwitch.contains("1") && wifiConnected) return true;
        if (gameDownloadSwitch.contains("2") && mobileConnected) return true;
        return false;
    }
}
