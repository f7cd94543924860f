/*
 * Listener installed with AdApplication.setListener before OpenVideoAdTask shows an interstitial
 * ad. Completion reports the task's index to the page through WebViewFragment.notifyVideoType,
 * while onClose and onReward close and clear the fragment's shared loading dialog; getStatus
 * exposes the same index.
 */
package com.zenneto.app.fragment.manager;

import app.ads.AdStateListener2;
import app.format.ConfigManager;
import app.util.ToastUtil;

class AdLoadCallback implements AdStateListener2 {

    private final OpenVideoAdTask task;

    AdLoadCallback(OpenVideoAdTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        WebViewFragment.notifyVideoType(task.webFragment, task.index);
    }

    @Override
    public void onClose() {
        // A close toasts the failure only while the dialog is still up, that is, when no earlier
        // onReward has dismissed it.
        if (WebViewFragment.getLoadingDialog(task.webFragment) != null) {
            WebViewFragment.getLoadingDialog(task.webFragment).dismiss();
            WebViewFragment.setLoadingDialog(task.webFragment, null);
            ToastUtil.getInstance().show2("加载失败");
        }
    }

    @Override
    public boolean isHot() {
        return ConfigManager.getInstance().isAdHotAreaAndSecondPopWindowEnabled();
    }

    @Override
    public void onReward() {
        if (WebViewFragment.getLoadingDialog(task.webFragment) != null) {
            WebViewFragment.getLoadingDialog(task.webFragment).dismiss();
            WebViewFragment.setLoadingDialog(task.webFragment, null);
        }
    }

    @Override
    public int getStatus() {
        return task.index;
    }
}
