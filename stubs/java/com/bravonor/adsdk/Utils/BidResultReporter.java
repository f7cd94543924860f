package com.bravonor.adsdk.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Bravonor ad SDK's bidding report (win with the price, or loss with the reason
 * and floor). The stand-in keeps each report, for a test to read.
 */
public class BidResultReporter {
    public static final List<String> reports = new ArrayList<>();

    public static void report(Object ad, int result, int price) {
        reports.add((ad == null ? "null" : ad.getClass().getSimpleName()) + ":" + result + ":" + price);
    }
}
