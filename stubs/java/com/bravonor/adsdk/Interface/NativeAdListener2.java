package com.bravonor.adsdk.Interface;

import com.bravonor.adsdk.bean.NativeAdResponse2;

import java.util.List;

/**
 * Stands in for the Bravonor ad SDK's self-rendered native ad callbacks.
 */
public interface NativeAdListener2 extends BaseAppListener {
    void reqSuccess(List<NativeAdResponse2> ads);

    void reqError(String error);

    void onADExposed();

    void onADClicked();
}
