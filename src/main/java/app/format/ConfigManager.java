/*
 * Holds the app's server-driven base configuration and exposes its fields as feature switches,
 * URLs and texts. The configuration starts as a default bean overlaid with JSON cached in
 * preferences. The constructor then requests fresh data on a background thread, merges it into the
 * same object, caches it again and passes two refresh times to RequestTimeTracker. Most getters go
 * through getBaseConfig, so they see cached values until the network update lands, and never a
 * null config.
 */
package app.format;

import android.net.Uri;
import android.text.TextUtils;

import app.ads.AdConfigManager;
import app.data.request.InitDataRequest;
import app.json.JsonHelper;
import app.mvp.BasePresenter;
import app.qqlogin.UserManager;
import app.util.ChannelConfig;
import app.util.NetworkUtils;
import app.util.PrefsBase;
import app.util.RomUtils;
import app.util.ThreadPools;

import app.common.service.net.response.callback.RequestCallback;

import com.zenneto.app.bean.data.InitData;
import com.zenneto.app.bean.game.DetailReportTypeBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.BaseConfigBean;
import com.zenneto.app.bean.settings.FilterChannelBean;
import com.zenneto.lib.application.LibApplication;

import java.text.MessageFormat;
import java.util.List;

public class ConfigManager extends PrefsBase {
    public BaseConfigBean config = null;
    /**
     * Lazily parsed from filterChannelButtonJson by getFilterChannelButton.
     */
    public FilterChannelBean filterChannel;

    public volatile static ConfigManager instance;

    @Override
    public String getPrefsName() {
        return "ConfigUtils";
    }

