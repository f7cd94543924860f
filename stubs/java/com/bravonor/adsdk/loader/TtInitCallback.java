package com.bravonor.adsdk.loader;

/**
 * Stands in for the Bravonor ad SDK's CSJ initialisation result.
 */
public interface TtInitCallback {
    void onInitSuccess();

    void onInitFailed(int code, String message);
}
