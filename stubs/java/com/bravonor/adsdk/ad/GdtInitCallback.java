package com.bravonor.adsdk.ad;

/**
 * Stands in for the Bravonor ad SDK's GDT initialisation result.
 */
public interface GdtInitCallback {
    void onInitSuccess();

    void onInitFailed(int code, String message);
}