    /**
     * Construction happens inside getInstance's lock, but the work runs on a cached-pool thread,
     * so getInstance returns before the request finishes.
     */
    public ConfigManager() {
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                // Loads config before the request so the onSuccess callback can call update on a
                // non-null object.
                getBaseConfig();
                InitDataRequest request = new InitDataRequest();
                request.setContext(LibApplication.instance);
                request.setCallback(new RequestCallback<InitData>() {
                    @Override
                    public void onSuccess(EntityResponseBean<InitData> entityResponseBean) {
                        super.onSuccess(entityResponseBean);
                        // Only a response whose data and nested config carry entity data is
                        // merged; otherwise the cached values stay as they are.
                        if (entityResponseBean.data != null && BasePresenter.hasEntityData(entityResponseBean.data.mConfigResponseBean)) {
                            config.update(entityResponseBean.data.mConfigResponseBean.data);
                            // Persisting the merged object lets the next launch start from these
                            // values through getBaseConfig.
                            prefs.edit().putString(CONFIG_KEY, JsonHelper.getInstance().toJsonWithType(config, getClass())).apply();
                            RequestTimeTracker.getInstance().setHomeRecommendRequestTime(config.homeRecommendTime);
                            RequestTimeTracker.getInstance().setNewGameRequestTime(config.newGameUpdateTime);
                        }
                    }
                });
                request.execute();
            }
        });
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized(ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Preference key under which the merged configuration is cached as JSON.
     */
    public static final String CONFIG_KEY = "config";

    public boolean isShowPrivacyPolicySwitch() {
        return getBaseConfig().showPrivacyPolicySwitch;
    }

    public boolean isShowQQGroup() { return getBaseConfig().showQQGroup; }

    public boolean isShareDetailSwitch() {
        return getBaseConfig().shareDetailSwitch;
    }

    public boolean isDualChannelAccelerationControlSwitch() {
        return getBaseConfig().dualChannelAccelerationControlSwitch;
    }

    /**
     * Synchronized so the background thread and callers build the default only once. A default
     * bean is created first and the cached JSON is merged into it with update; when parsing yields
     * null, the defaults stay.
     */
    public synchronized BaseConfigBean getBaseConfig() {
        if (config == null) {
            config = new BaseConfigBean();
            BaseConfigBean cacheConfig = JsonHelper.getInstance().parseObjectNullable(prefs.getString(CONFIG_KEY, ""), BaseConfigBean.class);
            if (cacheConfig != null) {
                config.update(cacheConfig);
            }
        }
        return config;
    }

    public String getSinicizationPageLink() {
        return getBaseConfig().sinicizationPageLink;
    }

    /**
     * All three must hold: Huawei market channel, a Huawei (EMUI) device, and the server switch.
     */
    public boolean isHuaweiChannelPaymentEnabled() {
        return (ChannelConfig.getInstance().isHuaweiMarket()
                && RomUtils.isEmui() && getBaseConfig().huaweiChannelPaymentSwitch);
    }

    /**
     * Chooses the agreement text by the detected mobile carrier; any carrier other than the three
     * checked gets an empty string.
     */
    public String getServicePrivacyAgreement() {
        NetworkUtils.CarrierType carrierType = NetworkUtils.getInstance().getCarrier();
        if (NetworkUtils.CarrierType.Mobile == carrierType) {
            return getBaseConfig().mobileAccountServicePrivacyAgreement;
        } else if (NetworkUtils.CarrierType.Unicom == carrierType) {
            return getBaseConfig().unicomUnifiedServiceAuthClause;
        } else if (NetworkUtils.CarrierType.Telecom == carrierType) {
            return getBaseConfig().tianyiAccountServicePrivacyAgreement;
        }
        return "";
    }

    public boolean isCouponFunctionEnabled() {
        return getBaseConfig().couponFunctionSwitch;
    }

    public String getGameChargeUrl() {
        return getBaseConfig() != null ? getBaseConfig().gameChargeUrl : "";
    }

    public boolean isOverseasGamePromptPopEnabled() {
        return getBaseConfig().overseasGamePromptPopSwitch;
    }

    /**
     * gameShareApi is a MessageFormat pattern whose {0} is replaced by content; for example,
     * pattern share/{0} with "42" gives share/42. MessageFormat treats single quotes in the
     * pattern as quoting.
     */
    public String getGameShareUrl(String content) {
        return MessageFormat.format(getBaseConfig().gameShareApi, content);
    }

    /**
     * Delegates to whether AdConfigManager has a config; no field of the base config is read.
     */
    public boolean isRealNameEnabled() {
        return AdConfigManager.getInstance().hasConfig();
    }

    public String getAccountBuy() {
        return getBaseConfig() != null && getBaseConfig().accountBuy != null ? getBaseConfig().accountBuy : "";
    }

    public boolean isThirdLoginBindPhoneNumber() {
        return getBaseConfig().thirdLoginBindPhoneNumber;
    }

    public boolean isOneClickLoginEnabled() {
        return getBaseConfig().oneClickLoginSwitch;
    }

    public boolean isPlugInScreenDiffRechargeVipEnabled() {
        return getBaseConfig().plugInScreenDiffRechargeVipSwitch;
    }

    public String getUploadDomain() {
        return getBaseConfig().uploadDomain;
    }

    public boolean isFreeSinicizationDistinguishTypeEnabled() {
        return getBaseConfig().freeSinicizationDistinguishTypeSwitch;
    }

    public String getWapWXGroup() {
        return getBaseConfig().wapWXGroup;
    }

    public int getSpeedTimeRemainingTipWatchVideo() {
        return getBaseConfig().speedTimeRemainingTipWatchVideo;
    }

    /**
     * Requires the nested ad configuration object and openScreenAd exactly 1; a missing object or
     * any other value, such as 0, gives false.
     */
    public boolean isOpenScreenAdEnabled() {
        return getBaseConfig().tikTokAdConf != null && getBaseConfig().tikTokAdConf.openScreenAd == 1;
    }

    public boolean isSpeedPageInfoAdSpaceEnabled() {
        return getBaseConfig().speedPageInfoAdSpaceSwitch;
    }

    public boolean isSpeedPageAdStyleButtonEnabled() {
        return getBaseConfig().speedPageAdStyleButtonSwitch;
    }

    public boolean isSwitchGameEntranceEnabled() {
        return getBaseConfig().switchGameEntranceSwitch;
    }

    public boolean isSwitchGameRealNameAuthEnabled() {
        return getBaseConfig().switchGameRealNameAuthSwitch;
    }

    public String getActivityUrl107() {
        return getBaseConfig().activityUrl107;
    }

    public boolean isSinicizationOcrEnabled() {
        return getBaseConfig().sinicizationOcrSwitch;
    }

    /**
     * Always false; no configuration is read.
     */
    public boolean isLegacyMode() {
        return false;
    }

    /**
     * True when day is at most memberExpireDays; with memberExpireDays 7, day 3 gives true and day
     * 8 gives false.
     */
    public boolean isMemberExpireWithin(int day) {
        return (day <= getBaseConfig().memberExpireDays);
    }

    public int getAccountTag() {
        return getBaseConfig() == null ? 0 : getBaseConfig().accountTag;
    }

    public String getSpeedTimePageUrl() {
        return getBaseConfig().speedTimePageUrl;
    }

    public String getBalawuContent() {
        return getBaseConfig().mBalawuContent;
    }

    /**
     * VIP users always get false, returned as !b where b is true; for others, the nested ad
     * configuration must exist with isSkipAdShow equal to 1.
     */
    public boolean isSkipAdShowEnabled() {
        boolean b = UserManager.getInstance().isVip();
        if (b) return !b;
        return getBaseConfig().tikTokAdConf != null && getBaseConfig().tikTokAdConf.isSkipAdShow == 1;
    }

    /**
     * Only the value 1 counts as on.
     */
    public boolean isTelnetOn() {
        return getBaseConfig().telnetOn == 1;
    }

    public String getBalawuTitle() {
        return getBaseConfig().mBalawuTitle;
    }

    public boolean isAdHotAreaAndSecondPopWindowEnabled() {
        return getBaseConfig().adHotAreaAndSecondPopWindowConfigSwitch;
    }

    public List<DetailReportTypeBean> getCommentReportTypeBeans() {
        return getBaseConfig().commentReportTypeBeans;
    }

    public String getWapQQGroup() {
        return getBaseConfig().wapQQGroup;
    }

    public String getFaqUrl() {
        return getBaseConfig() != null ? getBaseConfig().faqUrl : "";
    }

    public String getWapUrl() {
        return getBaseConfig().wapUrl;
    }

    public boolean isVipShowNew() {
        return getBaseConfig().tikTokAdConf != null && getBaseConfig().tikTokAdConf.isVipShowNew == 1;
    }

    /**
     * Parses filterChannelButtonJson once and keeps the result, so later config updates do not
     * replace a cached bean, while a null parse result is retried on the next call. With empty
     * JSON and nothing cached, it returns null.
     */
    public FilterChannelBean getFilterChannelButton() {
        if (filterChannel == null && !TextUtils.isEmpty(getBaseConfig().filterChannelButtonJson)) {
            filterChannel = JsonHelper.getInstance().parseObjectNullable(getBaseConfig().filterChannelButtonJson, FilterChannelBean.class);
        }
        return filterChannel;
    }

    public String getSwitchSpeedLeadingWords() {
        return getBaseConfig().switchSpeedLeadingWords;
    }

    public boolean isShowAssistPlugTab() {
        return getBaseConfig().isShowAssistPlugTab;
    }

    public boolean isShowWXPublic() {
        return getBaseConfig().showWXPublic;
    }

    /**
     * Falls back to a default address when no wap URL is configured. It then appends a code query
     * parameter only for a logged-in user with a non-empty invite code; for example, a base ending
     * in ?a=1 becomes ?a=1&code=X, with the value encoded by Uri.Builder.
     */
    public String getWapUrlWithCode() {
        String apiUrl = getWapUrl();
        if (TextUtils.isEmpty(apiUrl)) {
            apiUrl = "https://www.examplebooster.example/";
        }
        if (UserManager.getInstance().isLoggedIn()) {
            String inviteCode = UserManager.getInstance().getInviteCode();
            if (!TextUtils.isEmpty(inviteCode)) {
                Uri.Builder builder = Uri.parse(apiUrl).buildUpon();
                builder.appendQueryParameter("code", inviteCode);
                apiUrl = builder.build().toString();
            }
        }
        return apiUrl;
    }

    public boolean isDownPageShowAdEnabled() {
        return getBaseConfig().downPageShowAdSwitch;
    }

    public boolean isShowGameHelpChargeEnabled() {
        return getBaseConfig().showGameHelpChargeSwitch;
    }

    /**
     * True only when accountBuy is non-null and non-empty, whereas getAccountBuy only maps null to
     * an empty string.
     */
    public boolean hasAccountBuy() {
        return getBaseConfig() != null && !TextUtils.isEmpty(getBaseConfig().accountBuy);
    }

    public boolean isShowGoogleFrameEnabled() {
        return getBaseConfig().showGoogleFrameSwitch;
    }
}
