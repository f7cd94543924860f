package com.bytedance.sdk.openadsdk.bl.ok.ok;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

import stubs.ads.PlaceholderAd;

/**
 * Stands in for the CSJ ad SDK's feed ad wrapper around a loaded-ad bridge. The creative is the
 * placeholder view (image mode 5: the ad gives its own view).
 */
public class r implements TTFeedAd {
    public final Bridge bridge;
    public final AdSlot slot;
    public View adView;
    public Activity downloadActivity;

    public r(Bridge bridge) {
        this.bridge = bridge;
        this.slot = TTAdSdk.slotOf(bridge);
    }

    @Override
    public int getImageMode() {
        return 5;
    }

    @Override
    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
        this.downloadActivity = activity;
    }

    @Override
    public View getAdView() {
        if (adView == null && downloadActivity != null) {
            adView = PlaceholderAd.createView(downloadActivity, slot.codeId);
        }
        return adView;
    }

    @Override
    public int getAdViewWidth() {
        return slot.imageWidth > 0 ? slot.imageWidth : 640;
    }

    @Override
    public int getAdViewHeight() {
        return slot.imageHeight > 0 ? slot.imageHeight : 320;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        final TTNativeAd ad = this;
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(v, ad);
                }
            });
        }
        for (View view : creativeViews) {
            if (!clickViews.contains(view)) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdCreativeClick(v, ad);
                    }
                });
            }
        }
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(ad);
            }
        });
    }

    @Override
    public void destroy() {
        adView = null;
        downloadActivity = null;
    }
}
