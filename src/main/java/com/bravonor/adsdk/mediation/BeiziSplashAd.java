/*
 * Loads a Beizi fusion splash ad into a full-size RelativeLayout placed inside the caller's
 * container, and forwards the SDK callbacks to the KjSplashAdListener while reporting show,
 * exposure and click events through AdReporter. The constructor copies its settings from the
 * LocalChooseBean and starts loading at once. When the ad loads, it is shown right away unless
 * GlobalConstants.IS_LOADSHOW_SPLIT is set, in which case the caller must call showAd later. A
 * load failure records the SDK code on the bean and passes control to AdReporter.reportError
 * together with the reassign listener. The dismissPending flag is shared by the click and close
 * callbacks so that onAdDismiss is delivered only once, whichever comes first.
 */
package com.bravonor.adsdk.mediation;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Utils.AdEvent;
import com.bravonor.adsdk.Utils.DisplayUtils;
import com.bravonor.adsdk.Utils.PrefsUtils;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.dispatch.AdReporter;
import com.bravonor.adsdk.view.roundView;

public class BeiziSplashAd {
    public KjSplashAdListener splashListener;
    public BaseAgainAssignAdsListener againAssignListener;
    public Activity activity;
    public LocalChooseBean chooseBean;
    public ViewGroup container;
    public String unionZoneId;
    public long splashOverTime;
    public float expressWidth, expressHeight;
    public int measuredHeight = 0;
    public RelativeLayout splashContainer;

    public SplashAd splashAd;

    public BeiziSplashAd(Activity activity, ViewGroup container, roundView splashView_, final KjSplashAdListener splashListener, BaseAgainAssignAdsListener againAssignListener, LocalChooseBean chooseBean) {
        // If any argument is null the constructor returns before assigning anything, so no ad is
        // requested and every field keeps its default.
        if (activity == null || container == null || splashView_ == null || splashListener == null || againAssignListener == null || chooseBean == null) {
            return;
        }

        this.activity = activity;
        this.container = container;
        this.splashListener = splashListener;
        this.againAssignListener = againAssignListener;
        this.chooseBean = chooseBean;

        this.unionZoneId = this.chooseBean.getUnionZoneId();
        // splashOverTime is treated as seconds: loadSplashAd multiplies it by 1000, so a value of
        // 5 becomes 5000 for the SplashAd timeout; the express sizes are pixels and are converted
        // to dp before loading.
        this.splashOverTime = this.chooseBean.getSplashOverTime();
        this.expressWidth = this.chooseBean.getExpressViewWidth();
        this.expressHeight = this.chooseBean.getExpressViewHeight();

        this.chooseBean.getSpareType();
        this.chooseBean.getExcpIndex();
        this.chooseBean.getRegionClick();

        loadSplashAd();
    }

    /**
     * Guards both loading and showing: a null, finishing or destroyed activity must not host the
     * ad view.
     */
    private boolean isActivityInvalid() {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    /**
     * Starts true and is cleared by the first click or close, so a click followed by the SDK's
     * close callback yields a single onAdDismiss.
     */
    public boolean dismissPending = true;

    /**
     * As a field initializer this runs before the constructor body, so the listener already exists
     * when loadSplashAd passes it to SplashAd.
     */
    public AdListener adListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(int i) {
            // Clearing the container also removes splashContainer, so no empty layout stays on
            // screen after a failure.
            if (container != null) {
                container.removeAllViews();
            }
            // The message is left empty and the numeric SDK code is stored as text, for example 3
            // becomes "3".
            reportFailure("", String.valueOf(i));
        }

        @Override
        public void onAdLoaded() {
            if (splashListener != null) {
                splashListener.onADLoaded();
            }
            if (!GlobalConstants.IS_LOADSHOW_SPLIT) {
                showAd();
            }
        }

        @Override
        public void onAdShown() {
            splashListener.onAdShow();
            AdReporter.reportEvent(activity, chooseBean, AdEvent.SHOW);
            splashListener.onADExposure();
            AdReporter.reportEvent(activity, chooseBean, AdEvent.EXPOSURE);
        }

        @Override
        public void onAdClicked() {
            splashListener.onAdClick();
            // A click counts as a dismissal here, and the flag stops onAdClosed from dismissing a
            // second time.
            if (dismissPending) {
                dismissPending = false;
                splashListener.onAdDismiss();
            }
            AdReporter.reportEvent(activity, chooseBean, AdEvent.CLICK);
        }

        @Override
        public void onAdClosed() {
            if (dismissPending) {
                dismissPending = false;
                splashListener.onAdDismiss();
            }
        }

        @Override
        public void onAdTick(long millisUntilFinished) {
        }
    };

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        // Returns without notifying the listener, so a caller gets no failure callback for an
        // invalid activity.
        if (isActivityInvalid()) {
            return;
        }
        System.currentTimeMillis();

        splashContainer = new RelativeLayout(activity);
        splashContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        if (splashContainer.getParent() != null) {
            ((ViewGroup) splashContainer.getParent()).removeAllViews();
        }

        // The container is emptied first so that the new splash layout is its only child.
        container.removeAllViews();
        container.addView(splashContainer);

        //1 构建SplashAd实例
        splashAd = new SplashAd(activity, null, unionZoneId, adListener, 1000L * splashOverTime);
        splashAd.setSupportRegionClick(true);

        //2设置开屏尺寸
        if (PrefsUtils.getInt(activity.getApplicationContext(), "splashUseRealWH") != 0 && expressWidth != 0 && expressHeight != 0) {
            // Used only when the "splashUseRealWH" preference is non-zero and both bean sizes are
            // non-zero; otherwise the screen-and-container sizing below is used.
            splashAd.loadAd(DisplayUtils.pxToDp(activity, expressWidth), DisplayUtils.pxToDp(activity, expressHeight));
        } else {
            //未使用真实宽高时，按屏幕宽度和容器高度加载
            measuredHeight = container.getMeasuredHeight();
            // A container that has not been laid out yet measures 0, so the global height is used
            // instead.
            if (measuredHeight == 0) {
                measuredHeight = GlobalConstants.Height;
            }
            // The width is always the full screen width in dp, whatever the container's own width
            // is.
            splashAd.loadAd((int) DisplayUtils.getScreenWidthDp(activity.getApplicationContext()), DisplayUtils.pxToDp(activity, measuredHeight));
        }
    }

    public void cancelAd() {
        if (splashAd != null) {
            splashAd.cancel(activity);
        }
    }

    /**
     * 展示开屏广告
     */
    public void showAd() {
        // Shows into splashContainer only when the activity is usable and loadSplashAd got far
        // enough to create both objects; in every other case the listener gets onFailed.
        if (!isActivityInvalid()) {
            if (splashAd != null && splashContainer != null) {
                splashAd.show(splashContainer);
                return;
            }
        }
        splashListener.onFailed("无广告返回");
    }

    /**
     * Stores the message and code on the bean, when there is one, before reportError reads it.
     */
    private void reportFailure(String mag, String code) {
        if (this.chooseBean != null) {
            this.chooseBean.setExcpMsg(mag);
            this.chooseBean.setExcpCode(code);

        }
        AdReporter.reportError(this.activity, this.chooseBean, this.splashListener, this.againAssignListener);
    }
}
