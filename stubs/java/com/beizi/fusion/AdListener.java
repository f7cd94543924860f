package com.beizi.fusion;

/**
 * Stands in for the Beizi ad SDK's splash callbacks.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdTick(long millisUntilFinished);

    void onAdFailedToLoad(int errorCode);
}
