package com.bravonor.adsdk.Interface;

/**
 * Stands in for the Bravonor ad SDK's base type of every ad listener the SDK reports to.
 */
public interface BaseAppListener {
}
