/*
 * Loads a Baidu splash ad into a full-size RelativeLayout placed inside the caller's container.
 * When the ad is presented, it adds the roundView skip control on top and starts AdTracker's skip
 * countdown. The ad is shown as soon as it loads unless GlobalConstants.IS_LOADSHOW_SPLIT is set,
 * in which case the caller must call showSplashAd later. Show and click events are reported at
 * once, while exposure is reported 400 ms after presentation. The bean's regionClick value decides
 * whether the region_click extra goes into the request, and failures store the SDK's reason on the
 * bean before AdReporter.reportError is called.
 */
package com.bravonor.adsdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Utils.AdEvent;
import com.bravonor.adsdk.Utils.AdTracker;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.dispatch.AdReporter;
import com.bravonor.adsdk.view.roundView;

public class BaiduSplashAd {

    public BaseAgainAssignAdsListener againAssignListener;
    public KjSplashAdListener splashListener;
    public Activity activity;
    public ViewGroup container;
    public LocalChooseBean chooseBean;
    public String unionZoneId;
    public roundView splashView;
    /**
     * Replaced by the bean's value in the constructor; 0 means the request is built without
     * region_click.
     */
    public Integer regionClick = 0;
    public SplashAd splashAd;
    public RelativeLayout adContainer;
    /**
     * Set when loading starts and read in onAdPresent to log how many milliseconds passed before
     * the ad appeared.
     */
    public long startTime;

    public BaiduSplashAd(Activity activity, ViewGroup container, roundView splashView_, final KjSplashAdListener splashListener, BaseAgainAssignAdsListener againAssignListener, LocalChooseBean chooseBean) {

        // With any null argument the constructor returns before assigning anything, so no ad is
        // requested.
        if (activity == null || container == null || splashView_ == null || splashListener == null || againAssignListener == null || chooseBean == null) {
            return;
        }

        this.activity = activity;
        this.container=container;
        this.splashView = splashView_;
        this.splashListener = splashListener;
        this.againAssignListener = againAssignListener;
        this.chooseBean = chooseBean;

        this.unionZoneId = this.chooseBean.getUnionZoneId();
        this.regionClick = this.chooseBean.getRegionClick();

        loadSplashAd();

    }

    private boolean isActivityInvalid() {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    /**
     * As a field initializer this is created before the constructor body runs, so it exists when
     * loadSplashAd passes it to SplashAd.
     */
    public SplashInteractionListener listener = new SplashInteractionListener() {
        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onAdPresent() {
            long endTime = System.currentTimeMillis();
            Log.i("interface_time", "Splash_getAD_BD：" + (endTime - startTime));
            // Android rejects adding a view that already has a parent, so the skip view is
            // detached first; removeAllViews also clears any siblings it had there.
            if (splashView != null) {
                if (splashView.getParent() != null) {
                    ((ViewGroup) splashView.getParent()).removeAllViews();
                }
            }
            // Added after show put the ad into adContainer, so as the later child it is drawn
            // above the ad.
            adContainer.addView(splashView);
            splashListener.onAdShow();
            AdTracker.startSkipCountdown(5, splashListener, activity, splashView);
            // 400ms后回调onADExposure方法
            Handler handler = new Handler() {
            };
            // The no-argument Handler binds to the current thread's Looper, so this callback must
            // arrive on a looper thread; SHOW below is reported before this delayed EXPOSURE.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashListener.onADExposure();
                    AdReporter.reportEvent(activity, chooseBean, AdEvent.EXPOSURE);
                }
            }, 400);
            AdReporter.reportEvent(activity, chooseBean, AdEvent.SHOW);
        }

        @Override
        public void onADLoaded() {
            if (isActivityInvalid()) {
                return;
            }
            if (splashListener != null) {
                splashListener.onADLoaded();
            }
            if (!GlobalConstants.IS_LOADSHOW_SPLIT) {
                showSplashAd();
            }
        }

        @Override
        public void onLpClosed() {
        }

        @Override
        public void onAdClick() {
            // A click dismisses at once, and the countdown is stopped so it cannot fire after the
            // dismissal.
            splashListener.onAdClick();
            splashListener.onAdDismiss();
            AdTracker.stopSkipCountdown();
            AdReporter.reportEvent(activity, chooseBean, AdEvent.CLICK);
        }

        @Override
        public void onAdFailed(String reason) {
            if (container != null) {
                container.removeAllViews();
            }
            chooseBean.setExcpMsg(reason);
            // Baidu supplies only a text reason, so the code is left empty.
            chooseBean.setExcpCode("");
            AdReporter.reportError(activity, chooseBean, splashListener, againAssignListener);
        }

        @Override
        public void onAdCacheSuccess() {

        }

        @Override
        public void onAdCacheFailed() {

        }
    };

    private void loadSplashAd() {
        if (isActivityInvalid()) {
            return;
        }
        startTime = System.currentTimeMillis();
        adContainer = new RelativeLayout(activity);
        adContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        if (adContainer.getParent() != null) {
            ((ViewGroup) adContainer.getParent()).removeAllViews();
        }
        container.removeAllViews();
        container.addView(adContainer);

        RequestParameters requestParameters;

        // A regionClick of 0 sends only displayDownloadInfo, and any other value also adds
        // region_click.
        if(regionClick==0){
            requestParameters = new RequestParameters.Builder().addExtra("displayDownloadInfo", "true").build();

        }else {
            requestParameters = new RequestParameters.Builder().addExtra("displayDownloadInfo", "true").addExtra("region_click", "true").build();
        }

        splashAd = new SplashAd(activity, this.unionZoneId,
                requestParameters, listener);
        // Loading is asynchronous; onADLoaded triggers the show unless load and show are split.
        splashAd.load();
    }

    public void showSplashAd() {
        // Unlike a failed load, an unusable activity or missing ad here just skips showing and
        // sends no callback.
        if (!isActivityInvalid() && splashAd != null) {
            splashAd.show(adContainer);
        }
    }
}
