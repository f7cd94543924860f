package com.bravonor.adsdk.ks;

import android.content.Context;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.standin.PlaceholderNative;

/**
 * Stands in for the Bravonor ad SDK's Kuaishou express native adapter; answers with placeholder views.
 */
public class KsNativeAd extends PlaceholderNative {
    public KsNativeAd(Context context, NativeModelListener listener, BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        super(context, listener, againListener, chooseBean);
    }
}
