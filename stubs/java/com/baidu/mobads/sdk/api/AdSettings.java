package com.baidu.mobads.sdk.api;

/**
 * Stands in for the Baidu ad SDK's settings; only the SDK version is asked for.
 */
public class AdSettings {
    public static String getSDKVersion() {
        return "9.3";
    }
}
