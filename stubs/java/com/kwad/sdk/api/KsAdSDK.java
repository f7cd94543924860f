package com.kwad.sdk.api;

/**
 * Stands in for the Kuaishou ad SDK entry point; only the SDK version is asked for.
 */
public class KsAdSDK {
    public static String getSDKVersion() {
        return "3.3.40";
    }
}
