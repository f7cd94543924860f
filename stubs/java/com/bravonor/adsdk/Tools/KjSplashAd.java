package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.center.AdCenter;
import com.bravonor.adsdk.dispatch.SplashAdLoader;
import com.bravonor.adsdk.standin.LocalChooseBeans;
import com.bravonor.adsdk.view.roundView;

/**
 * Stands in for the Bravonor ad SDK's splash ad. With no SDK server to pick a network, the request
 * goes to the SDK's own splash dispatcher with the network named in {@link #network} (the SDK's own
 * network by default, whose stand-in lays a placeholder over the container and ends it after the
 * skip countdown).
 */
public class KjSplashAd {
    public static String network = "kj";

    public final Activity activity;
    public final DrawSlot drawSlot;
    public final ViewGroup container;
    public final KjSplashAdListener listener;
    public SplashAdLoader loader;

    public KjSplashAd(Activity activity, DrawSlot drawSlot, ViewGroup container, KjSplashAdListener listener) {
        this.activity = activity;
        this.drawSlot = drawSlot;
        this.container = container;
        this.listener = listener;
    }

    public void loadAndShowAd() {
        if (container == null) {
            listener.onFailed("splash container is null");
            return;
        }
        LocalChooseBean bean = LocalChooseBeans.from(AdCenter.instance != null ? AdCenter.instance.appId : "", drawSlot, network);
        loader = new SplashAdLoader(activity, container, new roundView(activity), bean, listener, new BaseAgainAssignAdsListener() {
        });
    }
}
