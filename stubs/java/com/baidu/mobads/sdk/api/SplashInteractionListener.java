package com.baidu.mobads.sdk.api;

/**
 * Stands in for the Baidu ad SDK's splash callbacks.
 */
public interface SplashInteractionListener {
    void onADLoaded();

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onLpClosed();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
