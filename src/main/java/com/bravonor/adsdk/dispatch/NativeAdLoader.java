/*
 * Routes one native ad request to a single ad network, chosen by the source string in a
 * LocalChooseBean. The constructor stores the context and both listeners and then calls load. load
 * copies source, sourceInitYet and the union app id from the bean, checks that the network's SDK
 * class is present, initializes that SDK where needed, and constructs the network's native loader
 * with the same listeners and bean. A missing SDK or a failed initialization goes through
 * reportError, which records the error on the bean and passes it to AdReporter.onSourceFailed.
 * load does nothing unless context and both listeners were set, which the constructor does only
 * when all its arguments are non-null.
 */
package com.bravonor.adsdk.dispatch;

import android.content.Context;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.Utils.AdInitUtils;
import com.bravonor.adsdk.Utils.SdkCompatUtils;
import com.bravonor.adsdk.ad.GdtInitCallback;
import com.bravonor.adsdk.ad.GdtNativeExpressAd;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.kj.KjNativeAd;
import com.bravonor.adsdk.ks.KsNativeAd;
import com.bravonor.adsdk.loader.NativeExpressAdLoader;
import com.bravonor.adsdk.loader.TtInitCallback;
import com.bravonor.adsdk.mintegral.MbNativeAd;
import com.bravonor.adsdk.splash.BdNativeAdLoader;

