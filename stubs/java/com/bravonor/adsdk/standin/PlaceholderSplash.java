package com.bravonor.adsdk.standin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Utils.AdEvent;
import com.bravonor.adsdk.Utils.AdTracker;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.dispatch.AdReporter;
import com.bravonor.adsdk.view.roundView;

import stubs.ads.PlaceholderAd;

/**
 * Part of the Bravonor ad SDK stand-in: the splash adapter of a network the stand-in does not
 * carry. It loads and shows the placeholder over the container's views with the skip countdown
 * (AdTracker); a tap is a click and ends the splash.
 */
public class PlaceholderSplash {
    public final Activity activity;
    public final ViewGroup container;
    public final roundView skipView;
    public final KjSplashAdListener listener;
    public final BaseAgainAssignAdsListener againListener;
    public final LocalChooseBean chooseBean;

    public PlaceholderSplash(Activity activity, ViewGroup container, roundView skipView, KjSplashAdListener listener,
                             BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        this.activity = activity;
        this.container = container;
        this.skipView = skipView;
        this.listener = listener;
        this.againListener = againListener;
        this.chooseBean = chooseBean;
        if (activity == null || container == null || listener == null || chooseBean == null) {
            return;
        }
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    private void load() {
        if (activity.isFinishing()) {
            return;
        }
        if (!PlaceholderAd.fill) {
            chooseBean.setExcpMsg(PlaceholderAd.NO_FILL_MSG);
            chooseBean.setExcpCode(String.valueOf(PlaceholderAd.NO_FILL_CODE));
            AdReporter.reportFailure(activity, chooseBean, listener, againListener);
            return;
        }
        listener.onADLoaded();
        FrameLayout layout = new FrameLayout(activity);
        View creative = PlaceholderAd.createView(activity, chooseBean.getUnionZoneId());
        layout.addView(creative, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (skipView != null) {
            if (skipView.getParent() != null) {
                ((ViewGroup) skipView.getParent()).removeView(skipView);
            }
            layout.addView(skipView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        creative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdTracker.isAdShown()) {
                    return;
                }
                AdTracker.closeAd();
                listener.onAdClick();
                listener.onAdDismiss();
                AdReporter.reportEvent(activity, chooseBean, AdEvent.CLICK);
            }
        });
        // Laid over the container's own views (they stay in place under the ad).
        container.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        AdReporter.reportEvent(activity, chooseBean, AdEvent.SHOW);
        listener.onADExposure();
        AdReporter.reportEvent(activity, chooseBean, AdEvent.EXPOSURE);
        AdTracker.startSkipCountdown(chooseBean.getSplashOverTime(), listener, activity, skipView);
    }
}
