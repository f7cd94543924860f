package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravonor.adsdk.Interface.BannerAdListener;
import com.bravonor.adsdk.bean.DrawSlot;

import stubs.ads.PlaceholderAd;

/**
 * Stands in for the Bravonor ad SDK's banner: loadAd() hands the app a placeholder banner view
 * (ready, then the view); it reports a show when attached, a tap is a click and its close mark
 * closes it.
 */
public class Banner {
    public final Activity activity;
    public final DrawSlot drawSlot;
    public final BannerAdListener listener;
    public FrameLayout bannerView;

    public Banner(Activity activity, DrawSlot drawSlot, BannerAdListener listener) {
        this.activity = activity;
        this.drawSlot = drawSlot;
        this.listener = listener;
    }

    public void loadAd() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!PlaceholderAd.fill) {
                    listener.onFailed(PlaceholderAd.NO_FILL_MSG);
                    return;
                }
                if (activity.isFinishing()) {
                    return;
                }
                bannerView = new FrameLayout(activity);
                View creative = PlaceholderAd.createView(activity, drawSlot.adZoneId);
                creative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                });
                TextView close = new TextView(activity);
                close.setText("×");
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClose();
                        destroy();
                    }
                });
                bannerView.addView(creative, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                bannerView.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        listener.onAdShow();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                listener.onAdReady();
                listener.AdView(bannerView);
            }
        });
    }

    public void destroy() {
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }
}
