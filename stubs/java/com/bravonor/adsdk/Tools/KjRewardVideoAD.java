package com.bravonor.adsdk.Tools;

import android.app.Activity;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.center.AdCenter;
import com.bravonor.adsdk.dispatch.RewardVideoAdLoader;
import com.bravonor.adsdk.standin.LocalChooseBeans;

/**
 * Stands in for the Bravonor ad SDK's rewarded video. load() hands the request to the SDK's own
 * reward dispatcher with the network named in {@link #network} (CSJ by default, whose stand-in
 * "plays" a placeholder); show() shows what that network loaded.
 */
public class KjRewardVideoAD {
    public static final String KEY_isRewardvalid = "isRewardvalid";
    public static final String KEY_errorCode = "errorCode";
    public static final String KEY_errorMsg = "errorMsg";
    public static final String KEY_extra = "extra";
    public static final String KEY_userId = "userId";
    public static final String KEY_TRANS_ID = "transId";

    public static String network = "tt";

    public final Activity activity;
    public final DrawSlot drawSlot;
    public final RewardVideoADListener listener;
    public final boolean serverVerify;
    public RewardVideoAdLoader loader;

    public KjRewardVideoAD(Activity activity, DrawSlot drawSlot, RewardVideoADListener listener, boolean serverVerify) {
        this.activity = activity;
        this.drawSlot = drawSlot;
        this.listener = listener;
        this.serverVerify = serverVerify;
    }

    public void load() {
        LocalChooseBean bean = LocalChooseBeans.from(AdCenter.instance != null ? AdCenter.instance.appId : "", drawSlot, network);
        bean.rewardIsCallback = serverVerify ? 1 : 0;
        loader = new RewardVideoAdLoader(activity, bean, listener, new BaseAgainAssignAdsListener() {
        });
    }

    public void show() {
        if (loader == null) {
            return;
        }
        if (loader.ttRewardAd != null) {
            loader.ttRewardAd.show();
        } else if (loader.gdtRewardAd != null) {
            loader.gdtRewardAd.showAd();
        } else if (loader.ksRewardAd != null) {
            loader.ksRewardAd.show();
        } else if (loader.baiduRewardAd != null) {
            loader.baiduRewardAd.show();
        } else if (loader.mbRewardAd != null) {
            loader.mbRewardAd.show();
        }
    }
}
