package com.beizi.fusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import stubs.ads.PlaceholderAd;

/**
 * Stands in for the Beizi ad SDK's splash ad. loadAd() loads the placeholder; show() puts it in the
 * container, ticks each second and closes after PlaceholderAd.splashMillis. A tap on the placeholder
 * is a click; the optional skip view closes it at once.
 */
public class SplashAd {
    public final Context context;
    public final View skipView;
    public final String adUnitId;
    public final AdListener listener;
    public final long timeout;
    public boolean supportRegionClick;
    public boolean closed;
    public long remaining;

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long timeout) {
        this.context = context;
        this.skipView = skipView;
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.timeout = timeout;
    }

    public void setSupportRegionClick(boolean support) {
        this.supportRegionClick = support;
    }

    public void loadAd(int widthDp, int heightDp) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (PlaceholderAd.fill) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(PlaceholderAd.NO_FILL_CODE);
                }
            }
        });
    }

    public void show(ViewGroup container) {
        View view = PlaceholderAd.createView(context, adUnitId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closed) {
                    listener.onAdClicked();
                }
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (skipView != null) {
            skipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        }
        listener.onAdShown();
        remaining = PlaceholderAd.splashMillis;
        tick();
    }

    private void tick() {
        if (closed) {
            return;
        }
        if (remaining <= 0) {
            close();
            return;
        }
        listener.onAdTick(remaining);
        remaining -= 1000L;
        PlaceholderAd.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick();
            }
        }, 1000L);
    }

    private void close() {
        if (!closed) {
            closed = true;
            listener.onAdClosed();
        }
    }

    public void cancel(Context context) {
        closed = true;
    }
}
