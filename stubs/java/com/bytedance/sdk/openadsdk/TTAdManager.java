package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stands in for the CSJ ad SDK's manager: makes ad loaders and names the SDK version.
 */
public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    String getSDKVersion();
}
