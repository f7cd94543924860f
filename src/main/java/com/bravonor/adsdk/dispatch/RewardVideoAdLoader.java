/*
 * Routes one rewarded video request to a single ad network, chosen by the bean's source string.
 * The steps match the native dispatcher: store the activity and listeners, copy source,
 * sourceInitYet and the union app id from the bean, probe for the network's SDK class, initialize
 * it where needed, and construct the network's reward loader. Each branch keeps the loader it
 * builds in its own public field. Two branches also compare the installed SDK version before
 * loading. reload runs the same load with a new bean and reuses the activity and listeners set by
 * the constructor. Failures go through reportError to AdReporter.onSourceFailed.
 */
package com.bravonor.adsdk.dispatch;

import android.app.Activity;

import com.baidu.mobads.sdk.api.AdSettings;
import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Utils.AdInitUtils;
import com.bravonor.adsdk.Utils.SdkCompatUtils;
import com.bravonor.adsdk.ad.GdtInitCallback;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.ks.KsRewardVideoAd;
import com.bravonor.adsdk.loader.RewardVideoLoader;
import com.bravonor.adsdk.loader.TtInitCallback;
import com.bravonor.adsdk.mintegral.MbRewardVideoAd;
import com.bravonor.adsdk.splash.BdRewardVideoAdLoader;
import com.kwad.sdk.api.KsAdSDK;