public class NativeAdLoader {
    public String source;
    /**
     * Copied from the bean on every load. Some branches compare it with a fixed literal to decide
     * whether to skip SDK initialization, and loadTt compares it with "tt".
     */
    public String sourceInitYet;
    public String appId;
    public NativeModelListener listener;
    public BaseAgainAssignAdsListener againListener;
    public LocalChooseBean chooseBean;
    public Context context;
    /**
     * Assigned only in the branch that probes for the beizi NativeAd class. The other branches
     * construct their loaders without keeping a reference to them.
     */
    public com.bravonor.adsdk.mediation.NativeAdLoader nativeAd;
    /**
     * If any argument is null, the constructor returns before storing anything. Every field then
     * stays null, no request is made, and any later load call also returns early.
     */
    public NativeAdLoader(Context context, LocalChooseBean chooseBean, NativeModelListener listener, BaseAgainAssignAdsListener againListener) {
        if (context == null || chooseBean == null || listener == null || againListener == null) {
            return;
        }
        this.context = context;
        this.listener = listener;
        this.againListener = againListener;
        load(chooseBean);
    }
    /**
     * Public so a caller can retry with another bean. The bean's values are copied before the
     * listener check, so even a call that loads nothing replaces chooseBean, source, sourceInitYet
     * and appId.
     */
    public void load(LocalChooseBean chooseBean) {
        if (chooseBean == null) {
            return;
        }
        this.chooseBean = chooseBean;
        this.source = this.chooseBean.getSource();
        this.sourceInitYet = this.chooseBean.getSourceInitYet();
        this.appId = this.chooseBean.getUnionAppId();
        // chooseBean cannot be null here, so the effective guard is on context and the listeners.
        // The bean must also supply a non-null source, because the switch below calls hashCode on
        // it.
        if (this.context == null || this.chooseBean == null || this.listener == null || this.againListener == null) {
            return;
        }
        // 按渠道标识的哈希值分发，再比对标识本身
        switch (source.hashCode()){
            case 3432:
                // Each case repeats the string test with equals, because different strings can
                // share a hash code. On a mismatch the case breaks out without loading or
                // reporting anything.
                if (!source.equals("")) {
                    break;
                }
                // The class-presence probe means this network's classes are touched only when its
                // SDK is in the app. Without the probe, a missing SDK would fail at class loading
                // instead of being reported through reportError.
                if(SdkCompatUtils.isClassExist("com.kwad.sdk.api.KsAdSDK")) {
                    // This branch always initializes before building the loader and ignores
                    // sourceInitYet, unlike the branches that consult it.
                    AdInitUtils.initKs(this.context, this.appId);
                    new KsNativeAd(this.context, this.listener, this.againListener, this.chooseBean);
                }else {
                    reportError("KS sdk not import , will do nothing", "");
                }
                break;
            case 3138:
                if (!source.equals("")) {
                    break;
                }
                if(SdkCompatUtils.isClassExist("com.baidu.mobads.sdk.api.BaiduNativeManager")) {
                    // Initialization is skipped when sourceInitYet equals the literal. The loader
                    // is constructed in both cases.
                    if (!"".equals(this.sourceInitYet)) {
                        AdInitUtils.initBaidu(this.context, this.appId);
                    }
                    new BdNativeAdLoader(this.context, this.listener, this.againListener, this.chooseBean);
                }else {
                    reportError("BD sdk not import , will do nothing", "");
                }
                break;
            case 3712:
                if (!source.equals("tt")) {
                    break;
                }
                if(SdkCompatUtils.isClassExist("com.bytedance.sdk.openadsdk.TTAdNative")) {
                    loadTt();
                }else {
                    reportError("CSJ sdk not import , will do nothing", "");
                }
                break;
            case 3716:
                if (!source.equals("")) {
                    break;
                }
                if(SdkCompatUtils.isClassExist("com.qq.e.ads.nativ.NativeExpressAD")) {
                    if (!"".equals(this.sourceInitYet)) {
                        // The loader is built inside the init callback, so loading starts only
                        // after initialization reports success. On failure the SDK's message and
                        // numeric code are reported, with the code turned into a string, so 2001
                        // becomes "2001".
                        AdInitUtils.initGdt(this.context, this.appId, new GdtInitCallback() {
                            @Override
                            public void onInitSuccess() {
                                // Refers to the outer instance's fields from inside the anonymous
                                // callback.
                                new GdtNativeExpressAd(NativeAdLoader.this.context, NativeAdLoader.this.listener, NativeAdLoader.this.againListener, NativeAdLoader.this.chooseBean);
                            }

                            @Override
                            public void onInitFailed(int initCode, String initMsg) {
                                reportError(initMsg, initCode+"");
                            }
                        });
                    } else {
                        new GdtNativeExpressAd(NativeAdLoader.this.context, NativeAdLoader.this.listener, NativeAdLoader.this.againListener, NativeAdLoader.this.chooseBean);
                    }
                }else {
                    reportError("GDT sdk not import , will do nothing", "");
                }
                break;
            case 3477:
                if (!source.equals("")) {
                    break;
                }
                if(SdkCompatUtils.isClassExist("com.mbridge.msdk.out.MBNativeAdvancedHandler")) {
                    AdInitUtils.initMintegral(this.context, this.appId);
                    new MbNativeAd(this.context, this.listener, this.againListener, this.chooseBean);
                }else {
                    reportError("Mintegral sdk not import , will do nothing", "");
                }
                break;
            case 3423:
                if (!source.equals("")) {
                    break;
                }
                // This branch has no class probe, so the loader is built whenever the source
                // matches.
                new KjNativeAd(this.context, this.listener, this.againListener, this.chooseBean);
                break;
            case 3160:
                if (!source.equals("")) {
                    break;
                }
                if(SdkCompatUtils.isClassExist("com.beizi.fusion.NativeAd")) {
                    if (!"".equals(this.sourceInitYet)) {
                        AdInitUtils.initBeizi(this.context, this.appId);
                    }
                    this.nativeAd = new com.bravonor.adsdk.mediation.NativeAdLoader(this.context, this.listener, this.againListener, this.chooseBean);
                }else {
                    reportError("beizi sdk not import , will do nothing", "");
                }
                break;
            // An unmatched source is ignored silently: no loader is built and no error is
            // reported.
            default:
                break;
        }
    }
    /**
     * Stores the message and code on the bean before AdReporter receives it, so the failure
     * handler reads them from the bean along with both listeners.
     */
    private void reportError(String errorMsg, String errorCode) {
        this.chooseBean.setExcpMsg(errorMsg);
        this.chooseBean.setExcpCode(errorCode);
        if ("".equals(this.chooseBean.getSource())) {
            // Keeps only the text before the first ';', so "z1;z2" becomes "z1". An id made only
            // of ';' splits into an empty array, and the length check then skips the assignment.
            String[] splitZoneId = this.chooseBean.getUnionZoneId().split(";");
            if (splitZoneId.length >= 1) {
                this.chooseBean.setUnionZoneId(splitZoneId[0]);
            }
        }
        AdReporter.onSourceFailed(this.context, this.chooseBean, this.listener, this.againListener);
    }
    /**
     * context is null only when the constructor returned early, and this method is reached only
     * after load's guard.
     */
    private void loadTt() {
        if (context == null) {
            return;
        }
        //尚未初始化时先初始化，成功后再加载
        if (!this.sourceInitYet.equals("tt")){
            // Initialization gets the application context while the loader keeps the original
            // context. Loading waits for onInitSuccess, and a failure reports the SDK's code and
            // message.
            AdInitUtils.initCsj(context.getApplicationContext(), appId, new TtInitCallback() {
                @Override
                public void onInitSuccess() {
                    new NativeExpressAdLoader(context, listener, againListener,chooseBean);
                }

                @Override
                public void onInitFailed(int initCode, String initMsg) {
                    reportError(initMsg,initCode+"");
                }
            });
        }else {
            new NativeExpressAdLoader(context, listener, againListener,chooseBean);
        }
    }
}
