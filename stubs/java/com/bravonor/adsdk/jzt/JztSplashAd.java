package com.bravonor.adsdk.jzt;

import android.app.Activity;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.standin.PlaceholderSplash;

/**
 * Stands in for the Bravonor ad SDK's JD (JZT) splash adapter; shows the stand-in placeholder splash.
 */
public class JztSplashAd extends PlaceholderSplash {
    public JztSplashAd(Activity activity, ViewGroup container, KjSplashAdListener listener, BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        super(activity, container, null, listener, againListener, chooseBean);
    }
}
