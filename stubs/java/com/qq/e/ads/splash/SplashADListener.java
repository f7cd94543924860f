package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Stands in for the GDT ad SDK's splash callbacks.
 */
public interface SplashADListener {
    void onADLoaded(long expireTimestamp);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADDismissed();

    void onNoAD(AdError error);
}
