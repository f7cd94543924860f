package com.bravonor.adsdk.Tools;

import android.app.Activity;

import com.bravonor.adsdk.Interface.NativeAdListener2;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.NativeAdResponse2;

import java.util.ArrayList;
import java.util.List;

import stubs.ads.PlaceholderAd;

/**
 * Stands in for the Bravonor ad SDK's self-rendered native ad: requestAd() answers with adNum
 * placeholder ads (text the app draws itself), or an error when the stand-in is set to no fill.
 */
public class BravonorNativeAd {
    public final Activity activity;
    public final DrawSlot drawSlot;
    public final NativeAdListener2 listener;

    public BravonorNativeAd(Activity activity, DrawSlot drawSlot, NativeAdListener2 listener) {
        this.activity = activity;
        this.drawSlot = drawSlot;
        this.listener = listener;
    }

    public void requestAd() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!PlaceholderAd.fill) {
                    listener.reqError(PlaceholderAd.NO_FILL_MSG);
                    return;
                }
                List<NativeAdResponse2> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, drawSlot.adNum); i++) {
                    ads.add(new NativeAdResponse2(drawSlot.adZoneId, listener));
                }
                listener.reqSuccess(ads);
            }
        });
    }
}
