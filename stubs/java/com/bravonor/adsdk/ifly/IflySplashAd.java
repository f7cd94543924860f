package com.bravonor.adsdk.ifly;

import android.app.Activity;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.standin.PlaceholderSplash;

/**
 * Stands in for the Bravonor ad SDK's iFlytek splash adapter; shows the stand-in placeholder splash.
 */
public class IflySplashAd extends PlaceholderSplash {
    public IflySplashAd(Activity activity, ViewGroup container, KjSplashAdListener listener, BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        super(activity, container, null, listener, againListener, chooseBean);
    }
}
