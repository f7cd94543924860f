package com.bravonor.adsdk.Tools;

import android.app.Activity;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.center.AdCenter;
import com.bravonor.adsdk.dispatch.NativeAdLoader;
import com.bravonor.adsdk.standin.LocalChooseBeans;

/**
 * Stands in for the Bravonor ad SDK's express (SDK-rendered) native ad. requestAd() hands the
 * request to the SDK's own native dispatcher with the network named in {@link #network} (CSJ by
 * default, whose stand-in renders placeholder views).
 */
public class BravonorNativeModelAd {
    public static String network = "tt";

    public final Activity activity;
    public final DrawSlot drawSlot;
    public final NativeModelListener listener;
    public NativeAdLoader loader;

    public BravonorNativeModelAd(Activity activity, DrawSlot drawSlot, NativeModelListener listener) {
        this.activity = activity;
        this.drawSlot = drawSlot;
        this.listener = listener;
    }

    public void requestAd() {
        loader = new NativeAdLoader(activity, LocalChooseBeans.from(AdCenter.instance != null ? AdCenter.instance.appId : "", drawSlot, network),
                listener, new BaseAgainAssignAdsListener() {
                });
    }
}
