/*
 * Static facade that forwards ad calls to one AdLoaderCallback delegate held by INSTANCE. onCreate
 * creates that delegate as a BravonorAdProvider. attachApplication must run first: it gives
 * INSTANCE a context and calls onCreate. Until then loadAd reports onError and every other
 * forwarding method does nothing. Method names do not match the delegate calls they make; for
 * example, loadAd calls showBanner and loadNativeAd calls requestInstallPermission.
 */
package com.zenneto.ad;

import android.app.Activity;
import android.app.Application;

import app.ads.AdCallback;
import app.ads.AdInteractionListener;
import app.ads.AdLoaderCallback;
import app.ads.AdStateListener2;
import app.ads.BannerAdRequest;
import app.ads.BravonorAdProvider;
import app.ads.NativeAdLoadListener;
import app.ads.SplashCallback;

public class AdApplication extends Application {

    public static final String TAG = AdApplication.class.getSimpleName();
    /**
     * Created with new rather than by the system, so it has no context until attachApplication
     * runs.
     */
    public static final AdApplication INSTANCE = new AdApplication();
    public AdLoaderCallback delegate;
    /**
     * Set by setListener and passed on only by showInterstitialAd.
     */
    public AdStateListener2 listener;

    /**
     * Without a delegate the callback gets onError, so the callback must not be null.
     */
    public static void loadAd(final Activity activity,int position, SplashCallback callback) {
        if (INSTANCE.delegate != null) {
            INSTANCE.delegate.showBanner(activity, position, callback);
        } else {
            callback.onError();
        }
    }

    public static void showAd(Activity activity,AdCallback callback) {
        if (INSTANCE.delegate != null) {
            INSTANCE.delegate.showSplashAd(activity, callback);
        }
    }

    public static void destroyAd() {
        if (INSTANCE.delegate != null) {
            INSTANCE.delegate.onDestroy();
        }
    }

    public static void resumeAd() {
        if (INSTANCE.delegate != null) {
            INSTANCE.delegate.onResume();
        }
    }

    public static void setListener(AdStateListener2 l) {
        INSTANCE.listener = l;
    }

    public static void loadSplashAd(Activity activity,NativeAdLoadListener listener) {
        if(INSTANCE.delegate != null) {
            INSTANCE.delegate.loadNativeAd(activity, listener);
        }
    }

    public static void showSplashAd(Activity activity,AdInteractionListener listener) {
        if(INSTANCE.delegate != null) {
            INSTANCE.delegate.showInterstitialAd2(activity,listener);
        }
    }

    /**
     * Each step catches its own exception, so onCreate still runs if attaching fails.
     * ContextWrapper allows one base context, so on a second call attaching throws and is caught,
     * while onCreate runs again and replaces the delegate.
     */
    public static void attachApplication(Application instance) {
        try {
            INSTANCE.attachBaseContext(instance);
        }catch (Exception l) {
            l.printStackTrace();
        }

        try {
            INSTANCE.onCreate();
        }catch (Exception l) {
            l.printStackTrace();
        }
    }

    /**
     * Passes the stored listener, which is null if setListener was never called.
     */
    public static void showInterstitialAd(Activity context,boolean closeable) {
        if(INSTANCE.delegate != null) {
            INSTANCE.delegate.loadAd2(context,closeable,INSTANCE.listener);
        }
    }


    public static void loadNativeAd(final Activity activity,BannerAdRequest request) {
        if(INSTANCE.delegate != null) {
            INSTANCE.delegate.requestInstallPermission(activity,request);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.delegate = new BravonorAdProvider(this);
    }

}
