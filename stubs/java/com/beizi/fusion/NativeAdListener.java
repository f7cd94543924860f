package com.beizi.fusion;

import android.view.View;

/**
 * Stands in for the Beizi ad SDK's native ad callbacks.
 */
public interface NativeAdListener {
    void onAdLoaded(View view);

    void onAdShown();

    void onAdClick();

    void onAdClosed();

    void onAdClosed(View view);

    void onAdFailed(int errorCode);
}
