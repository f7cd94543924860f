package com.bravonor.adsdk.Interface;

/**
 * Stands in for the Bravonor ad SDK's internal per-network state listener.
 */
public interface AdStateListener {
    void error(String source, String message, String slotName, String zoneId, String code, int adType);
}
