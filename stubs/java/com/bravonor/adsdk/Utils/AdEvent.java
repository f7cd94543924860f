package com.bravonor.adsdk.Utils;

/**
 * Stands in for the Bravonor ad SDK's names of the ad events its adapters report.
 */
public class AdEvent {
    public static final String SHOW = "show";
    public static final String EXPOSURE = "exposure";
    public static final String CLICK = "click";
    public static final String REWARD = "reward";
}
