package com.beizi.fusion;

import android.content.Context;
import android.view.View;

import stubs.ads.PlaceholderAd;

/**
 * Stands in for the Beizi ad SDK's native (SDK-rendered) ad: loadAd() answers with a placeholder
 * view; it reports shown when attached, a tap is a click, a long press closes it.
 */
public class NativeAd {
    public final Context context;
    public final String adUnitId;
    public final NativeAdListener listener;
    public final long timeout;
    public final int adType;
    public View adView;

    public NativeAd(Context context, String adUnitId, NativeAdListener listener, long timeout, int adType) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.timeout = timeout;
        this.adType = adType;
    }

    public void loadAd(float widthDp, float heightDp) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!PlaceholderAd.fill) {
                    listener.onAdFailed(PlaceholderAd.NO_FILL_CODE);
                    return;
                }
                adView = PlaceholderAd.createView(context, adUnitId);
                adView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                });
                adView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        listener.onAdClosed(v);
                        return true;
                    }
                });
                adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        listener.onAdShown();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                listener.onAdLoaded(adView);
            }
        });
    }

    public void resume() {
    }

    public void destroy() {
        adView = null;
    }
}
