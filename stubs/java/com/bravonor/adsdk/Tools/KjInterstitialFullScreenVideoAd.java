package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.KjInterstitialFullScreenVideoADListener;
import com.bravonor.adsdk.bean.DrawSlot;

import stubs.ads.PlaceholderAd;

/**
 * Stands in for the Bravonor ad SDK's full-screen interstitial: loadInterstitialAd() loads the
 * placeholder, showInterstitialAd() shows it in a full-screen dialog. A tap is a click; closing
 * the dialog completes the "video" and dismisses the ad.
 */
public class KjInterstitialFullScreenVideoAd {
    public final Activity activity;
    public final DrawSlot drawSlot;
    public final KjInterstitialFullScreenVideoADListener listener;
    public boolean loaded;
    public Dialog dialog;

    public KjInterstitialFullScreenVideoAd(Activity activity, DrawSlot drawSlot, KjInterstitialFullScreenVideoADListener listener) {
        this.activity = activity;
        this.drawSlot = drawSlot;
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!PlaceholderAd.fill) {
                    listener.onFailed(PlaceholderAd.NO_FILL_MSG);
                    return;
                }
                loaded = true;
                listener.onAdLoadComplete();
            }
        });
    }

    public void showInterstitialAd() {
        if (!loaded || dialog != null || activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View creative = PlaceholderAd.createView(activity, drawSlot.adZoneId);
        creative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        dialog.setContentView(creative, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog != null) {
                    dialog = null;
                    listener.onVideoComplete();
                    listener.onAdDismiss();
                }
            }
        });
        dialog.show();
        listener.onAdShow();
    }

    /**
     * Closes a showing ad without callbacks.
     */
    public void destroy() {
        Dialog showing = dialog;
        dialog = null;
        loaded = false;
        if (showing != null) {
            showing.dismiss();
        }
    }
}
