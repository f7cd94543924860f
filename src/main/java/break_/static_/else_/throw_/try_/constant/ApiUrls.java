package break_.static_.else_.throw_.try_.constant;

import android.net.Uri;
import android.text.TextUtils;

import app.format.ConfigManager;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.fragment.manager.GameArchiveFragment;

/**
 * 接口地址: the API host is the one chosen on the debug page (GameArchiveFragment), else the
 * production host; web pages are on the wap domain of the base config.
 */
public class ApiUrls {

    public static final String PROD_URL = "http://prd-api.api-host.example/app/";

    public static String getBaseUrl() {
        String url = BoxApplication.instance == null ? "" : GameArchiveFragment.getSavedUrl(BoxApplication.instance);
        return TextUtils.isEmpty(url) ? PROD_URL : url;
    }

    /**
     * The full URL of an API path: String.format(getFileUrlFormat(), path).
     */
    public static String getFileUrlFormat() {
        return getBaseUrl() + "%s";
    }

    public static boolean isProdEnvironment() {
        return PROD_URL.equals(getBaseUrl());
    }

    /**
     * "" on production, else "_" and the chosen host, so each host keeps its own stored flags.
     */
    public static String getEnvSuffix() {
        return isProdEnvironment() ? "" : "_" + Uri.parse(getBaseUrl()).getAuthority();
    }

    /**
     * The APK download address; the version id is appended by the caller.
     */
    public static String getDownloadApkUrl() {
        return getBaseUrl() + "game/version/download/";
    }

    /**
     * Share link of a detail page: 1 assist plug, 2 game, 3 editor article.
     */
    public static String buildDetailUrl(int type, String id) {
        return ConfigManager.getInstance().getWapUrl() + "/detail?type=" + type + "&id=" + id;
    }

    public static String getTranslateUrl() {
        return ConfigManager.getInstance().getWapUrl() + "/sinicization";
    }

    public static String getUserCenterDiscountUrl() {
        return ConfigManager.getInstance().getWapUrl() + "/userCenter/discount";
    }
}
