package com.bravonor.adsdk.dispatch;

import android.content.Context;

import com.bravonor.adsdk.Interface.BannerAdListener;
import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.BaseAppListener;
import com.bravonor.adsdk.Interface.KjInterstitialADListener;
import com.bravonor.adsdk.Interface.KjInterstitialFullScreenVideoADListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Interface.NativeAdListener2;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.bean.LocalChooseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Bravonor ad SDK's reporter. Events are kept (source, zone, action) for a test
 * to read instead of going to the SDK's server; a network failure is passed to the app's listener
 * as that listener's failure callback, unless the adapter marked it as not for the app.
 */
public class AdReporter {
    public static final List<String> events = new ArrayList<>();

    public static void reportEvent(Context context, LocalChooseBean chooseBean, String action) {
        events.add(describe(chooseBean) + ":" + action);
    }

    public static void reportInfo(Context context, LocalChooseBean chooseBean, String message) {
        events.add(describe(chooseBean) + ":" + message);
    }

    public static void reportFailure(Context context, LocalChooseBean chooseBean, BaseAppListener listener, BaseAgainAssignAdsListener againListener) {
        String message = chooseBean == null ? "" : chooseBean.getExcpMsg();
        events.add(describe(chooseBean) + ":error:" + message);
        if (chooseBean != null && !chooseBean.isReturnExcpMsgToApp()) {
            return;
        }
        if (listener instanceof KjSplashAdListener) {
            ((KjSplashAdListener) listener).onFailed(message);
        } else if (listener instanceof RewardVideoADListener) {
            ((RewardVideoADListener) listener).videoAdFailed(message);
        } else if (listener instanceof NativeModelListener) {
            ((NativeModelListener) listener).reqError(message);
        } else if (listener instanceof NativeAdListener2) {
            ((NativeAdListener2) listener).reqError(message);
        } else if (listener instanceof BannerAdListener) {
            ((BannerAdListener) listener).onFailed(message);
        } else if (listener instanceof KjInterstitialFullScreenVideoADListener) {
            ((KjInterstitialFullScreenVideoADListener) listener).onFailed(message);
        } else if (listener instanceof KjInterstitialADListener) {
            ((KjInterstitialADListener) listener).onFailed(message);
        }
    }

    public static void reportError(Context context, LocalChooseBean chooseBean, BaseAppListener listener, BaseAgainAssignAdsListener againListener) {
        reportFailure(context, chooseBean, listener, againListener);
    }

    public static void handleError(Context context, LocalChooseBean chooseBean, BaseAppListener listener, BaseAgainAssignAdsListener againListener) {
        reportFailure(context, chooseBean, listener, againListener);
    }

    public static void onSourceFailed(Context context, LocalChooseBean chooseBean, BaseAppListener listener, BaseAgainAssignAdsListener againListener) {
        reportFailure(context, chooseBean, listener, againListener);
    }

    private static String describe(LocalChooseBean chooseBean) {
        return chooseBean == null ? "?:?" : chooseBean.getSource() + ":" + chooseBean.getUnionZoneId();
    }
}
