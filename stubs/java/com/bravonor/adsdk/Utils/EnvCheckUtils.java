package com.bravonor.adsdk.Utils;

/**
 * Stands in for the Bravonor ad SDK's check that Glide's OkHttp integration is on the class path.
 */
public class EnvCheckUtils {
    public static boolean hasGlideOkHttp() {
        return SdkCompatUtils.isClassExist("com.bumptech.glide.integration.okhttp3.OkHttpGlideModule");
    }
}
