package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stands in for the CSJ ad SDK's feed ad: a native ad that can also give its own creative view.
 */
public interface TTFeedAd extends TTNativeAd {
    View getAdView();

    int getAdViewWidth();

    int getAdViewHeight();
}
