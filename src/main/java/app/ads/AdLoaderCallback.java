/*
 * Contract for an ad provider. It covers loading an ad, showing splash, interstitial, native and
 * banner ads, and requesting install permission. It also has onResume and onDestroy hooks for the
 * caller to invoke.
 */
package app.ads;

import android.app.Activity;

public interface AdLoaderCallback {
    void loadAd2(Activity context, boolean force, AdStateListener2 listener);

    void showSplashAd(final Activity activity, final AdCallback callback);

    void requestInstallPermission(final Activity activity, final BannerAdRequest request);

    void showInterstitialAd2(final Activity context, final AdInteractionListener listener);

    void loadNativeAd(final Activity context, final NativeAdLoadListener listener);

    void showBanner(final Activity context, final int type, SplashCallback listener);

    void onResume();

    void onDestroy();

}
