/*
 * Runnable queued by WebViewFragment.openVideoAdAt that shows a loading dialog and then starts a
 * video ad. The dialog is kept in the fragment's loadingDialog field so the ad callbacks can
 * dismiss it. When isHuaweiMarket() is true a splash ad is used, otherwise an interstitial, and
 * the index returns to the page through notifyVideoType.
 */
package com.zenneto.app.fragment.manager;

import app.dialog.LoadingDialog2;
import app.common.service.ui.dialog.DialogManager;
import app.util.ChannelConfig;

import com.zenneto.ad.AdApplication;
import com.zenneto.app.R;

class OpenVideoAdTask implements Runnable {
    
    final int index;
    
    final WebViewFragment webFragment;

    OpenVideoAdTask(WebViewFragment webFragment, int index) {
        this.webFragment = webFragment;
        this.index = index;
    }

    @Override
    public void run() {
        // An existing dialog is reused as is; only a newly created one gets its message set.
        if (WebViewFragment.getLoadingDialog(webFragment) == null) {
            LoadingDialog2 dialog = new LoadingDialog2(WebViewFragment.getActivityForLoading(webFragment));
            WebViewFragment.setLoadingDialog(webFragment, dialog);
            WebViewFragment.getLoadingDialog(webFragment).setMessage(webFragment.getResources().getString(R.string.y0));
        }
        DialogManager.getInstance().showDialogInItsContext(WebViewFragment.getLoadingDialog(webFragment));
        // The early return keeps the splash path from also installing AdLoadCallback and showing
        // an interstitial.
        if (ChannelConfig.getInstance().isHuaweiMarket()) {
            AdApplication.showSplashAd(WebViewFragment.getActivityForAd(webFragment), new AdInteractionCallback(this));
            return;
        }
        AdApplication.setListener(new AdLoadCallback(this));
        AdApplication.showInterstitialAd(WebViewFragment.getActivityForInterstitial(webFragment), true);
    }
}
