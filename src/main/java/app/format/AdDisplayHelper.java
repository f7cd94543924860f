/*
 * Decides from ConfigManager switches and the user's VIP state whether an ad is shown, then hands
 * it to AdApplication with callbacks. showAdThenRun puts a splash ad in front of the caller's
 * Runnable: the Runnable runs from the ad's dismiss or failure callback, or at once when no ad is
 * shown. showAd picks a container for an interstitial or reward ad and makes the caller's dialog
 * cancelable only when an ad will show. The ad callback then drives that dialog's show and
 * dismiss. The instance is a lazily created singleton.
 */
package app.format;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.AdCallback;
import app.ads.AdConfigManager;
import app.ads.AdInteractionListener;
import app.util.PrefsBase;
import app.qqlogin.UserManager;
import app.callback.loop.DialogControl;

import com.zenneto.ad.AdApplication;

public class AdDisplayHelper extends PrefsBase {
    public static volatile AdDisplayHelper instance;

    public static final int AD_TYPE_INTERSTITIAL = 0x01;
    public static final int AD_TYPE_REWARD = 0x02;

    /**
     * Double-checked locking. The volatile field makes the fully built instance visible to other
     * threads.
     */
    public static AdDisplayHelper getInstance() {
        if (instance == null) {
            synchronized (AdDisplayHelper.class) {
                if (instance == null) {
                    instance = new AdDisplayHelper();
                }
            }
        }
        return instance;
    }

    public void showAdThenRun(Activity activity, Runnable onComplete) {
        // A splash ad can appear only while this switch is on; otherwise control falls through and
        // onComplete runs at once.
        boolean showSetting = ConfigManager.getInstance().isRealNameEnabled();
        if (showSetting) {
            // Chooses which flag exempts the user: the recharge VIP flag when this switch is on,
            // the general VIP flag otherwise.
            boolean openVip = ConfigManager.getInstance().isPlugInScreenDiffRechargeVipEnabled();
            boolean vip = openVip
                    ? UserManager.getInstance().isRechargeVip()
                    : UserManager.getInstance().isVip();
            if (!vip) {
                // The ad's own callbacks take over the continuation, so onComplete is not run
                // here.
                AdApplication.showSplashAd(activity, new AdInteractionListener() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void dismiss() {
                                if (onComplete != null) {
                                    onComplete.run();
                                }
                            }

                            @Override
                            public boolean isReady() {
                                // The listener always reports ready and never hot.
                                return true;
                            }

                            @Override
                            public boolean isHot() {
                                return false;
                            }

                            @Override
                            public void onFailure() {
                                // A failed splash ad still runs onComplete, so the caller's flow
                                // goes on without the ad.
                                if (onComplete != null) {
                                    onComplete.run();
                                }
                            }
                        }
                );
                // Returning here stops the call below from running onComplete a second time.
                return;
            }
        }

        if (onComplete != null) {
            onComplete.run();
        }
    }

    /**
     * adType is AD_TYPE_INTERSTITIAL or AD_TYPE_REWARD. For any other value, container is cleared
     * but the ad is still requested.
     */
    public void showAd(Activity activity, ViewGroup container, ViewGroup button,
                       int adType, DialogControl dialogControl) {
        // Stays true for unknown types, so those still reach AdApplication.showAd, with a null
        // container.
        boolean allowShowAd = true;
        switch (adType) {
            case AD_TYPE_INTERSTITIAL:
                allowShowAd = ConfigManager.getInstance().isDownPageShowAdEnabled()
                        && !UserManager.getInstance().isVip();
                break;
            case AD_TYPE_REWARD:
                allowShowAd = ConfigManager.getInstance().isSpeedPageInfoAdSpaceEnabled()
                        && !UserManager.getInstance().isVip();
                // A reward ad goes into container when the button-style switch is on, and into
                // button otherwise.
                container = ConfigManager.getInstance().isSpeedPageAdStyleButtonEnabled()
                        ? container : button;
                break;
            default:
                //其他类型不指定容器
                container = null;
                break;
        }

        if (dialogControl != null) {
            // The dialog can be closed by the user only while an ad is going to show; with ads
            // suppressed it is made non-cancelable.
            dialogControl.setCancelable(allowShowAd);
        }
        if (allowShowAd) {
            // A final copy, so the anonymous callback can capture the container chosen in the
            // switch.
            final ViewGroup adContainer = container;
            AdCallback callback = new AdCallback() {
                @Override
                public boolean isHot() {
                    return ConfigManager.getInstance().isAdHotAreaAndSecondPopWindowEnabled();
                }

                @Override
                public ViewGroup getContainer() {
                    return adContainer;
                }

                @Override
                public String getAdId() {
                    // Only reward ads take an ad id from the remote config; interstitial and other
                    // types return null.
                    switch (adType) {
                        case AD_TYPE_REWARD:
                            return AdConfigManager.getInstance().getData().getBravonorConfig().informationIdInSpeedDetail;
                        default:
                            return null;

                    }
                }

                @Override
                public void dismiss() {
                    // The ad closing the dialog relies on dialogControl; with none passed, show
                    // and dismiss do nothing.
                    if (dialogControl != null) {
                        dialogControl.dismiss();
                    }
                }

                @Override
                public void show() {
                    if (dialogControl != null) {
                        dialogControl.show();
                    }
                }
            };
            AdApplication.showAd(activity, callback);
        }
    }
}
