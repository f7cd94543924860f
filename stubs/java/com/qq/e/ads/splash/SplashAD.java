package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import stubs.ads.PlaceholderAd;

/**
 * Stands in for the GDT ad SDK's splash ad: fetchAdOnly() "loads" the placeholder, showAd() puts it
 * in the container; a tap is a click, and it dismisses itself after PlaceholderAd.splashMillis.
 * No bidding: getECPM() is -1.
 */
public class SplashAD {
    public final Context context;
    public final String posId;
    public final SplashADListener listener;
    /**
     * Unused here; the real SDK treats it as the fetch timeout.
     */
    public final int fetchDelay;
    public boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (PlaceholderAd.fill) {
                    listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
                } else {
                    listener.onNoAD(new AdError(PlaceholderAd.NO_FILL_CODE, PlaceholderAd.NO_FILL_MSG));
                }
            }
        });
    }

    public void showAd(ViewGroup container) {
        View view = PlaceholderAd.createView(context, posId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        // Unlike the real SDK, no countdown runs: onADTick is never called and there is no skip
        // button, only this one dismissal.
        PlaceholderAd.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!dismissed) {
                    dismissed = true;
                    listener.onADDismissed();
                }
            }
        }, PlaceholderAd.splashMillis);
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }
}
