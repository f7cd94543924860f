package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.http.keywords.ConfigManager;
import app.http.keywords.LayoutUtils;
import app.http.keywords.PrivacyConfig;

/**
 * Stands in for the one-key login SDK's (Shanyan) agreement page: shows the "url" extra in a web
 * view under the "title" extra.
 */
public class CTCCPrivacyProtocolActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyConfig config = ConfigManager.getInstance().getActiveConfig();
        if (config != null) {
            LayoutUtils.applySystemBarTint(getWindow(), config);
        }
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
