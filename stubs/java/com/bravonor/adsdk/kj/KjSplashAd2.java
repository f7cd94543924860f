package com.bravonor.adsdk.kj;

import android.app.Activity;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.standin.PlaceholderSplash;
import com.bravonor.adsdk.view.roundView;

/**
 * Stands in for the Bravonor ad SDK's own-network splash adapter; shows the stand-in placeholder splash.
 */
public class KjSplashAd2 extends PlaceholderSplash {
    public KjSplashAd2(Activity activity, ViewGroup container, roundView skipView, KjSplashAdListener listener, BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        super(activity, container, skipView, listener, againListener, chooseBean);
    }
}
