package com.bravonor.adsdk.bean;

import android.app.Activity;

import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.KjInterstitialADListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * Stands in for the Bravonor ad SDK's holder of one network feed ad shown as an interstitial.
 */
public class NativeElementData3 {
    public final Activity activity;
    public final TTFeedAd feedAd;
    public final String source;
    public KjInterstitialADListener interstitialListener;
    public AdStateListener stateListener;
    public String unionAdZoneId;

    public NativeElementData3(Activity activity, TTFeedAd feedAd, String source) {
        this.activity = activity;
        this.feedAd = feedAd;
        this.source = source;
    }

    public void setKjInterstitialADListener(KjInterstitialADListener listener) {
        this.interstitialListener = listener;
    }

    public void setAdStateListener(AdStateListener listener) {
        this.stateListener = listener;
    }

    public void setUnionAdZoneId(String zoneId) {
        this.unionAdZoneId = zoneId;
    }
}
