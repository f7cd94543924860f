package com.bravonor.adsdk.bean;

import android.view.View;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.NativeAdListener2;
import com.bravonor.adsdk.view.KjMediaView;
import com.bravonor.adsdk.view.KjNativeAdContainer;

import java.util.List;

import stubs.ads.PlaceholderAd;

/**
 * Stands in for the Bravonor ad SDK's self-rendered native ad: the text the app draws itself, and
 * the binding that turns the app's views into the ad's click area. Exposure is reported when the
 * container is attached, clicks through the listener.
 */
public class NativeAdResponse2 {
    public final String adZoneId;
    public final NativeAdListener2 listener;
    public boolean exposed;

    public NativeAdResponse2(String adZoneId, NativeAdListener2 listener) {
        this.adZoneId = adZoneId;
        this.listener = listener;
    }

    public String getTitle() {
        return "AD · " + adZoneId;
    }

    public String getDesc() {
        return "placeholder ad";
    }

    /**
     * The placeholder has no icon image.
     */
    public String getIconUrl() {
        return "";
    }

    public void bindAdToView(KjNativeAdContainer container, ViewGroup.LayoutParams logoParams, List<View> clickViews) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        };
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(click);
            }
        }
        if (container == null) {
            return;
        }
        if (container.isAttachedToWindow()) {
            expose();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    expose();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void expose() {
        if (!exposed) {
            exposed = true;
            listener.onADExposed();
        }
    }

    public void bindMediaView(KjMediaView mediaView) {
        if (mediaView == null) {
            return;
        }
        mediaView.removeAllViews();
        mediaView.addView(PlaceholderAd.createView(mediaView.getContext(), adZoneId));
    }
}
