package com.bytedance.sdk.openadsdk;

/**
 * Stands in for the CSJ ad SDK's full-screen video ad; the project only receives it.
 */
public interface TTFullScreenVideoAd {
}
