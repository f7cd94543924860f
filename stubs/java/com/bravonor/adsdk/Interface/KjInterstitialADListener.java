package com.bravonor.adsdk.Interface;

/**
 * Stands in for the Bravonor ad SDK's interstitial callbacks.
 */
public interface KjInterstitialADListener extends BaseAppListener {
    void onAdShow();

    void onAdClick();

    void onAdDismiss();

    void onFailed(String error);
}
