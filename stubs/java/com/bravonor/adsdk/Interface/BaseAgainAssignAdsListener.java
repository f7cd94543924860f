package com.bravonor.adsdk.Interface;

/**
 * Stands in for the Bravonor ad SDK's listener for re-assigning a failed slot to another network (passed along, never called).
 */
public interface BaseAgainAssignAdsListener {
}
