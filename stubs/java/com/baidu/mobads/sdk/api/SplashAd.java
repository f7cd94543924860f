package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import stubs.ads.PlaceholderAd;

/**
 * Stands in for the Baidu ad SDK's splash ad: load() loads the placeholder, show() puts it in the
 * container; a tap is a click, and it dismisses itself after PlaceholderAd.splashMillis.
 */
public class SplashAd {
    public final Context context;
    public final String adPlaceId;
    public final RequestParameters parameters;
    public final SplashInteractionListener listener;
    public boolean dismissed;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (PlaceholderAd.fill) {
                    listener.onADLoaded();
                    listener.onAdCacheSuccess();
                } else {
                    listener.onAdFailed(PlaceholderAd.NO_FILL_MSG);
                }
            }
        });
    }

    public void show(ViewGroup container) {
        View view = PlaceholderAd.createView(context, adPlaceId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only reports the click; no landing page opens, so onLpClosed never comes,
                // unlike the Baidu SDK, which opens one and reports when it closes.
                listener.onAdClick();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        PlaceholderAd.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!dismissed) {
                    dismissed = true;
                    listener.onAdDismissed();
                }
            }
        }, PlaceholderAd.splashMillis);
    }
}
