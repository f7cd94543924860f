package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stands in for the CSJ ad SDK's self-rendered native ad.
 */
public interface TTNativeAd {
    int getImageMode();

    List<TTImage> getImageList();

    Bitmap getAdLogo();

    void setActivityForDownloadApp(Activity activity);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    void destroy();

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