public class RewardVideoAdLoader {
    public Activity activity;
    public String source;
    public String sourceInitYet;
    public String appId;
    public RewardVideoADListener listener;
    public BaseAgainAssignAdsListener againListener;
    public LocalChooseBean chooseBean;
    /**
     * Only the field for the branch taken is assigned on a load. A reload with another source
     * leaves earlier fields holding their old loaders.
     */
    public com.bravonor.adsdk.ad.RewardVideoLoader gdtRewardAd;
    public RewardVideoLoader ttRewardAd;
    public KsRewardVideoAd ksRewardAd;
    public BdRewardVideoAdLoader baiduRewardAd;
    public MbRewardVideoAd mbRewardAd;
    /**
     * If any argument is null, the constructor returns before storing anything, so every later
     * load or reload does nothing.
     */
    public RewardVideoAdLoader(Activity activity, LocalChooseBean chooseBean, RewardVideoADListener listener, BaseAgainAssignAdsListener againListener) {
        if (activity == null || chooseBean == null || listener == null || againListener == null) {
            return;
        }
        this.activity = activity;
        this.listener = listener;
        this.againListener = againListener;
        load(chooseBean);
    }
    /**
     * The public retry path. It has effect only if the constructor stored the activity and both
     * listeners.
     */
    public void reload(LocalChooseBean chooseBean) {
        load(chooseBean);
    }
    private void load(LocalChooseBean chooseBean) {
        if (chooseBean == null) {
            return;
        }
        this.chooseBean = chooseBean;
        this.source = this.chooseBean.getSource();
        this.sourceInitYet = this.chooseBean.getSourceInitYet();
        this.appId = this.chooseBean.getUnionAppId();
        // chooseBean is already known to be non-null here, so the check really guards the activity
        // and listeners. A null source would throw at the hashCode call below.
        if (this.activity == null || this.chooseBean == null || this.listener == null || this.againListener == null) {
            return;
        }
        // 按渠道标识的哈希值分发，再比对标识本身
        switch (source.hashCode()){
            case 3432:
                // The equals test guards against another string with the same hash code. A
                // mismatch loads nothing.
                if (!source.equals("")) {
                    break;
                }
                if(SdkCompatUtils.isClassExist("com.kwad.sdk.api.KsRewardVideoAd")) {
                    // The static version getter runs only after the class probe has passed. A
                    // result of 1 reports the minimum-version message, and any other result
                    // proceeds to load.
                    int result = SdkCompatUtils.compareVersion("",KsAdSDK.getSDKVersion());
                    if(result!= 1) {
                        // This branch calls equals on sourceInitYet itself, so the bean must
                        // supply a non-null value. The branches that call equals on the literal
                        // tolerate null.
                        if (!this.sourceInitYet.equals("")) {
                            AdInitUtils.initKs(this.activity, this.appId);
                        }
                        ksRewardAd = new KsRewardVideoAd(activity, listener, againListener, chooseBean);
                    }else {
                        reportError("快手SDK版本需大于等于3.3.26", "");
                    }
                }else {
                    reportError("KS sdk not import , will do nothing", "");
                }
                break;
            case 3138:
                if (!source.equals("")) {
                    break;
                }
                if(SdkCompatUtils.isClassExist("com.baidu.mobads.sdk.api.RewardVideoAd")) {
                    // Same version rule as the branch above: only a result of 1 blocks loading.
                    int result = SdkCompatUtils.compareVersion("",AdSettings.getSDKVersion());
                    if(result!= 1) {
                        if (!"".equals(this.sourceInitYet)) {
                            AdInitUtils.initBaidu(this.activity, this.appId);
                        }
                        this.baiduRewardAd = new BdRewardVideoAdLoader(activity, listener, againListener, chooseBean);
                    }else {
                        reportError("版本不得低于Baidu_MobAds_SDK-release_v9.13", "");
                    }
                }else {
                    reportError("BD sdk not import , will do nothing", "");
                }
                break;
            case 3712:
                if (!source.equals("tt")) {
                    break;
                }
                if(SdkCompatUtils.isClassExist("com.bytedance.sdk.openadsdk.TTRewardVideoAd")) {
                    loadTt();
                }else {
                    reportError("CSJ sdk not import , will do nothing", "");
                }
                break;
            case 3716:
                if (!source.equals("")) {
                    break;
                }
                if(SdkCompatUtils.isClassExist("com.qq.e.ads.rewardvideo.RewardVideoAD")) {
                    if (!this.sourceInitYet.equals("")) {
                        // An initialization failure here is reported with a fixed message, and the
                        // SDK's code and message are dropped, unlike in loadTt.
                        AdInitUtils.initGdt(this.activity, this.appId, new GdtInitCallback() {
                            @Override
                            public void onInitSuccess() {
                                // Assigned inside the callback, so gdtRewardAd stays unset until
                                // initialization succeeds.
                                gdtRewardAd = new com.bravonor.adsdk.ad.RewardVideoLoader(activity, listener, againListener, chooseBean);
                            }

                            @Override
                            public void onInitFailed(int initCode, String initMsg) {
                                reportError("GDT sdk init failed", "");
                            }
                        });
                    } else {
                        gdtRewardAd = new com.bravonor.adsdk.ad.RewardVideoLoader(activity, listener, againListener, chooseBean);
                    }
                }else {
                    reportError("GDT sdk not import , will do nothing", "");
                }
                break;
            case 3477:
                if (!source.equals("")) {
                    break;
                }
                if(SdkCompatUtils.isClassExist("com.mbridge.msdk.out.MBRewardVideoHandler")) {
                    if (!"".equals(this.sourceInitYet)) {
                        // Initialization is skipped when sourceInitYet equals the literal. The
                        // handler is built either way.
                        AdInitUtils.initMintegral(this.activity, this.appId);
                    }
                    this.mbRewardAd = new MbRewardVideoAd(activity, listener, againListener, chooseBean);
                }else {
                    reportError("Mintegral sdk not import , will do nothing", "");
                }
                break;
            // An unmatched source produces neither a loader nor an error report.
            default:
                break;
        }
    }
    /**
     * Writes the message and code onto the bean first, because AdReporter.onSourceFailed receives
     * only the bean and the listeners.
     */
    private void reportError(String errorMsg, String errorCode) {
        this.chooseBean.setExcpMsg(errorMsg);
        this.chooseBean.setExcpCode(errorCode);
        if ("".equals(this.chooseBean.getSource())) {
            // Keeps the text before the first ';', so "z1;z2" becomes "z1". An id made only of ';'
            // yields an empty array, which the length check skips.
            String[] splitZoneId = this.chooseBean.getUnionZoneId().split(";");
            if (splitZoneId.length >= 1) {
                this.chooseBean.setUnionZoneId(splitZoneId[0]);
            }
        }
        AdReporter.onSourceFailed(this.activity, this.chooseBean, this.listener, this.againListener);
    }
    /**
     * activity is null only when the constructor returned early, and in that case load never
     * reaches this method.
     */
    private void loadTt() {
        if (activity == null) {
            return;
        }
        //尚未初始化时先初始化，成功后再加载
        if (!this.sourceInitYet.equals("tt")){
            // Unlike the native dispatcher, this passes the activity itself to initialization. The
            // loader is created only in onInitSuccess, so ttRewardAd stays unset on failure.
            AdInitUtils.initCsj(activity, this.appId, new TtInitCallback() {
                @Override
                public void onInitSuccess() {
                    ttRewardAd = new RewardVideoLoader(activity, listener, againListener, chooseBean);
                }

                @Override
                public void onInitFailed(int initCode, String initMsg) {
                    reportError(initMsg,initCode+"");
                }
            });
        }else {
            ttRewardAd = new RewardVideoLoader(activity, listener, againListener, chooseBean);
        }
    }
}
