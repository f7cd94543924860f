package com.bravonor.adsdk.global;

/**
 * Stands in for the Bravonor ad SDK's ad size; -1 and -2 mean match parent and wrap content.
 */
public class KJADSize {
    public final int width;
    public final int height;

    public KJADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
