package com.bravonor.adsdk.Interface;

/**
 * Stands in for the Bravonor ad SDK's splash ad callbacks.
 */
public interface KjSplashAdListener extends BaseAppListener {
    void onFailed(String error);

    void onADLoaded();

    void onAdShow();

    void onADExposure();

    void onAdClick();

    void onAdDismiss();

    void onAdReWard(int reward);
}
