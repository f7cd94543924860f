package com.zenneto.app.fragment.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.LogUtils;

import com.zenneto.app.js.WxPayJs;

/**
 * 微信支付WebFragment
 */
public class PayWebFragment extends WebViewFragment {
    public static Activity getActivityForPayIntent(PayWebFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForResult(PayWebFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityToFinish(PayWebFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        // 设置WebViewClient，处理URL跳转
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                PayWebFragment.this.hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果是微信拉起微信支付应用
                if (url != null && url.startsWith("weixin://")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("com.tencent.mm");
                        getActivityForPayIntent(PayWebFragment.this).startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

        });

        // 添加JS接口，用于接收支付结果
        webView.addJavascriptInterface(new WxPayJs() {
            @Override
            @JavascriptInterface
            public void onPayResult(int resultCode) {
                LogUtils.logDebugMessage("onPayResult=" + resultCode);
                // 将支付结果传递给父页面
                Intent intent = new Intent();
                intent.putExtra("code", resultCode);
                getActivityForResult(PayWebFragment.this).setResult(Activity.RESULT_OK, intent);
                getActivityToFinish(PayWebFragment.this).finish();
            }
        }, "weixinPayListener");
    }

    @Override
    public boolean isEmptyView() {
        // Reports code 0 under the same "code" extra the JS callback uses, then finishes the
        // activity and returns true.
        Intent intent = new Intent();
        intent.putExtra("code", 0);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        return true;
    }
}
