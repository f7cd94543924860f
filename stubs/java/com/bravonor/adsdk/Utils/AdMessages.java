package com.bravonor.adsdk.Utils;

/**
 * Stands in for the Bravonor ad SDK's fixed failure messages.
 */
public class AdMessages {
    public static final String BELOW_BID_FLOOR = "ecpm below bid floor";
}
