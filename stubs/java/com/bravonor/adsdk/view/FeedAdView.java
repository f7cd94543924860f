package com.bravonor.adsdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.KjInterstitialADListener;
import com.bravonor.adsdk.bean.NativeElementData3;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the Bravonor ad SDK's interstitial made from a network feed ad: show() opens the
 * ad's view in a dialog, registered with the feed ad for click and exposure.
 */
public class FeedAdView {
    public final Activity activity;
    public final NativeElementData3 data;
    public final String zoneId;
    public final String source;
    public final String slotName;
    public final int adType;
    public final AdStateListener stateListener;
    public final KjInterstitialADListener listener;
    public Dialog dialog;

    public FeedAdView(Activity activity, NativeElementData3 data, String zoneId, String source, String slotName, int adType,
                      AdStateListener stateListener, KjInterstitialADListener listener) {
        this.activity = activity;
        this.data = data;
        this.zoneId = zoneId;
        this.source = source;
        this.slotName = slotName;
        this.adType = adType;
        this.stateListener = stateListener;
        this.listener = listener;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        data.feedAd.setActivityForDownloadApp(activity);
        View adView = data.feedAd.getAdView();
        dialog = new Dialog(activity);
        dialog.setContentView(adView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdDismiss();
            }
        });
        dialog.show();
        List<View> views = Collections.singletonList(adView);
        data.feedAd.registerViewForInteraction(null, views, views, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                listener.onAdClick();
                dialog.dismiss();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                onAdClicked(view, ad);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                listener.onAdShow();
            }
        });
    }
}
