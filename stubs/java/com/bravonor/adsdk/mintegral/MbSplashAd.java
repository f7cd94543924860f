package com.bravonor.adsdk.mintegral;

import android.app.Activity;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.standin.PlaceholderSplash;

/**
 * Stands in for the Bravonor ad SDK's Mintegral splash adapter; shows the stand-in placeholder splash.
 */
public class MbSplashAd extends PlaceholderSplash {
    public MbSplashAd(Activity activity, ViewGroup container, KjSplashAdListener listener, BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        super(activity, container, null, listener, againListener, chooseBean);
    }
}
