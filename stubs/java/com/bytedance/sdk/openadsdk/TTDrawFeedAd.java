package com.bytedance.sdk.openadsdk;

/**
 * Stands in for the CSJ ad SDK's draw (full-screen video feed) ad.
 */
public interface TTDrawFeedAd extends TTFeedAd {
}
