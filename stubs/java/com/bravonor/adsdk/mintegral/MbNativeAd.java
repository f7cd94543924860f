package com.bravonor.adsdk.mintegral;

import android.content.Context;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.standin.PlaceholderNative;

/**
 * Stands in for the Bravonor ad SDK's Mintegral express native adapter; answers with placeholder views.
 */
public class MbNativeAd extends PlaceholderNative {
    public MbNativeAd(Context context, NativeModelListener listener, BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        super(context, listener, againListener, chooseBean);
    }
}
