/*
 * Hosts a CustomWebView and loads the URL carried in the launching intent's data. onCreate
 * configures the view's settings and attaches a WebViewClient and a WebChromeClient that mostly
 * log page events. Links containing "auth#" are handed to an external ACTION_VIEW intent instead
 * of loading in place. The webView field is shared by loadUrl, the script helpers and onDestroy.
 * onDestroy sets it to null, after which evaluateScriptWithCallback does nothing, while loadUrl
 * and scrollWebViewTo still need it to be set.
 */
package com.zenneto.app.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.common.service.AppConfig;
import app.util.LogUtils;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.lib.views.webview.CustomWebView;

public class WebViewActivity extends BaseActivity {

    /**
     * Public so other code can reach the view; it is assigned in onCreate and set back to null in
     * onDestroy.
     */
    public CustomWebView webView;
    public WebSettings webSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z8);
        // The cast assumes that layout z8 holds a CustomWebView under this id.
        webView = (CustomWebView) findViewById(R.id.layout_webview);
        // From API 26 the renderer gets bound priority. The true flag waives that priority while
        // the view is not visible, so a hidden page's renderer can be reclaimed under memory
        // pressure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.setRendererPriorityPolicy(
                    WebView.RENDERER_PRIORITY_BOUND,
                    true);
        }
        webSettings = this.webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Remote debugging of page content through Chrome DevTools follows the app's debug flag.
        WebView.setWebContentsDebuggingEnabled(AppConfig.DEBUG);

        // On API 21 and later, an https page may not load any http subresource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDomStorageEnabled(true);
        // JavaScript runs and may open windows without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(false);
        // Cached copies are used even when they are expired, and the network is used only when no
        // cached copy exists, so pages can show stale content.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLoadsImagesAutomatically(true);
        // Together with the wide viewport, pages are laid out at their viewport width and then
        // zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Zoom is off and text scale is pinned at 100%, so the system font size does not resize
        // page text.
        webSettings.setSupportZoom(false);
        webSettings.setTextZoom(100);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                LogUtils.logInfo(getClass(), "onLoadResource---" + "url:" + url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.logInfo(getClass(), "onPageFinished:" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.logInfo(getClass(), "onPageStarted:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.logInfo(getClass(), "onReceivedError---errorCode:" + errorCode + ", description:" + description + ", failingUrl:" + failingUrl);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handler cancels the load, so a page with a certificate error is not
                // shown. The log line records none of the error's details.
                super.onReceivedSslError(view, handler, error);
                LogUtils.logInfo(getClass(), "onReceivedSslError---:");
            }

            @Override
            public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
                // On API 27 and later, the user is sent back to safety and the hit is reported. On
                // older versions the callback is left untouched.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    callback.backToSafety(true);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(
                    WebView view,
                    WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.logInfo(getClass(), "url:", url);
                // A URL containing "auth#" anywhere in it is opened by whichever app handles it,
                // not by this WebView.
                if (url != null && url.contains("auth#")) {
                    try {
                        Intent intent_mail = new Intent(Intent.ACTION_VIEW);
                        intent_mail.setData(Uri.parse(url));
                        activityContext.startActivity(intent_mail);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // Every other URL goes to the default handling, which lets the WebView load it
                    // itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        // Each override returns the superclass result, so console output and JS prompts keep their
        // default behaviour and are only logged.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtils.logInfo(getClass(), "consoleMessage:" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                LogUtils.logInfo(getClass(), "message:" + message);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                LogUtils.logInfo(getClass(), "onShowCustomView");
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                LogUtils.logInfo(getClass(), "message:" + message);
                super.onConsoleMessage(message, lineNumber, sourceID);
            }
        });

        Intent intent = getIntent();
        LogUtils.logDebugMessage("intent=" + intent);
        // The URL is the intent's data URI as a string. It is null when the intent carries no
        // data.
        loadUrl(intent.getDataString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // Teardown blanks the page, detaches child views, stops loading and destroys the view. It
        // then drops the reference, so later script calls see null and return.
        super.onDestroy();
        if (webView != null) {
            webView.loadUrl("");
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }

    }

    public void clearCookies() {
        // The sync manager singleton is created with the application object before every cookie is
        // removed from the shared cookie store.
        CookieSyncManager.createInstance(BoxApplication.instance);
        CookieManager.getInstance().removeAllCookie();
    }

    public void scrollWebViewTo(float x, float y) {
        // Forwards the coordinates unchanged to the custom view.
        webView.setTouchPosition(x, y);
    }

    public void evaluateScript(String script) {
        // Fire-and-forget: the script's result is discarded.
        evaluateScriptWithCallback(script, null);
    }

    /**
     * Evaluates script in the current page. The result is delivered to resultCallback on API 19+
     * when one is given.
     */
    public void evaluateScriptWithCallback(final String script, final ValueCallback resultCallback) {
        Runnable runnable = new Runnable() {
            public void run() {
                if (WebViewActivity.this.webView != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        ValueCallback call = resultCallback;
                        // evaluateJavascript is handed a no-op callback when none is passed, so
                        // the result is simply dropped.
                        if (resultCallback == null) {
                            call = new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {

                                }
                            };
                        }
                        WebViewActivity.this.webView.evaluateJavascript(script, call);
                    } else {
                        // Before API 19 the script is loaded as a URL. It runs only if written as
                        // a javascript: URL, and no result reaches resultCallback.
                        webView.loadUrl(script);
                    }
                }
            }
        };

        // Only runs when called on the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Runs synchronously on the calling thread. A call from any other thread builds the
            // runnable and discards it, since nothing posts it to the main looper.
            runnable.run();
        }
    }
}
