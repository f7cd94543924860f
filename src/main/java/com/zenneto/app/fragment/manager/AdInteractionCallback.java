/*
 * Splash-ad listener that OpenVideoAdTask passes to AdApplication.showSplashAd. Dismissal reports
 * the task's index to the page via WebViewFragment.notifyVideoType, and onShow and onFailure close
 * and clear the fragment's shared loading dialog.
 */
package com.zenneto.app.fragment.manager;

import app.ads.AdInteractionListener;
import app.util.ToastUtil;

class AdInteractionCallback implements AdInteractionListener {

    private final OpenVideoAdTask task;

    AdInteractionCallback(OpenVideoAdTask task) {
        this.task = task;
    }

    @Override
    public void dismiss() {
        WebViewFragment.notifyVideoType(task.webFragment, task.index);
    }

    @Override
    public void onFailure() {
        // The toast appears only while the dialog is still set, so a failure arriving after onShow
        // has already cleared it stays silent.
        if (WebViewFragment.getLoadingDialog(task.webFragment) != null) {
            WebViewFragment.getLoadingDialog(task.webFragment).dismiss();
            WebViewFragment.setLoadingDialog(task.webFragment, null);
            ToastUtil.getInstance().show2("加载失败");
        }
    }

    @Override
    public void onShow() {
        if (WebViewFragment.getLoadingDialog(task.webFragment) != null) {
            WebViewFragment.getLoadingDialog(task.webFragment).dismiss();
            WebViewFragment.setLoadingDialog(task.webFragment, null);
        }
    }

    @Override
    public boolean isHot() {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
