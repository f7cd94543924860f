/*
 * Routes one splash ad request to a single source by switching directly on the bean's source
 * string. load copies source, sourceInitYet, the union app id and codeZoneType from the bean. For
 * each source it may then probe for an SDK class, initialize that SDK depending on sourceInitYet,
 * and build the matching splash loader with the container, roundView and both listeners. Each
 * built loader is kept in its own field. The "tx" and "tt" sources make a second choice on
 * codeZoneType, in loadByCodeZone and loadTt. For "cue" and "api" the container also gets a touch
 * listener whose recordTouch writes press and release times and coordinates into static fields of
 * GlobalConstants.
 */
package com.bravonor.adsdk.dispatch;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdSettings;
import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Utils.AdInitUtils;
import com.bravonor.adsdk.Utils.EnvCheckUtils;
import com.bravonor.adsdk.Utils.SdkCompatUtils;
import com.bravonor.adsdk.Utils.ViewUtils;
import com.bravonor.adsdk.ad.GdtInitCallback;
import com.bravonor.adsdk.ad.GdtSplashAdB;
import com.bravonor.adsdk.ad.GlideSplashAd;
import com.bravonor.adsdk.api.ApiSplashAd;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.cue.CueSplashAd;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.ifly.IflySplashAd;
import com.bravonor.adsdk.jt.JtSplashAd;
import com.bravonor.adsdk.jzt.JztSplashAd;
import com.bravonor.adsdk.kj.KjSplashAd2;
import com.bravonor.adsdk.ks.KsSplashAd;
import com.bravonor.adsdk.loader.FeedSplashAd;
import com.bravonor.adsdk.loader.TtInitCallback;
import com.bravonor.adsdk.loader.TtSplashAdA;
import com.bravonor.adsdk.loader.TtSplashAdDefault;
import com.bravonor.adsdk.mediation.BeiziSplashAd;
import com.bravonor.adsdk.mintegral.MbSplashAd;
import com.bravonor.adsdk.splash.BaiduSplashAd;
import com.bravonor.adsdk.view.roundView;

public class SplashAdLoader {
    public Activity activity;
    public IflySplashAd iflySplashAd;
    public ApiSplashAd apiSplashAd;
    public JtSplashAd jtSplashAd;
    public JztSplashAd jztSplashAd;
    public CueSplashAd cueSplashAd;
    public KjSplashAd2 kjSplashAd;
    public KjSplashAdListener splashListener;
    /**
     * The constructor does not null-check the container. The cue and api branches call methods on
     * it directly, so those sources need a non-null container.
     */
    public ViewGroup container;
    /**
     * Replaced by reload before loading, so each new loader receives the roundView passed at that
     * time.
     */
    public roundView roundView;
    public com.bravonor.adsdk.ad.SplashAdLoader gdtSplashAdA;
    public GdtSplashAdB gdtSplashAdB;
    public GlideSplashAd glideSplashAd;
    public BeiziSplashAd bzSplashAd;
    public MbSplashAd mbSplashAd;
    public TtSplashAdDefault ttSplashAdDefault;
    public TtSplashAdA ttSplashAdA;
    public FeedSplashAd ttSplashAdB;
    public BaiduSplashAd bdSplashAd;
    public KsSplashAd ksSplashAd;
    public BaseAgainAssignAdsListener againListener;
    public LocalChooseBean chooseBean;
    public String unionAppId;
    public String source;
    public String sourceInitYet;
    /**
     * Copied fresh on each load and consulted only for the "tx" and "tt" sources. loadByCodeZone
     * calls equals on it, so it must not be null when that path runs.
     */
    public String codeZoneType;

    /**
     * Only the activity, bean and listeners are null-checked. If one of them is null, nothing is
     * stored and later reloads do nothing.
     */
    public SplashAdLoader(Activity activity, ViewGroup container, roundView roundView, LocalChooseBean chooseBean, KjSplashAdListener splashListener, BaseAgainAssignAdsListener againListener) {
        if (activity == null || chooseBean == null || splashListener == null || againListener == null) {
            return;
        }
        this.activity = activity;
        this.splashListener = splashListener;
        this.container = container;
        this.roundView = roundView;
        this.againListener = againListener;
        load(chooseBean);
    }

