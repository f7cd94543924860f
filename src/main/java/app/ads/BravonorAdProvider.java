/*
 * Bridges the Bravonor ad SDK to the AdBaseHost methods: each method reads a slot id from
 * AdConfigManager's Bravonor config, builds a DrawSlot, creates the SDK ad object with a listener,
 * and starts the request. The listeners turn SDK events into calls on the app's callback types:
 * AdCallback, SplashCallback, AdStateListener2, NativeAdLoadListener and AdInteractionListener.
 * The constructor initialises the shared AdCenter before any request is made. The interstitial
 * state sits in fields shared between showInterstitialAd2 and its SDK listener, so one call can
 * show an ad that an earlier call loaded.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.BannerAdListener;
import com.bravonor.adsdk.Interface.KjInterstitialFullScreenVideoADListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Interface.NativeAdListener2;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.Banner;
import com.bravonor.adsdk.Tools.BravonorNativeAd;
import com.bravonor.adsdk.Tools.BravonorNativeModelAd;
import com.bravonor.adsdk.Tools.KjInterstitialFullScreenVideoAd;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.bravonor.adsdk.Tools.KjSplashAd;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.ModelAdResponse;
import com.bravonor.adsdk.bean.NativeAdResponse2;
import com.bravonor.adsdk.center.AdCenter;
import com.bravonor.adsdk.global.KJADSize;

import java.util.List;
import java.util.Map;

import sdk.config.AdSdkConfig;

/**
 * Bravonor SDK host. Keeps only the latest banner, reward video and interstitial in fields, so each
 * new request replaces the previous one.
 */
public class BravonorAdProvider extends AdBaseHost {
    /**
     * appId goes to AdCenter.init in the constructor; emptyAdId is the zone id loadNativeAd
     * requests.
     */
    public static final String appId = "YOUR_BRAVONOR_APP_ID";
    public static final String emptyAdId = "";

    /**
     * Tag for every log line written by this class.
     */
    public static final String TAG = "class";
    public AdCenter adCenter;
    public Banner bannerAd;
    public KjRewardVideoAD rewardVideoAd;
    public KjInterstitialFullScreenVideoAd interstitialAd;
    /**
     * Listener from the latest showInterstitialAd2 call; the SDK listener reads this field when an
     * event fires, so an ad loaded by an earlier call reports to the newest caller.
     */
    public AdInteractionListener interstitialCallback;
    /**
     * True while a show has been asked for but loading is not finished; onAdLoadComplete consumes
     * it.
     */
    public boolean interstitialPending = false;
    /**
     * Set by onAdLoadComplete and cleared each time a new interstitial load starts.
     */
    private boolean interstitialLoaded = false;
    /**
     * Passed as the last argument of every KjRewardVideoAD built in loadAd2.
     */
    public boolean rewardEnabled = false;
    public long lastRequestTime;

    public BravonorAdProvider(Context context) {
        super(context);
        adCenter = AdCenter.getInstance(context);
        // Both SDK switches follow AdConstants.debugMode, which is false, so SDK logging and debug
        // are off.
        adCenter.init(context, appId, new AdSdkConfig() {

            @Override
            public boolean isLogEnabled() {
                return AdConstants.debugMode;
            }

            @Override
            public boolean isDebugEnabled() {
                return AdConstants.debugMode;
            }
        });
    }

    @Override
    public void showSplashAd(Activity activity, AdCallback callback) {
        // The callback is used directly here, so it must be non-null.
        ViewGroup container = callback.getContainer();
        // The default zone is the informationId slot, and a native model ad is requested, not the
        // SDK splash type that showBanner uses.
        String mAdId = AdConfigManager.getInstance().getData().getBravonorConfig().informationId;
        // 回调指定的广告位优先于配置
        if (!TextUtils.isEmpty(callback.getAdId())) {
            mAdId = callback.getAdId();
        }
        Log.v(TAG, "loadAd mAdId = " + mAdId);
        KJADSize adSize = new KJADSize(-1, -2);
        // Only one ad is requested; reqSuccess uses just the first response.
        DrawSlot drawSlot = new DrawSlot.Builder().setAdZoneId(mAdId).setAdNum(1).setKjadSize(adSize).build();
        BravonorNativeModelAd modelAd = new BravonorNativeModelAd(activity, drawSlot, new NativeModelListener() {
            @Override
            public void onAdClick(View view) {
                Log.i(TAG, "InformationFlowAdClick");
            }

            @Override
            public void onAdClose(View view) {
                Log.i(TAG, "InformationFlowAdClose");
                // Close and request error both empty the container and call dismiss, so the caller
                // gets the same signal either way.
                if (container != null) {
                    container.removeAllViews();
                }
                if (callback != null) {
                    callback.dismiss();
                }
            }

            @Override
            public void onAdShow(View view) {
                Log.i(TAG, "InformationFlowAdShow");
                if (callback != null) {
                    callback.show();
                }
            }

            @Override
            public void reqError(String error) {
                Log.i(TAG, "InformationFlowAd error=" + error);
                if (container != null) {
                    container.removeAllViews();
                }
                if (callback != null) {
                    callback.dismiss();
                }
            }

            @Override
            public void reqSuccess(List<ModelAdResponse> resp) {
                Log.i(TAG, "InformationFlowAd success");
                // A null or empty response adds no view and calls neither show nor dismiss.
                if (container != null && resp != null && resp.size() > 0) {
                    container.addView(resp.get(0).getView());
                }
            }
        });

        modelAd.requestAd();
    }

