package com.bravonor.adsdk.Interface;

/**
 * Stands in for the Bravonor ad SDK's full-screen interstitial callbacks.
 */
public interface KjInterstitialFullScreenVideoADListener extends BaseAppListener {
    void onAdLoadComplete();

    void onAdShow();

    void onAdClick();

    void onVideoComplete();

    void onAdDismiss();

    void onFailed(String error);
}
