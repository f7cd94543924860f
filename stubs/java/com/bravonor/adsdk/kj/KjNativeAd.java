package com.bravonor.adsdk.kj;

import android.content.Context;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.standin.PlaceholderNative;

/**
 * Stands in for the Bravonor ad SDK's own-network express native adapter; answers with placeholder views.
 */
public class KjNativeAd extends PlaceholderNative {
    public KjNativeAd(Context context, NativeModelListener listener, BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        super(context, listener, againListener, chooseBean);
    }
}
