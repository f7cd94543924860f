/*
 * Keeps app-wide flags and small records in one private preferences file, reached through a single
 * shared instance. Simple values sit under fixed keys, some suffixed with the current user id or
 * the API environment suffix so each user or environment gets its own entry. Lists and maps are
 * stored as JSON strings that each method reads whole, changes and writes back whole. Writes use
 * apply, so they return before reaching disk; setting the panel speed flag also notifies the one
 * registered listener.
 */
package app.common.service.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.callback.loop.TitleListener;
import app.qqlogin.UserManager;
import app.vpn.speed.listener.RegionSelectNotifier;

import app.json.JsonHelper;
import app.time.TimeFormatter;

import break_.static_.else_.throw_.try_.constant.ApiUrls;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.RegionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonPreferences extends BasePreferences {
    public static final String KEY_ANNOUNCEMENT_NOTICE_ID = "key_announcement_notice_id";
    public static final String KEY_CC_TO_BACKGROUND_TIME = "key_cc_to_background_time";
    public static final String KEY_CLEAR_DOWNLOAD_INFO_CODE = "key_clear_download_info_code";
    public static final String KEY_GAME_SPEED_ITEM = "key_game_speed_item";
    public static final String KEY_GAME_SPEED_MAP = "key_game_speed_map";
    public static final String KEY_GAME_SPEED_REGION_INFOS = "key_game_speed_regioninfos";
    public static final String KEY_GAME_TO_SPEED_PACKAGE_NAME = "key_game_to_speed_packagename";
    public static final String KEY_GOOD_DAY = "key_good_day";
    public static final String KEY_GOOD_LIST = "key_good_list";
    public static final String KEY_HAS_FAKE_SPEED = "key_has_fake_speed";
    public static final String KEY_FEEDBACK_SUBMITTED = "key_feedback_submitted";
    public static final String KEY_HAS_FIRST_LOGIN = "key_has_first_login";
    public static final String KEY_HAS_HINT_DIS_CONNECT = "key_has_hint_dis_connect";
    public static final String KEY_HAS_HINT_GOOGLE_FRAME = "key_has_hint_google_frame";
    public static final String KEY_HAS_HINT_SPECIAL = "key_has_hint_special";
    public static final String KEY_HAS_PANEL_SPEED = "key_has_panel_speed";
    public static final String KEY_INIT_PRIVACY = "key_init_privacy";
    public static final String KEY_OPEN_APP = "key_open_app";
    public static final String KEY_OPEN_APP_TIME = "key_open_app_time";
    public static final String KEY_PRIVACY_AGREEMENT = "key_privacy_agreement";
    public static final String KEY_SHOW_HONG_MENG_DLG = "key_show_hong_meng_dlg";
    public static final String KEY_SHOW_INTERSTITIAL_FULL_VIDEO_AD = "key_show_interstitial_full_video_ad";
    public static final String KEY_SHOW_POPUP_ACTIVITY = "key_show_popup_activity";
    public static final String KEY_TWO_CHANNEL_MODE = "key_two_channel_mode";
    public static final String KEY_TWO_CHANNEL_MODE_HIDE_SMART_TIPS = "key_two_channel_mode_hide_smart_tips";
    public static final String KEY_USER_MODIFY_ICON = "key_user_modify_icon";
    public static final String KEY_VERSION_CHANNEL_MARKET = "key_version_channel_market";
    public static final String KEY_VERSION_CHANNEL_OPEN_UPDATE = "key_version_channel_open_update";
    public static final String KEY_VERSION_CHANNEL_SHOW_AD = "key_version_channel_showAd";
    public static final String KEY_VERSION_CHANNEL_SHOW_BUY = "key_version_channel_showbuy";
    /**
     * Created by the first getInstance call and then returned to every later caller.
     */
    public static CommonPreferences INSTANCE;
    /**
     * The only listener told when setHasPanelSpeed runs; setting another replaces it, and null
     * turns notification off.
     */
    public TitleListener panelListener;

    public static CommonPreferences getInstance() {
        if (INSTANCE == null) {
            synchronized (CommonPreferences.class) {
                INSTANCE = new CommonPreferences();
            }
        }
        return INSTANCE;
    }

    /**
     * Linear scan of the current user's stored list, which is empty when nothing was saved.
     */
    private boolean isInGoodList(String packName) {
        List<String> goodList = getGoodList();
        for (String pa : goodList) {
            if (pa.equals(packName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty or missing string yields a new empty map, so callers can put into the result and
     * save it back.
     */
    private Map<Integer, Integer> getPopupActivityMap() {
        String popupStr = getPrefs().getString(KEY_SHOW_POPUP_ACTIVITY, "");
        if (TextUtils.isEmpty(popupStr)) {
            return new HashMap();
        }
        return (Map) JsonHelper.getInstance().parseObjectNullable(popupStr, Map.class);
    }

    /**
     * The key is the list prefix plus the current user id, so each user has a separate list; the
     * empty string left by clearGoodList reads as an empty list.
     */
    private List<String> getGoodList() {
        String userId = UserManager.getInstance().getUserId();
        String goodList = getPrefs().getString(KEY_GOOD_LIST + userId, "");
        if (TextUtils.isEmpty(goodList)) {
            return new ArrayList();
        }
        return JsonHelper.getInstance().parseList(goodList, String.class);
    }

    /**
     * Appends without a duplicate check; recordGoodDayApp avoids duplicates by checking first or
     * by clearing the list first. The whole list is rewritten as JSON.
     */
    private void addToGoodList(String packName) {
        List<String> goodList = getGoodList();
        goodList.add(packName);
        String jsStr = JsonHelper.getInstance().toJson(goodList);
        String userId = UserManager.getInstance().getUserId();
        getEditor().putString(KEY_GOOD_LIST + userId, jsStr).apply();
    }

    /**
     * Maps a package name to a JSON string of its region info, so each value is JSON nested inside
     * the outer JSON string.
     */
    private Map<String, String> getRegionInfoMap() {
        String regionInfoStr = getPrefs().getString(KEY_GAME_SPEED_REGION_INFOS, "");
        if (TextUtils.isEmpty(regionInfoStr)) {
            return new HashMap();
        }
        return (Map) JsonHelper.getInstance().parseObjectNullable(regionInfoStr, Map.class);
    }

    public void setTwoChannelMode(int mode) {
        getPrefs().edit().putInt(KEY_TWO_CHANNEL_MODE, mode).apply();
    }

    public int getTwoChannelMode() {
        // 0 is returned until a mode has been set.
        return getPrefs().getInt(KEY_TWO_CHANNEL_MODE, 0);
    }

    public boolean isSmartTipsVisible() {
        // Visible until setSmartTipsHidden stores 1; any stored value other than 0 hides the tips.
        return getPrefs().getInt(KEY_TWO_CHANNEL_MODE_HIDE_SMART_TIPS, 0) == 0;
    }

    public void setSmartTipsHidden() {
        getPrefs().edit().putInt(KEY_TWO_CHANNEL_MODE_HIDE_SMART_TIPS, 1).apply();
    }

    public void setShowHongMengDlg(boolean value) {
        getEditor().putBoolean(KEY_SHOW_HONG_MENG_DLG, value).apply();
    }

    public Boolean getShowHongMengDlg() {
        return Boolean.valueOf(getPrefs().getBoolean(KEY_SHOW_HONG_MENG_DLG, false));
    }

    public void setPrivacyInitialized() {
        getEditor().putBoolean(KEY_INIT_PRIVACY, true).apply();
    }

    public boolean isPrivacyInitialized() {
        return getPrefs().getBoolean(KEY_INIT_PRIVACY, false);
    }

    public void setHasPanelSpeed() {
        // Because apply updates the in-memory values at once, a listener that reads hasPanelSpeed
        // already sees true; the listener receives the key name as its argument.
        getEditor().putBoolean(KEY_HAS_PANEL_SPEED, true).apply();
        if (this.panelListener != null) {
            this.panelListener.onTitle(KEY_HAS_PANEL_SPEED);
        }
    }

    public void setPanelListener(TitleListener panelListener) {
        this.panelListener = panelListener;
    }

    public boolean hasPanelSpeed() {
        return getPrefs().getBoolean(KEY_HAS_PANEL_SPEED, false);
    }

    public void setHasFakeSpeed(boolean fake) {
        getEditor().putBoolean(KEY_HAS_FAKE_SPEED, fake).apply();
    }

    public boolean hasFakeSpeed() {
        return getPrefs().getBoolean(KEY_HAS_FAKE_SPEED, false);
    }

    public void setHasHintDisConnect(boolean hint) {
        getEditor().putBoolean(KEY_HAS_HINT_DIS_CONNECT, hint).apply();
    }

    public boolean hasHintDisConnect() {
        return getPrefs().getBoolean(KEY_HAS_HINT_DIS_CONNECT, false);
    }

    public void setHasHintGoogleFrame(boolean hint) {
        getEditor().putBoolean(KEY_HAS_HINT_GOOGLE_FRAME, hint).apply();
    }

    public boolean hasHintGoogleFrame() {
        return getPrefs().getBoolean(KEY_HAS_HINT_GOOGLE_FRAME, false);
    }

    public void setHasHintSpecial(boolean hint) {
        getEditor().putBoolean(KEY_HAS_HINT_SPECIAL, hint).apply();
    }

    public boolean hasHintSpecial() {
        return getPrefs().getBoolean(KEY_HAS_HINT_SPECIAL, false);
    }

    public void setShowInterstitialFullVideoAd(boolean show) {
        getEditor().putBoolean(KEY_SHOW_INTERSTITIAL_FULL_VIDEO_AD, show).apply();
    }

    /**
     * Returns the previous value and then sets the flag, so the first call on a fresh install
     * returns false and every later call returns true.
     */
    public boolean checkAndMarkInterstitialFullVideoAd() {
        boolean ret = getPrefs().getBoolean(KEY_SHOW_INTERSTITIAL_FULL_VIDEO_AD, false);
        setShowInterstitialFullVideoAd(true);
        return ret;
    }

    public void setPopupActivity(int activityId, int popupId) {
        // Any earlier popup id for the same activity is overwritten.
        Map<Integer, Integer> popupActivityMap = getPopupActivityMap();
        popupActivityMap.put(Integer.valueOf(activityId), Integer.valueOf(popupId));
        String jsStr = JsonHelper.getInstance().toJson(popupActivityMap);
        getEditor().putString(KEY_SHOW_POPUP_ACTIVITY, jsStr).apply();
    }

    public int getPopupActivity(int activityId) {
        Map<Integer, Integer> popupActivityMap = getPopupActivityMap();
        Integer popupId = popupActivityMap.get(Integer.valueOf(activityId));
        // -1 means no popup id was recorded for that activity.
        return popupId == null ? -1 : popupId.intValue();
    }

    // Adds the app to the current user's list for today; the list is reset when the day of month changes.
    public boolean recordGoodDayApp(String packName) {
        // Only the package held in BoxApplication.extraInfo is recorded; any other package returns
        // false and nothing is stored.
        if (!BoxApplication.extraInfo.equals(packName)) {
            return false;
        }
        String userId = UserManager.getInstance().getUserId();
        // The stored day defaults to 0, which no day of month equals, so the first call takes the
        // reset branch.
        int day = getPrefs().getInt(KEY_GOOD_DAY + userId, 0);
        // Field 5 is Calendar.DAY_OF_MONTH, a value from 1 to 31; only this number is compared,
        // not the month or year.
        int curDay = Calendar.getInstance().get(5);
        if (day == curDay) {
            // Returns true only when the package is newly added for the day.
            if (isInGoodList(packName)) {
                return false;
            }
            addToGoodList(packName);
            return true;
        }
        // On a new day the list is emptied before adding, and the stored day is updated afterward.
        clearGoodList();
        addToGoodList(packName);
        getEditor().putInt(KEY_GOOD_DAY + userId, curDay).apply();
        return true;
    }

    public void clearGoodList() {
        String userId = UserManager.getInstance().getUserId();
        // Stores an empty string instead of removing the key; getGoodList treats both the same.
        getEditor().putString(KEY_GOOD_LIST + userId, "").apply();
    }

    /**
     * Keeps a comma-separated list with the most recently used package first. Example: stored
     * "a,b,c" with packName "b" gives "b,a,c"; packName "d" gives "d,a,b,c".
     */
    public void setGameSpeedItem(String packName) {
        String item = getGameSpeedItem();
        if (!TextUtils.isEmpty(item)) {
            String[] arr = item.split(",");
            if (arr != null) {
                StringBuilder sb = new StringBuilder();
                List<String> list = new ArrayList<>(Arrays.asList(arr));
                if (list.contains(packName)) {
                    // remove(Object) drops only the first match, so a package appears once as long
                    // as the list was built by this method.
                    list.remove(packName);
                }
                list.add(0, packName);
                for (String pkg : list) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(pkg);
                }
                getEditor().putString(KEY_GAME_SPEED_ITEM, sb.toString()).apply();
                return;
            }
            return;
        }
        // With nothing stored, the package alone becomes the list.
        getEditor().putString(KEY_GAME_SPEED_ITEM, packName).apply();
    }

    public String getGameSpeedItem() {
        return getPrefs().getString(KEY_GAME_SPEED_ITEM, "");
    }

    public void markFeedbackSubmitted() {
        getEditor().putBoolean(KEY_FEEDBACK_SUBMITTED, true).apply();
    }

    public void setHasFirstLogin() {
        getEditor().putBoolean(KEY_HAS_FIRST_LOGIN, true).apply();
    }

    public boolean hasFirstLogin() {
        return getPrefs().getBoolean(KEY_HAS_FIRST_LOGIN, false);
    }

    public boolean isSecondAppOpen() {
        // The counter starts at -1, so the first call stores 0 and returns false, the second
        // stores 1 and returns true, and every later call returns false.
        incrementOpenAppTime();
        return getOpenAppTime() == 1;
    }

    public boolean isOpenApp() {
        return getPrefs().getBoolean(KEY_OPEN_APP, false);
    }

    public void setOpenApp() {
        getEditor().putBoolean(KEY_OPEN_APP, true).apply();
    }

    public void setGameToSpeedPackageName(String packageName) {
        // Empty or null names are ignored, which leaves the previous value in place.
        if (!TextUtils.isEmpty(packageName)) {
            getEditor().putString(KEY_GAME_TO_SPEED_PACKAGE_NAME, packageName).apply();
        }
    }

    public String getGameToSpeedPackageName() {
        return getPrefs().getString(KEY_GAME_TO_SPEED_PACKAGE_NAME, "");
    }

    public void clearGameToSpeedPackageName() {
        getEditor().remove(KEY_GAME_TO_SPEED_PACKAGE_NAME).apply();
    }

    public void setClearDownloadInfoCode(int code) {
        getEditor().putInt(KEY_CLEAR_DOWNLOAD_INFO_CODE, code).apply();
    }

    public int getClearDownloadInfoCode() {
        return getPrefs().getInt(KEY_CLEAR_DOWNLOAD_INFO_CODE, 0);
    }

    public void setUserModifyIcon(long time) {
        String userId = UserManager.getInstance().getUserId();
        // Stores the time as formatted text per user, not as raw milliseconds.
        String showTime = TimeFormatter.getInstance().formatDate(time);
        getEditor().putString(KEY_USER_MODIFY_ICON + userId, showTime).apply();
    }

    public String getUserModifyIcon() {
        String userId = UserManager.getInstance().getUserId();
        return getPrefs().getString(KEY_USER_MODIFY_ICON + userId, "");
    }

    public boolean isPrivacyAgreementAccepted() {
        // Defaults to true; the only write to this key in this class is clearPrivacyAgreement,
        // which stores false.
        return getPrefs().getBoolean(KEY_PRIVACY_AGREEMENT, true);
    }

    public void clearPrivacyAgreement() {
        getEditor().putBoolean(KEY_PRIVACY_AGREEMENT, false).apply();
    }

    public void setAnnouncementNoticeId(int id) {
        getEditor().putInt(KEY_ANNOUNCEMENT_NOTICE_ID, id).apply();
    }

    public int getAnnouncementNoticeId() {
        // -1 until an id has been stored.
        return getPrefs().getInt(KEY_ANNOUNCEMENT_NOTICE_ID, -1);
    }

    public void setVersionChannelFlags(boolean market, boolean showBuy, boolean showAd, boolean openUpdate) {
        // All four flags are keyed by the current environment suffix and applied together through
        // one editor; the getters use the suffix current at read time, so another environment
        // reads its own set, false by default.
        String urlSuffix = ApiUrls.getEnvSuffix();
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(KEY_VERSION_CHANNEL_MARKET + urlSuffix, market);
        editor.putBoolean(KEY_VERSION_CHANNEL_SHOW_BUY + urlSuffix, showBuy);
        editor.putBoolean(KEY_VERSION_CHANNEL_SHOW_AD + urlSuffix, showAd);
        editor.putBoolean(KEY_VERSION_CHANNEL_OPEN_UPDATE + urlSuffix, openUpdate);
        editor.apply();
    }

    public Boolean getVersionChannelMarket() {
        return Boolean.valueOf(getPrefs().getBoolean(KEY_VERSION_CHANNEL_MARKET + ApiUrls.getEnvSuffix(), false));
    }

    public Boolean getVersionChannelShowBuy() {
        return Boolean.valueOf(getPrefs().getBoolean(KEY_VERSION_CHANNEL_SHOW_BUY + ApiUrls.getEnvSuffix(), false));
    }

    public Boolean getVersionChannelShowAd() {
        return Boolean.valueOf(getPrefs().getBoolean(KEY_VERSION_CHANNEL_SHOW_AD + ApiUrls.getEnvSuffix(), false));
    }

    public Boolean getVersionChannelOpenUpdate() {
        return Boolean.valueOf(getPrefs().getBoolean(KEY_VERSION_CHANNEL_OPEN_UPDATE + ApiUrls.getEnvSuffix(), false));
    }

    public void saveCcToBackgroundTime() {
        // Wall-clock milliseconds at the moment of saving; the getter returns 0 when nothing is
        // saved or the value was cleared.
        getEditor().putLong(KEY_CC_TO_BACKGROUND_TIME, System.currentTimeMillis()).apply();
    }

    public void clearCcToBackgroundTime() {
        getEditor().remove(KEY_CC_TO_BACKGROUND_TIME).apply();
    }

    public long getCcToBackgroundTime() {
        return getPrefs().getLong(KEY_CC_TO_BACKGROUND_TIME, 0L);
    }

    public void saveRegionInfo(String pkg, RegionInfo regionInfo) {
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        // The notifier is told of the selection before the map is read and saved; a new value
        // replaces any earlier one for the same package.
        RegionSelectNotifier.getInstance().onRegionSelected(pkg, regionInfo);
        Map<String, String> map = getRegionInfoMap();
        map.put(pkg, JsonHelper.getInstance().toJson(regionInfo));
        String jsStr = JsonHelper.getInstance().toJson(map);
        getEditor().putString(KEY_GAME_SPEED_REGION_INFOS, jsStr).apply();
    }

    public RegionInfo getRegionInfo(String pkg) {
        // Returns null for an empty package name or when no entry is stored for it.
        if (!TextUtils.isEmpty(pkg)) {
            Map<String, String> map = getRegionInfoMap();
            String info = map.get(pkg);
            if (TextUtils.isEmpty(info)) {
                return null;
            }
            return (RegionInfo) JsonHelper.getInstance().parseObjectNullable(info, RegionInfo.class);
        }
        return null;
    }

    /**
     * Keeps the largest speed seen per package. Example: stored "120" with speed 80 keeps 120,
     * while speed 150 stores 150. Values are kept as decimal strings and parsed back with
     * Long.parseLong.
     */
    public void saveGameSpeedMax(String pkg, long speed) {
        Map<String, String> infoMap = getGameSpeedMap();
        if (infoMap.containsKey(pkg)) {
            String speedStr = infoMap.get(pkg);
            long speedSource = Long.parseLong(speedStr);
            if (speed < speedSource) {
                speed = speedSource;
            }
            infoMap.put(pkg, String.valueOf(speed));
        } else {
            infoMap.put(pkg, String.valueOf(speed));
        }
        String jsStr = JsonHelper.getInstance().toJson(infoMap);
        getEditor().putString(KEY_GAME_SPEED_MAP, jsStr).apply();
    }

    /**
     * Returns a fresh map on each call; changes to it are not saved unless written back, as
     * saveGameSpeedMax does.
     */
    public Map<String, String> getGameSpeedMap() {
        Map<String, String> resultMap;
        String infoStr = getPrefs().getString(KEY_GAME_SPEED_MAP, "");
        if (TextUtils.isEmpty(infoStr)) {
            resultMap = new HashMap<>();
        } else {
            resultMap = (Map) JsonHelper.getInstance().parseObjectNullable(infoStr, Map.class);
        }
        return resultMap;
    }

    public void incrementOpenAppTime() {
        // Read then write, starting from the -1 default, so the first increment stores 0.
        int openTime = getOpenAppTime() + 1;
        getEditor().putInt(KEY_OPEN_APP_TIME, openTime).apply();
    }

    public int getOpenAppTime() {
        return getPrefs().getInt(KEY_OPEN_APP_TIME, -1);
    }

    @Override // app.common.service.data.BasePreferences
    public String getPreferencesName() {
        // Name of the preferences file that getPrefs opens.
        return "CommonPreferences";
    }

    @Override // app.common.service.data.BasePreferences
    public Context getContext() {
        // Uses the application context, so the singleton holds no reference to an activity.
        return BoxApplication.instance;
    }
}