    /**
     * Swaps roundView before load so the new loader gets the new view. The container and listeners
     * stay as the constructor set them.
     */
    public void reload(LocalChooseBean chooseBean, roundView roundView) {
        this.roundView = roundView;
        load(chooseBean);
    }

    private void load(LocalChooseBean chooseBean) {
        if (chooseBean == null) {
            return;
        }
        this.chooseBean = chooseBean;
        this.source = this.chooseBean.getSource();
        this.sourceInitYet = this.chooseBean.getSourceInitYet();
        this.unionAppId = this.chooseBean.getUnionAppId();
        this.codeZoneType = this.chooseBean.getCodeZoneType();
        // chooseBean is already non-null, so this effectively requires the constructor to have
        // stored the activity and both listeners.
        if (this.activity == null || this.chooseBean == null || this.splashListener == null || this.againListener == null) {
            return;
        }

        // This switch matches the source string itself, so no separate equals check is needed. A
        // null source throws a NullPointerException here. An unmatched source falls to default and
        // does nothing.
        switch (source) {
            case "ks":
                if (SdkCompatUtils.isClassExist("com.kwad.sdk.api.KsAdSDK")) {
                    // As in several branches, initialization is skipped when sourceInitYet equals
                    // the literal, and the loader is still built.
                    if (!"".equals(this.sourceInitYet)) {
                        AdInitUtils.initKs(this.activity, this.unionAppId);
                    }
                    ksSplashAd = new KsSplashAd(this.activity, this.container, this.roundView, this.splashListener, this.againListener, this.chooseBean);
                } else {
                    reportError("KS sdk not import , will do nothing", "");
                }
                break;
            case "bd":
                if (SdkCompatUtils.isClassExist("com.baidu.mobads.sdk.api.SplashAd")) {
                    // compareVersion runs only after the class probe passes. A result of 1 reports
                    // the minimum-version message instead of loading, and any other result
                    // proceeds.
                    int result = SdkCompatUtils.compareVersion("", AdSettings.getSDKVersion());
                    if (result != 1) {
                        if (!"".equals(this.sourceInitYet)) {
                            AdInitUtils.initBaidu(this.activity, this.unionAppId);
                        }
                        bdSplashAd = new BaiduSplashAd(this.activity, this.container, this.roundView, this.splashListener, this.againListener, this.chooseBean);
                    } else {
                        reportError("版本不得低于Baidu_MobAds_SDK-release_v9.16", "");
                    }
                } else {
                    reportError("BD sdk not import , will do nothing", "");
                }
                break;
            case "tt":
                if (SdkCompatUtils.isClassExist("com.bytedance.sdk.openadsdk.CSJSplashAd")) {
                    loadTt();
                } else {
                    reportError("CSJ sdk not import , will do nothing", "");
                }
                break;
            case "tx":
                if (SdkCompatUtils.isClassExist("")) {
                    if (!"".equals(this.sourceInitYet)) {
                        // The loader choice waits for the init callback. On success,
                        // loadByCodeZone picks the variant. On failure, a fixed message is
                        // reported and the SDK's code and message are not passed on.
                        AdInitUtils.initGdt(this.activity, this.unionAppId, new GdtInitCallback() {
                            @Override
                            public void onInitSuccess() {
                                loadByCodeZone();
                            }

                            @Override
                            public void onInitFailed(int initCode, String initMsg) {
                                reportError("GDT sdk init failed", "");
                            }
                        });
                    } else {
                        loadByCodeZone();
                    }
                } else {
                    reportError("GDT sdk not import , will do nothing", "");
                }
                break;
            case "mb":
                if (SdkCompatUtils.isClassExist("com.mbridge.msdk.out.MBSplashHandler")) {
                    if (!"".equals(this.sourceInitYet)) {
                        AdInitUtils.initMintegral(this.activity, this.unionAppId);
                    }
                    // This loader receives no roundView, as with the jd and ifly sources.
                    mbSplashAd = new MbSplashAd(this.activity, this.container, this.splashListener, this.againListener, this.chooseBean);
                } else {
                    reportError("Mintegral sdk not import , will do nothing", "");
                }
                break;
            case "kj":
                // The kj, jt, cue and api sources have no class probe and no initialization, so
                // their loaders are built whenever the source matches.
                kjSplashAd = new KjSplashAd2(this.activity, this.container, this.roundView, this.splashListener, this.againListener, this.chooseBean);
                break;
            case "bz":
                if (SdkCompatUtils.isClassExist("com.beizi.fusion.SplashAd")) {
                    if (!"".equals(this.sourceInitYet)) {
                        AdInitUtils.initBeizi(this.activity, this.unionAppId);
                    }
                    bzSplashAd = new BeiziSplashAd(this.activity, this.container, this.roundView, this.splashListener, this.againListener, this.chooseBean);
                } else {
                    reportError("beizi sdk not import , will do nothing", "");
                }
                break;
            case "jd":
                if (SdkCompatUtils.isClassExist("")) {
                    if (!"".equals(this.sourceInitYet)) {
                        AdInitUtils.initJzt(this.activity, this.unionAppId);
                    }
                    jztSplashAd = new JztSplashAd(this.activity, this.container, this.splashListener, this.againListener, this.chooseBean);
                } else {
                    reportError("JZT sdk not import , will do nothing", "");
                }
                break;
            case "jt":
                jtSplashAd = new JtSplashAd(this.activity, this.container, this.roundView, this.splashListener, this.againListener, this.chooseBean);
                break;
            case "cue":
                // Order in this branch: prepare the activity, schedule the size capture, hook
                // touches, publish the app id to GlobalConstants.JH_APPID, and construct
                // CueSplashAd last.
                ViewUtils.prepare(activity);
                // Deferred with post so the size is read later on the UI thread rather than
                // immediately, when the container may not yet be laid out and could report 0.
                // Sizes are stored as strings, so 1080 by 1920 becomes "1080" and "1920".
                container.post(new Runnable() {
                    public void run() {
                        GlobalConstants.JH_SW = container.getWidth() + "";
                        GlobalConstants.JH_SH = container.getHeight() + "";
                    }
                });
                // Returning false leaves the event unconsumed, so recording touches does not stop
                // the container's normal touch handling.
                container.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        recordTouch(v, event);
                        return false;
                    }
                });
                GlobalConstants.JH_APPID = this.unionAppId;
                cueSplashAd = new CueSplashAd(this.activity, this.container, this.roundView, this.splashListener, this.againListener, this.chooseBean);
                break;
            case "ifly":
                if (SdkCompatUtils.isClassExist("")) {
                    // Initialization is skipped only when sourceInitYet is "ifly", matching the
                    // source's own name, as loadTt does with "tt".
                    if (!"ifly".equals(this.sourceInitYet)) {
                        AdInitUtils.initIfly(this.activity, this.unionAppId);
                    }
                    iflySplashAd = new IflySplashAd(this.activity, this.container, this.splashListener, this.againListener, this.chooseBean);
                } else {
                    reportError("IFLY sdk not import , will do nothing", "");
                }
                break;
            case "api":
                // Same touch recording as the cue branch, but without the size capture or the
                // JH_APPID assignment.
                container.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        recordTouch(v, event);
                        return false;
                    }
                });
                apiSplashAd = new ApiSplashAd(this.activity, this.container, this.roundView, this.splashListener, this.againListener, this.chooseBean);
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the loader variant for the "tx" source by codeZoneType. The first branch also needs
     * Glide's OkHttp integration and otherwise reports the missing dependency. Any value not
     * matched earlier falls to ad.SplashAdLoader, which takes no roundView.
     */
    private void loadByCodeZone() {
        if (codeZoneType.equals("")) {
            if (EnvCheckUtils.hasGlideOkHttp()) {
                this.glideSplashAd = new GlideSplashAd(activity, container, roundView, splashListener, againListener, chooseBean);
            } else {
                reportError("import com.github.bumptech.glide:okhttp3-integration:x.x.x@aar, will do nothing", "");
            }
        } else if (codeZoneType.equals("")) {
            gdtSplashAdB = new GdtSplashAdB(this.activity, this.container, this.roundView, this.splashListener, this.againListener, this.chooseBean);
        } else {
            gdtSplashAdA = new com.bravonor.adsdk.ad.SplashAdLoader(this.activity, this.container, this.splashListener, this.againListener, this.chooseBean);
        }
    }

    /**
     * Stores the message and code on the bean before handing it, with splashListener and
     * againListener, to AdReporter.onSourceFailed.
     */
    private void reportError(String errorMsg, String errorCode) {
        this.chooseBean.setExcpMsg(errorMsg);
        this.chooseBean.setExcpCode(errorCode);
        if ("".equals(this.chooseBean.getSource())) {
            // Keeps the text before the first ';', so "z1;z2" becomes "z1". An id made only of ';'
            // splits into an empty array, which the length check skips.
            String[] splitZoneId = this.chooseBean.getUnionZoneId().split(";");
            if (splitZoneId.length >= 1) {
                this.chooseBean.setUnionZoneId(splitZoneId[0]);
            }
        }
        AdReporter.onSourceFailed(this.activity, this.chooseBean, this.splashListener, this.againListener);
    }

    /**
     * The codeZoneType choice below appears twice, once after initialization and once for an
     * already initialized SDK. A change to the variants must be made in both places.
     */
    private void loadTt() {
        if (activity == null) {
            return;
        }
        //尚未初始化时先初始化，成功后再加载
        if (!this.sourceInitYet.equals("tt")) {
            // The activity is passed to initialization. Loading starts only in onInitSuccess, and
            // a failure reports the SDK's code and message, with the code turned into a string.
            AdInitUtils.initCsj(activity, this.unionAppId, new TtInitCallback() {
                @Override
                public void onInitSuccess() {
                    if ("".equals(codeZoneType)){
                        ttSplashAdA = new TtSplashAdA(activity, container, roundView, splashListener, againListener, chooseBean);
                    }else if ("".equals(codeZoneType)){
                        ttSplashAdB = new FeedSplashAd(activity, container, roundView, splashListener, againListener, chooseBean);
                    }else{
                        ttSplashAdDefault = new TtSplashAdDefault(activity, container, roundView, splashListener, againListener, chooseBean);
                    }
                }

                @Override
                public void onInitFailed(int initCode, String initMsg) {
                    reportError(initMsg, initCode + "");
                }
            });
        } else {
            if ("".equals(codeZoneType)){
                ttSplashAdA = new TtSplashAdA(activity, container, roundView, splashListener, againListener, chooseBean);
            }else if ("".equals(codeZoneType)){
                ttSplashAdB = new FeedSplashAd(activity, container, roundView, splashListener, againListener, chooseBean);
            }else{
                ttSplashAdDefault = new TtSplashAdDefault(activity, container, roundView, splashListener, againListener, chooseBean);
            }

        }
    }

    /**
     * Handles only ACTION_DOWN and ACTION_UP. Moves and cancels leave the globals unchanged, and
     * each new press or release overwrites the previous values.
     */
    private void recordTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // A press sets two timestamp fields to the same millisecond string and two coordinate
            // pairs to the same view-relative values. The int cast truncates, so an x of 123.7 is
            // stored as "123". The raw values are screen-relative.
            case MotionEvent.ACTION_DOWN:
                // 开始按下
                GlobalConstants.JH_DTS = GlobalConstants.JH_STS = System.currentTimeMillis() + "";
                // 按下位置x坐标（相对于控件）
                GlobalConstants.JH_ADX = GlobalConstants.JH_DX = (int) event.getX() + "";
                // 按下位置y坐标（相对于控件）
                GlobalConstants.JH_ADY = GlobalConstants.JH_DY = (int) event.getY() + "";
                // 按下位置x坐标（相对于手机屏幕）
                GlobalConstants.JH_SDX = (int) event.getRawX() + "";
                // 按下位置y坐标（相对于手机屏幕）
                GlobalConstants.JH_SDY = (int) event.getRawY() + "";

                break;
            // A release fills the matching release fields the same way. After a tap, the release
            // timestamp minus the press timestamp, once parsed back to numbers, is the press
            // length in milliseconds.
            case MotionEvent.ACTION_UP:
                // 抬起
                GlobalConstants.JH_UTS = GlobalConstants.JH_ETS = System.currentTimeMillis() + "";
                // 抬起位置x坐标（相对于控件）
                GlobalConstants.JH_AUX = GlobalConstants.JH_UX = (int) event.getX() + "";
                // 抬起位置y坐标（相对于控件）
                GlobalConstants.JH_AUY = GlobalConstants.JH_UY = (int) event.getY() + "";
                // 抬起位置x坐标（相对于手机屏幕）
                GlobalConstants.JH_SUX = (int) event.getRawX() + "";
                // 抬起位置y坐标（相对于手机屏幕）
                GlobalConstants.JH_SUY = (int) event.getRawY() + "";
                break;
        }
    }
}