    @Override
    public void loadNativeAd(Activity activity, NativeAdLoadListener listener) {
        // The zone is the empty emptyAdId and no size is given, unlike showSplashAd.
        DrawSlot drawSlot = new DrawSlot.Builder().setAdZoneId(emptyAdId).setAdNum(1).build();
        BravonorNativeAd adNative = new BravonorNativeAd(activity, drawSlot, new NativeAdListener2() {
            @Override
            public void reqSuccess(List<NativeAdResponse2> resp) {
                Log.i(TAG, "InformationSelfRenderAd-reqSuccess");
                // Only a non-empty result reaches the listener; reqError below just logs, so the
                // listener never learns of a failure.
                if (resp == null || resp.size() <= 0) {
                    return;
                }
                if (listener != null)
                    listener.reqSuccess(resp);
            }

            @Override
            public void reqError(String error) {
                Log.i(TAG, "InformationSelfRenderAd-reqError = " + error);
            }

            //广告点击
            @Override
            public void onADClicked() {
                Log.i(TAG, "InformationSelfRenderAd-onADClicked");
            }

            //广告展示
            @Override
            public void onADExposed() {
                Log.i(TAG, "InformationSelfRenderAd-onADExposed");
            }
        });

        adNative.requestAd();
    }

    @Override
    public void showBanner(Activity activity, int position, SplashCallback callback) {
        // Callback must be non-null; getSize returns {width, height}, so index 0 is the width and
        // index 1 the height passed to setExpressViewAcceptedSize.
        ViewGroup container = callback.getContainer();
        // The slot comes from splashId.
        final String mAdId = AdConfigManager.getInstance().getData().getBravonorConfig().splashId;
        Log.v(TAG, "loadAd mAdId = " + mAdId);
        int[] size = callback.getSize();
        int expressViewWidth = size[0];
        int expressViewHeight = size[1];
        Log.v(TAG, "width = " + expressViewWidth + ",height =" + expressViewHeight);
        DrawSlot drawSlot =
                new DrawSlot.Builder()
                        .setAdZoneId(mAdId)
                        .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                        .build();
        // KjSplashAd is given the container itself; loadAndShowAd loads and shows in a single
        // step.
        KjSplashAd kjSplashAd =
                new KjSplashAd(activity, drawSlot, container, new KjSplashAdListener() {
                    // Per-request flag that keeps onCallback to one call: a click schedules it,
                    // and a later dismiss skips it.
                    public boolean clicked = false;

                    @Override
                    public void onFailed(final String message) {
                        Log.v(TAG, "loadAd onFailed " + message);
                        callback.onError();
                    }

                    @Override
                    public void onAdShow() {
                        Log.v(TAG, "loadAd onAdShow = ");
                        callback.onShow();
                    }

                    @Override
                    public void onADExposure() {
                        Log.v(TAG, "loadAd onADExposure ");
                    }

                    @Override
                    public void onAdClick() {
                        Log.v(TAG, "loadAd onAdClick ");
                        // Example: a click at 0 ms calls onClick at once and onCallback at 1500
                        // ms; when the ad then dismisses, clicked is true and onCallback is not
                        // called again. If the container is null, a click leads to no onCallback
                        // at all.
                        clicked = true;
                        callback.onClick();
                        if (container != null) {
                            container.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onCallback();
                                    }
                                }
                            }, 1500);
                        }

                    }

                    @Override
                    public void onADLoaded() {
                        Log.v(TAG, "loadAd onADLoaded ");
                    }

                    @Override
                    public void onAdDismiss() {
                        Log.v(TAG, "loadAd onAdDismiss ");
                        if (!clicked) {
                            callback.onCallback();
                        }
                    }

                    @Override
                    public void onAdReWard(int i) {
                        Log.v(TAG, "loadAd onAdReWard i = " + i);
                    }
                });
        kjSplashAd.loadAndShowAd();
    }


    @Override
    public void loadAd2(Activity activity, boolean hasReward, AdStateListener2 listener) {
        // videoId slot; each call replaces the rewardVideoAd field with a new ad.
        final String mAdId = AdConfigManager.getInstance().getData().getBravonorConfig().videoId;
        Log.v(TAG, "loadAd mAdId = " + mAdId);

        DrawSlot drawSlot = new DrawSlot.Builder().setAdZoneId(mAdId).build();
        rewardVideoAd = new KjRewardVideoAD(activity, drawSlot, new RewardVideoADListener() {
            // A failure is reported to the caller as onClose.
            @Override
            public void videoAdFailed(final String errorCode) {
                Log.i(TAG, "videoAdFailed " + errorCode);
                if (listener != null) {
                    listener.onClose();
                }

            }

            @Override
            public void videoRewardVerify(Map<String, String> map) {
                Log.i(TAG, "videoPlayComplete " + listener);
                if (listener != null) {
                    listener.onComplete();
                }

            }

            @Override
            public void videoCached() {
                Log.i(TAG, "videoCached");
                if (listener != null) {
                    listener.onReward();
                }
                rewardVideoAd.show();
            }

            @Override
            public void videoADShow() {
            }

            @Override
            public void videoPlayComplete() {
            }

            @Override
            public void videoAdClose() {
            }

            @Override
            public void videoADClick() {
            }

            @Override
            public void videoLoadSuccess() {
                Log.i(TAG, "videoLoadSuccess");
                if (listener != null) {
                    listener.onReward();
                }
                rewardVideoAd.show();
            }
        }, rewardEnabled);
        rewardVideoAd.load();

    }

    @Override
    public void requestInstallPermission(Activity activity, BannerAdRequest ad) {
        // The request must be non-null; isHot true picks hotBannerId, false picks bannerId.
        ViewGroup container = ad.getContainer();
        boolean isHot = ad.isHot();
        String mAdId = isHot ? AdConfigManager.getInstance().getData().getBravonorConfig().hotBannerId : AdConfigManager.getInstance().getData().getBravonorConfig().bannerId;
        Log.v(TAG, "loadAd mAdId = " + mAdId);
        DrawSlot drawSlot = new DrawSlot.Builder().setAdZoneId(mAdId).build();
        bannerAd = new Banner(activity, drawSlot, new BannerAdListener() {
            // A failure is only logged, and the container is left as it is.
            @Override
            public void onFailed(String message) {
                Log.i(TAG, "BanneronFailed=" + message);
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "BanneronAdShow");
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "BanneronAdReady");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "BanneronAdClose");
                if (container != null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "BanneronAdClick");
            }

            @Override
            public void AdView(View view) {
                Log.i(TAG, "BannerAdView");
                if (container != null)
                    container.addView(view);

            }
        });
        bannerAd.loadAd();
    }

    @Override
    public void showInterstitialAd2(Activity activity, AdInteractionListener listener) {
        // The listener must be non-null because isReady is called on it.
        final String mAdId = AdConfigManager.getInstance().getData().getBravonorConfig().interstitialId;
        DrawSlot drawSlot = new DrawSlot.Builder().setAdZoneId(mAdId).build();

        // isReady decides between showing now and only preloading.
        boolean askShow = listener.isReady();

        // Stored before branching, so a call that only reuses a held ad still redirects that ad's
        // later events to this listener.
        interstitialCallback = listener;
        interstitialPending = askShow;
        // A held ad is shown only when asked; a call with isReady false always starts a new
        // load.
        if (interstitialAd != null && askShow) {
            if (!interstitialLoaded) {
                // Still loading; onAdLoadComplete shows it.
                return;
            }
            interstitialPending = false;
            interstitialAd.showInterstitialAd();
            Log.i(TAG, "InterstitialAd-showInterstitialAd");
            return;
        }

        // Trace: a call with isReady false loads with pending false, and onAdLoadComplete sets
        // loaded without showing. A later call with isReady true finds a loaded ad, clears pending
        // and shows it. A call with isReady true made during loading sets pending and returns, and
        // the load completion shows the ad.
        interstitialLoaded = false;
        interstitialAd = new KjInterstitialFullScreenVideoAd(activity, drawSlot, new KjInterstitialFullScreenVideoADListener() {
            @Override
            public void onFailed(String message) {
                Log.i(TAG, "InterstitialAd-onFailed=" + message);
                // Clearing the field makes the next call start a fresh load.
                interstitialAd = null;
                if (interstitialCallback != null) {
                    interstitialCallback.onFailure();
                }
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "InterstitialAd-onAdShow=");
                if (interstitialCallback != null) {
                    interstitialCallback.onShow();
                }
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "InterstitialAd-onAdClick=");
            }

            @Override
            public void onAdDismiss() {
                Log.i(TAG, "InterstitialAd-onAdDismiss=");
                // The shown ad is destroyed and dropped, so each interstitial is shown at most
                // once and the next call loads a new one.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                interstitialAd = null;
                if (interstitialCallback != null) {
                    interstitialCallback.dismiss();
                }
            }

            @Override
            public void onAdLoadComplete() {
                Log.i(TAG, "InterstitialAd-onAdLoadComplete");
                // Marks the held ad as ready for a later showInterstitialAd2 call with isReady
                // true.
                interstitialLoaded = true;
                if (interstitialPending) {
                    interstitialPending = false;
                    Log.i(TAG, "InterstitialAd-onAdLoadComplete-and-show222");
                    if (interstitialAd != null) {
                        interstitialAd.showInterstitialAd();
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "InterstitialAd-onVideoComplete");
            }
        });
        interstitialAd.loadInterstitialAd();
        Log.i(TAG, "InterstitialAd-loadInterstitialAd");
    }

    @Override
    public void onDestroy() {
        // Releases the SDK banner and interstitial objects held in the fields.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

    }

    @Override
    public void onResume() {
        // Runs the base resume first, then forwards it to the shared AdCenter.
        super.onResume();
        adCenter.onResume();
    }
}
