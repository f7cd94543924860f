package com.bravonor.adsdk.Interface;

import android.view.View;

/**
 * Stands in for the Bravonor ad SDK's banner callbacks; AdView hands over the banner view.
 */
public interface BannerAdListener extends BaseAppListener {
    void AdView(View view);

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onFailed(String error);
}
