package com.bravonor.adsdk.splash;

import android.content.Context;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.standin.PlaceholderNative;

/**
 * Stands in for the Bravonor ad SDK's Baidu express native adapter; answers with placeholder views.
 */
public class BdNativeAdLoader extends PlaceholderNative {
    public BdNativeAdLoader(Context context, NativeModelListener listener, BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        super(context, listener, againListener, chooseBean);
    }
}
