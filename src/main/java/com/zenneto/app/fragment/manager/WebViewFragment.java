/*
 * Hosts a web page in a WebView and bridges it to the app. onViewReady configures WebSettings,
 * installs a WebViewClient and WebChromeClient that forward to overridable hooks, and registers a
 * JavaScript object named "cc" through which the page reads user and app data and starts login,
 * sharing, payment, downloads and video ads. Results go back to the page as javascript: calls
 * through evaluateJsWithCallback, which runs at once on the main looper and posts otherwise.
 * initPresenterData registers with UserManager and loads the URL; onDestroy unregisters, clears
 * cookies and destroys the WebView.
 */
package com.zenneto.app.fragment.manager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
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

import app.callback.ActionListener;
import app.callback.FlagListener;
import app.dialog.LoadingDialog2;
import app.dialog.RealNameAuthDialog;
import app.dialog.ShareDialog;
import app.common.service.AppConfig;
import app.common.service.ui.AppUtils;
import app.common.service.ui.ImageLoader;
import app.common.service.ui.InstalledAppManager;
import app.util.RomUtils;
import app.format.RealNameAuthUtils;
import app.common.service.ui.dialog.AppUpdateChecker;
import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.nav.PageNavigator;
import app.common.service.ui.nav.UserPageNavigator;
import app.qqlogin.UserManager;
import app.qqlogin.WechatManager;
import app.api.UserApi;
import app.common.service.net.download.DownloadManager;
import break_.static_.else_.throw_.try_.constant.ApiUrls;
import app.common.service.report.page.CouponWebActivity;
import app.ui.list.LoadingCallback;
import app.core.trade.pay.PayManager;
import app.core.trade.pay.PayResultCallback;
import app.util.ChannelConfig;
import app.util.DisplayHelper;
import app.util.LogUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;
import app.util.events.StateListener;
import app.common.view.listener.DialogListener;
import app.json.JsonHelper;
import app.config.text.BooleanHolder;

import com.umeng.analytics.MobclickAgent;
import com.zenneto.ad.AdApplication;
import com.zenneto.app.R;
import com.zenneto.app.activity.DialogActivity;
import com.zenneto.app.activity.SchemeActivity;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.common.PopupWindowBean;
import com.zenneto.app.bean.pay.OrderInfoBean;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.js.CCWebViewJs;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.toolbar.TitleBarLayout;
import com.zenneto.lib.application.LibApplication;
import com.zenneto.lib.views.webview.CustomWebView;

import java.util.ArrayList;

import ken.android.view.FindView;

/**
 * Subclasses change behaviour by overriding the public hooks shouldOverrideUrl,
 * shouldInterceptRequest2, shouldInterceptLoad, configureSettings, onPageStartedHook,
 * onPageFinishedHook and onLoadError, which the anonymous web clients below call.
 */
@SuppressLint({"SetJavaScriptEnabled"})
public class WebViewFragment extends TitleFragment<CouponWebActivity> implements LoadingCallback, ActionListener {
    public static final String TAG = WebViewFragment.class.getSimpleName();

    // Bound from the layout by @FindView and set to null in onDestroy, which is why
    // evaluateJsWithCallback checks it before use.
    @FindView(R.id.Ex)
    public CustomWebView webView;

    public WebSettings webSettings;
    // Shared with OpenVideoAdTask and its ad callbacks through the static accessors; null means no
    // ad loading dialog is open, and each callback that dismisses it resets it to null.
    public LoadingDialog2 loadingDialog;
    // Last URL reported by onPageStarted or onPageFinished; onHttpErrorReceived compares against
    // it so that only errors for the page itself, not its subresources, show the error view.
    public String currentUrl;
    public boolean reloadFlag;
    public long lastActionTime;
    // Assigned at the end of onViewReady and passed to every share call; the bridge runnables read
    // this field when they run, not when the bridge object is created.
    public StateListener shareCallback;

    @Override
    public void onViewReady(View root) {
        super.onViewReady(root);
        // The title settings apply only when the toolbar is a TitleBarLayout; other toolbars keep
        // their defaults.
        if (actionToolbar instanceof TitleBarLayout) {
            TitleBarLayout titleBarLayout = (TitleBarLayout) actionToolbar;
            titleBarLayout.setTitleMaxLength(200);
            int padding = DisplayHelper.getInstance().dpToPxCached(80.0F);
            titleBarLayout.setTitleHorizontalPadding(padding);
            titleBarLayout.setTitle(presenter.getTitle());
        }
        // Bound renderer priority, waived while the view is not visible (the true argument), is
        // available only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        }
        WebSettings settings = webSettings = webView.getSettings();
        // File and content URLs may be loaded, but pages loaded from file URLs get no access to
        // other file URLs or to other origins.
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Remote debugging of page contents follows the app's DEBUG flag.
        WebView.setWebContentsDebuggingEnabled(AppConfig.DEBUG);
        if (Build.VERSION.SDK_INT >= 21) {
            // MIXED_CONTENT_NEVER_ALLOW blocks HTTP resources on HTTPS pages; the setting exists
            // only from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        // DOM storage lets pages use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        // JavaScript must stay on for the "cc" bridge and for every javascript: callback this
        // fragment sends.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The separate app cache is off, and LOAD_DEFAULT uses cached responses according to
        // normal HTTP caching rules.
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        // A wide viewport plus overview mode lays pages out at their declared width and zooms out
        // to fit, while user zoom is off and text scale stays at 100 percent.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setTextZoom(100);
        settings.setPluginState(WebSettings.PluginState.ON);
        // The subclass hook runs after the defaults so it can change them, but the layout
        // algorithm set right after it always ends up as SINGLE_COLUMN.
        configureSettings(settings);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onLoadResource(WebView view, String url) {
                // A true result from the hook skips both the base call and the log line for that
                // resource.
                if (shouldInterceptLoad(view, url)) {
                    return;
                }
                super.onLoadResource(view, url);
                LogUtils.logInfo(getClass(), "onLoadResource---url:" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // currentUrl is set before the hook runs, so overrides of onPageFinishedHook
                // already see the finished URL.
                WebViewFragment.this.currentUrl = url;
                onPageFinishedHook(view, url);
                LogUtils.logInfo(getClass(), "onPageFinished:" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                WebViewFragment.this.currentUrl = url;
                onPageStartedHook(view, url, favicon);
                LogUtils.logInfo(getClass(), "onPageStarted:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older callback carries the numeric WebViewClient error code that
                // onLoadError filters on.
                onLoadError(view, errorCode, description, failingUrl);
                LogUtils.logInfo(getClass(), "onReceivedError---errorCode:"
                        + errorCode + ", description:" + description + ", failingUrl:" + failingUrl);
            }

            @TargetApi(21)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // The platform delivers this callback only from API 23; onHttpErrorReceived
                // decides whether the status needs the error view.
                onHttpErrorReceived(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base WebViewClient answers SSL errors by cancelling the load, so pages with
                // certificate errors do not continue.
                super.onReceivedSslError(view, handler, error);
                LogUtils.logInfo(getClass(), "onReceivedSslError---:");
            }

            @Override
            public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
                // For a page flagged by Safe Browsing, backToSafety(true) navigates away from it
                // and sends a report.
                if (Build.VERSION.SDK_INT >= 27) {
                    callback.backToSafety(true);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A true hook result returns null, which tells the WebView to fetch the resource
                // itself.
                if (shouldInterceptRequest2(view, request)) {
                    return null;
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating, leaving the URL to whatever
                // shouldOverrideUrl did with it.
                if (shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // The base request overload forwards to the String overload above, so
                // shouldOverrideUrl also sees navigations on API levels that call this one.
                return super.shouldOverrideUrlLoading(webView, request);
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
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
                // Titles are passed on so onTitleReceived can detect error pages on versions
                // without HTTP error callbacks.
                onTitleReceived(view, title);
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

        // Inside DialogActivity the page is drawn on a transparent background (colour 0).
        if (activity instanceof DialogActivity) {
            webView.setBackgroundColor(0);
        }
        // Page scripts reach this object as window.cc; the platform calls its methods on a WebView
        // background thread, so work on views, activities or dialogs goes through postRunnable
        // while plain getters return directly.
        webView.addJavascriptInterface(new CCWebViewJs() {

            @JavascriptInterface
            @Override
            public void closeWindow() {
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        activity.finish();
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void copyText(final String text) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // The context check skips the copy once the fragment is no longer
                        // attached.
                        if (getContext() != null) {
                            AppUtils.getInstance().copyToClipboard(text);
                        }
                    }
                });
            }

            @JavascriptInterface
            @Override
            public int downloadStatusCode(String packageName, String url) {
                // Returns 129 when package info for the package is cached, otherwise the status of
                // a download task found by URL, otherwise 1; the package check comes first, so an
                // installed app with a pending download still reports 129.
                if (InstalledAppManager.getInstance().getCachedPackageInfo(packageName) != null) {
                    LogUtils.logDebug(TAG, "downloadStatusCode:129");
                    return 129;
                }
                DownloadFileBean value = DownloadManager.getInstance().getTask(url);
                if (value != null) {
                    LogUtils.logDebug(TAG, "downloadStatusCode:" + value.status);
                    return value.status;
                }
                LogUtils.logDebug(TAG, "downloadStatusCode:1");
                return 1;
            }

            @JavascriptInterface
            @Override
            public String getChannel() {
                return ChannelConfig.getInstance().getChannel();
            }

            @JavascriptInterface
            @Override
            public int getSystemBarHeight() {
                StatusBarUtils instance = StatusBarUtils.getInstance();
                // Converts the status bar height from pixels to dp and truncates: 75 px at density
                // 3.0 gives 25, and 73 px gives 24.
                return (int) (((float) instance.statusBarHeight) / activity.getResources().getDisplayMetrics().density);
            }

            @JavascriptInterface
            @Override
            public String getToken() {
                // The user getters read UserManager directly on the bridge thread and return its
                // values unchanged.
                return UserManager.getInstance().getUserToken();
            }

            @JavascriptInterface
            @Override
            public String getUserIcon() {
                return UserManager.getInstance().getHeadIcon();
            }

            @JavascriptInterface
            @Override
            public String getUserName() {
                return UserManager.getInstance().getNickName();
            }

            @JavascriptInterface
            @Override
            public String getVersionCode() {
                // Any exception during the lookup reaches the page as the string "0".
                try {
                    PackageManager manager = activity.getPackageManager();
                    PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
                    return String.valueOf(info.versionCode);
                } catch (Exception e) {
                    return "0";
                }
            }

            @JavascriptInterface
            @Override
            public String getVersionName() {
                // Same lookup as getVersionCode but returning the name, again with "0" on any
                // exception.
                try {
                    PackageManager manager = activity.getPackageManager();
                    PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
                    return info.versionName;
                } catch (Exception e) {
                    return "0";
                }
            }

            @JavascriptInterface
            @Override
            public void gotoLogin() {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        UserPageNavigator.openLogin(activity);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void gotoScheme(final String url) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // URLs with the sbapp: prefix go to SchemeActivity.openBrowser; any other
                        // URL goes to AppUtils.openUrl.
                        if (url.startsWith("sbapp:")) {
                            SchemeActivity.openBrowser(url);
                        } else {
                            AppUtils.getInstance().openUrl(url);
                        }
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void gotoVipCenter() {
                LibApplication.instance.initUpdater(activity);
            }

            @JavascriptInterface
            @Override
            public boolean hasBindPhone() {
                return UserManager.getInstance().isBindPhone();
            }

            @JavascriptInterface
            @Override
            public boolean hasRealNameAuth() {
                RealNameAuthUtils instance = RealNameAuthUtils.getInstance();
                // When isRealNameAndNotPublic is false the page gets true at once. Otherwise it
                // gets false now and, only after a successful dialog, a later
                // hasRealNameAuthSucceed call: '1' when isPublicLimited is true, '0' otherwise. A
                // failed dialog sends nothing.
                if (!instance.isRealNameAndNotPublic()) {
                    return true;
                }
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        RealNameAuthDialog realNameAuthDialog = new RealNameAuthDialog(activity).setMode(2).setCallback(new FlagListener() {

                            @Override
                            public void onFlag(boolean success) {
                                if (success) {
                                    if (RealNameAuthUtils.getInstance().isPublicLimited()) {
                                        evaluateJs("javascript:hasRealNameAuthSucceed('1')");
                                    } else {
                                        evaluateJs("javascript:hasRealNameAuthSucceed('0')");
                                    }
                                }
                            }
                        });
                        DialogManager.getInstance().showDialogInItsContext(realNameAuthDialog);
                    }
                });
                return false;
            }

            @JavascriptInterface
            @Override
            public void installApp(final String apkUrl, final String apkName) {
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        AppUtils.getInstance().installApk(apkUrl, apkName);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public boolean isHuaweiPhone() {
                return RomUtils.isEmui();
            }

            @JavascriptInterface
            @Override
            public void join(final String key) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.getInstance().openQqQrScan(activity, key);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void joinQQGroup(String BrandTLUrl) {
                LogUtils.logDebugMessage("saveQRCode url=" + BrandTLUrl);

                Intent intent = new Intent();
                // The page-supplied key becomes the final query value of this URI.
                intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"+ BrandTLUrl));
                try {
                    // This runs on the bridge thread without postRunnable; any exception, such as
                    // no app handling the URI, leads to the toast.
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.getInstance().showMessage("未安装QQ或安装的版本不支持");
                }
            }

            @JavascriptInterface
            @Override
            public void loginOut() {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        UserManager.getInstance().logout();
                        ToastUtil.getInstance().showResource(R.string.me);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public boolean onBackPressed() {
                // The back request is deferred to isEmptyView, which goes back in page history or
                // closes the activity; the page receives true immediately in every case.
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        isEmptyView();
                    }
                });
                return true;
            }

            @JavascriptInterface
            @Override
            public void onEvent(String eventName, String eventString) {
                // Events with null or empty names are dropped before reaching MobclickAgent.
                if (!TextUtils.isEmpty(eventName)) {
                    MobclickAgent.onEvent(BoxApplication.instance, eventName, eventString);
                }
            }

            @JavascriptInterface
            @Override
            public void onNavigationOnClick() {
            }

            @JavascriptInterface
            @Override
            public void onSyncUserInfo() {
                LogUtils.logDebug(TAG, "onSyncUserInfo");
                UserApi.loginAfterApplyDestroy();
            }

            @JavascriptInterface
            @Override
            public void onTaskFinish(int taskId, int coupon) {
                UserApi.fetchUserSpeedTime();
            }

            @JavascriptInterface
            @Override
            public void openApp(final String packageName) {
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        AppUtils.launchApp(activity, packageName);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void openTopicDetail(final String topicUrl) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        GameNavigator.openEditorRecommendDetail(getContext(), topicUrl);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void openUrl(final String url, final String title) {
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        PageNavigator.openWebPageSimple(activity, url, title);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void openVideoAd() {
                // The parameterless form uses index 0; in both forms the index reaches the page
                // again as notifyVideo(index) when the ad completes or is dismissed.
                openVideoAdAt(0);
            }

            @JavascriptInterface
            @Override
            public void openVideoAd(final int index) {
                openVideoAdAt(index);
            }

            @JavascriptInterface
            @Override
            public void payHuaweiOrder(String data, int source) {
                if (data == null) {
                    return;
                }
                OrderInfoBean order = JsonHelper.getInstance().parseObjectNullable(data, OrderInfoBean.class);
                if (order != null) {
                    String defaultProduct = "Hui" + order.productId;
                    if (!ApiUrls.isProdEnvironment()) {
                        String defaultTestProduct = "tt" + order.productId;
                    }
                    if (source != 1) {
                        if (source == 2) {
                            String secondProduct = "Zhang" + order.productId;
                            if (!ApiUrls.isProdEnvironment()) {
                                String secondTestProduct = "Zz" + order.productId;
                            }
                        }
                    } else {
                        String firstProduct = "Hua" + order.productId;
                        if (!ApiUrls.isProdEnvironment()) {
                            String firstTestProduct = "Han" + order.productId;
                        }
                    }
                }
            }

            @JavascriptInterface
            @Override
            public void payOrder(String orderInfo) {
                LogUtils.logDebugMessage("payOrder-orderInfo=" + orderInfo);
                if (orderInfo == null) {
                    return;
                }
                // Order strings containing "alipay" are paid through PayManager and reported by
                // notifyPayResult; any other string is opened as a web page for a result, but only
                // when checkWechatInstalled is true, and otherwise nothing happens.
                if (orderInfo.contains("alipay")) {
                    PayManager.getInstance().payByAlipay(activity, orderInfo, new PayResultCallback() {
                        @Override
                        public void onResult(boolean result) {
                            notifyPayResult(result);
                        }
                    });
                } else {
                    if (!WechatManager.getInstance().checkWechatInstalled()) {
                        return;
                    }
                    PageNavigator.openWebPageForResult(activity, orderInfo, "微信支付");
                }
            }

            @JavascriptInterface
            @Override
            public void paySignOrder(String orderInfo) {
                LogUtils.logDebugMessage("payOrder-orderInfo=" + orderInfo);
                if (orderInfo == null) {
                    return;
                }
                // The contract signing result goes to notifySignResult, which calls the page's
                // sign success or sign failure function.
                PayManager.getInstance().signAlipayContract(activity, orderInfo, new PayResultCallback() {
                    @Override
                    public void onResult(boolean result) {
                        notifySignResult(result);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void popWindow(final String popInfo) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.logError(TAG, "popInfo=" + popInfo);
                        // JSON that does not parse yields null and nothing is shown; only types 1
                        // and 2 open a tip dialog, whose button listener does nothing, and any
                        // other type is ignored.
                        PopupWindowBean popupWindowBean = JsonHelper.getInstance().parseObjectNullable(popInfo, PopupWindowBean.class);
                        if (popupWindowBean == null) {
                            return;
                        }
                        final int type = popupWindowBean.type;
                        final String title = popupWindowBean.title;
                        String message = popupWindowBean.content;
                        if (type == 1 || type == 2) {
                            DialogManager.getInstance().showTipDialog(activity, title, message, new DialogListener() {
                                @Override
                                public void onButtonClick(View view, AlertDialog dialog) {
                                }
                            });
                        }
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void saveQRCode(String qrcodeUrl) {
                LogUtils.logDebugMessage("saveQRCode url=" + qrcodeUrl);
                ImageLoader.downloadAndSaveImage(activity, qrcodeUrl);
            }

            @JavascriptInterface
            @Override
            public void selectPicture(final int maxCount) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the picture selector with an empty preselection, the page's
                        // maximum count and the presenter's cut-mode flag.
                        BoxApplication.instance.openPictureSelector(activity, new ArrayList<>(), maxCount, presenter.isCutMode(), 32);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void setTitle(final String title) {
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        // Deferred because the bridge thread must not change views.
                        actionToolbar.setTitle(title);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void share(final String title, final String description, final String imageResourcePath, final String url) {
                LogUtils.logDebugMessage("share " + title);

                // Every share method passes shareCallback, whose events reach the page through
                // notifyShareResult.
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        DialogManager.getInstance().showPermissionDialog(activity, title, description, imageResourcePath, url, true, shareCallback);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void shareToMoments(final String title, final String description, final String imageResourcePath, final String url) {
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        // Moments and chat sharing call the same method and differ only in the
                        // boolean argument, true here and false in shareToWeiXin.
                        ShareDialog.shareWebpageToWx(activity, title, description, imageResourcePath, url, true, 0, new BooleanHolder(), shareCallback);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void shareToQQ(final String title, final String description, final String imageResourcePath, final String url) {
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        ShareDialog.shareWebpageToQq(activity, title, description, imageResourcePath, url, false, 0, shareCallback);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void shareToWeiBo(final String title, final String description, final String imageResourcePath, final String url) {
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        ShareDialog.shareUrlImageToQq(activity, title, description, imageResourcePath, url, new BooleanHolder(), shareCallback);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void shareToWeiXin(final String title, final String description, final String imageResourcePath, final String url) {
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        ShareDialog.shareWebpageToWx(activity, title, description, imageResourcePath, url, false, 0, new BooleanHolder(), shareCallback);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void toast(final String content, final int duration) {
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        // A duration of 1 uses showMessage; any other value, including 0, uses
                        // show2.
                        if (duration == 1) {
                            ToastUtil.getInstance().showMessage(content);
                        } else {
                            ToastUtil.getInstance().show2(content);
                        }
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void uninstallApp(final String packageName) {
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        AppUtils.getInstance().uninstallApp(packageName);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void upgradeApp() {
                postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        AppUpdateChecker.getInstance().checkUpdate(activity, false);
                    }
                });
            }
        }, "cc");

        shareCallback = new StateListener(){

            @Override
            public void onStateChanged(int state) {
                LogUtils.logInfo(TAG, "share " + state);
                notifyShareResult(false);
            }

            @Override
            public void onProgress(int progress) {
                LogUtils.logInfo(TAG, "share " + progress);
                notifyShareResult(false);
            }

            @Override
            public void onError(int state) {
                LogUtils.logInfo(TAG, "share " + state);
                notifyShareResult(true);
            }
        };
    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();
        // Registers this fragment, which is an ActionListener, with UserManager before loading the
        // presenter's URL; onDestroy removes it again.
        UserManager.getInstance().addListener(this);
        loadUrl(presenter.getFullUrl());
    }

    // Hook for subclasses: true means the URL was handled here and the WebView must not navigate
    // to it.
    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    // Hook for subclasses; the base client returns null in both branches, so a true result only
    // skips the call to super.
    public boolean shouldInterceptRequest2(WebView view, WebResourceRequest request) {
        return false;
    }

    // Hook for subclasses: true skips the base onLoadResource call and its log line.
    public boolean shouldInterceptLoad(WebView view, String url) {
        return false;
    }

    // Hook for subclasses, called in onViewReady after the default settings and before the layout
    // algorithm is fixed.
    public void configureSettings(WebSettings settings) {
    }

    @Override
    public String getPageName() {
        return "WebViewFragment";
    }

    @Override
    public boolean hasStatusView() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.z8;
    }

    public void clearCookies() {
        // Older platform versions need a CookieSyncManager instance before CookieManager is used,
        // so it is created first.
        CookieSyncManager.createInstance(BoxApplication.instance);
        CookieManager.getInstance().removeAllCookie();
    }

    public void evaluateJs(String script) {
        evaluateJsWithCallback(script, null);
    }

    // Callable from the bridge thread or the main thread: off the main looper the script is
    // posted, on it the script runs at once. From API 19 it uses evaluateJavascript with a no-op
    // callback when none is given; older versions load the script as a URL, so every script passed
    // in starts with "javascript:".
    public void evaluateJsWithCallback(final String script, final ValueCallback callback) {
        Runnable evaluateTask = new Runnable() {

            @Override
            public void run() {
                // After onDestroy webView is null, so scripts that arrive late are dropped.
                if (webView != null) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        ValueCallback echoCallback = callback;
                        if (echoCallback == null) {
                            echoCallback = new ValueCallback(){

                                @Override
                                public void onReceiveValue(Object value) {
                                }
                            };
                        }
                        webView.evaluateJavascript(script, echoCallback);
                        return;
                    }
                    webView.loadUrl(script);
                }
            }
        };
        if (Looper.getMainLooper() != Looper.myLooper()) {
            postRunnable(evaluateTask);
        } else {
            evaluateTask.run();
        }
    }

    @Override
    public boolean isEmptyView() {
        // Returns true after stepping back in page history; with no history it finishes the
        // activity and returns false.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        activity.finish();
        return false;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void onPageStartedHook(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinishedHook(WebView view, String url) {
        // A subclass overriding this must call hideLoading itself, or the loading state shown by
        // refreshContent stays visible.
        hideLoading();
    }

    public void onPageHookF() {
    }

    public void onLoadError(WebView view, int errorCode, String description, String failingUrl) {
        LogUtils.logInfo("onReceivedError", errorCode);
        // -2, -6 and -8 are the WebViewClient codes ERROR_HOST_LOOKUP, ERROR_CONNECT and
        // ERROR_TIMEOUT; other failures are only logged.
        if (errorCode == -2 || errorCode == -6 || errorCode == -8) {
            showError();
        }
    }

    public void onPageHookG() {
    }

    public void onPageHookH() {
    }

    public void onPageHookL() {
    }

    public void scrollWebView(float offsetX, float offsetY) {
        webView.setTouchPosition(offsetX, offsetY);
    }

    @Override
    public void hideLoading2() {
    }

    @Override
    public void showToast(String filePath) {
        // Null or empty paths send nothing; a path a'b reaches the page as
        // callbackSelectPicture('a\'b').
        if (!TextUtils.isEmpty(filePath)) {
            // Escape the path so it stays inside the JavaScript string literal.
            String escapedPath = filePath.replace("\\", "\\\\").replace("'", "\\'");
            evaluateJs("javascript:callbackSelectPicture('" + escapedPath + "')");
        }
    }

    @Override
    public void dispatchAction(int action) {
        if (1 == action) {
            // The token is inserted with %s, so a null token arrives as the text null, as in
            // reloadPage("null"); actions other than 1 do nothing.
            evaluateJsWithCallback(String.format("javascript:reloadPage(\"%s\")", UserManager.getInstance().getUserToken()), new ValueCallback(){

                @Override
                public void onReceiveValue(Object value) {
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 with data counts as a payment result: success only when the "code"
        // extra is 200, and a missing extra defaults to 0, which is failure. A null intent sends
        // nothing to the page.
        if (requestCode == 200 && data != null) {
            notifyPayResult(data.getIntExtra("code", 0) == 200);
        }
    }

    // Shows a toast and calls the page's notifyPayment or notifyPaymentFail; on success it also
    // calls UserManager.dispatchAction(1), and action 1 is the one this fragment's own
    // dispatchAction turns into a reloadPage call.
    private void notifyPayResult(boolean success) {
        String text = "";
        if (success) {
            text = getString(R.string.q5);
            evaluateJs("javascript:notifyPayment()");
            UserManager.getInstance().dispatchAction(1);
        } else {
            text = getString(R.string.p5);
            evaluateJs("javascript:notifyPaymentFail()");
        }
        ToastUtil.getInstance().showMessage(text);
    }

    // Same pattern as notifyPayResult for contract signing, with the page functions
    // notifyPaymentSignSuc and notifyPaymentSignFail.
    private void notifySignResult(boolean success) {
        String text = "";
        if (success) {
            text = getString(R.string.s5);
            evaluateJs("javascript:notifyPaymentSignSuc()");
            UserManager.getInstance().dispatchAction(1);
        } else {
            text = getString(R.string.r5);
            evaluateJs("javascript:notifyPaymentSignFail()");
        }
        ToastUtil.getInstance().showMessage(text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearCookies();
        UserManager.getInstance().removeListener(this);
        // Undoes the AdApplication.setListener call made by OpenVideoAdTask, whose AdLoadCallback
        // holds this fragment.
        AdApplication.setListener(null);
        if (webView != null) {
            // The WebView is emptied and stopped before destroy, and the field is then nulled so
            // evaluateJsWithCallback skips later scripts.
            webView.loadUrl("");
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void refreshContent() {
        // Loading is shown before the reload, and the default onPageFinishedHook hides it again.
        showLoading();
        webView.reload();
    }

    private void notifyShareResult(boolean success) {
        LogUtils.logInfo(TAG, "notifyShare", success);
        // The page's notifyShare receives '1' for true and '0' for false.
        if (success) {
            evaluateJs("javascript:notifyShare('1')");
        } else {
            evaluateJs("javascript:notifyShare('0')");
        }
    }

    private void notifyVideo2(int type) {
        LogUtils.logInfo(TAG, "notifyVideo type = " + type);
        // For example, type 2 becomes javascript:notifyVideo(2).
        evaluateJs("javascript:notifyVideo(" + type + ")");
    }

    @TargetApi(21)
    private void onHttpErrorReceived(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        int code = errorResponse.getStatusCode();
        LogUtils.logInfo("onReceivedHttpError code = " + code, "reason=" + errorResponse.getReasonPhrase(), "url=" + request.getUrl().toString());
        // Only 404 and 500 responses for the current URL show the error view; a 404 on one of the
        // page's images is only logged, and so is a 403 on the page itself.
        if (request.getUrl().toString().equals(currentUrl)
                && (404 == code || 500 == code)) {
            showError();
        }
    }

    private void onTitleReceived(WebView view, String title) {
        LogUtils.logInfo("onReceivedTitle >>>", title);
        // onReceivedHttpError is not delivered below API 23, so older devices instead look for
        // 404, 500 or Error in the page title.
        if (Build.VERSION.SDK_INT < 23
                && (title.contains("404") || title.contains("500") || title.contains("Error"))) {
            showError();
        }
    }

    private void openVideoAdAt(final int index) {
        // Deferred through postRunnable because openVideoAd is called on the bridge thread, and
        // the task creates and shows a dialog.
        postRunnable(new OpenVideoAdTask(this, index));
    }

    // Accessors used by the video ad task and its callbacks.
    public static LoadingDialog2 getLoadingDialog(WebViewFragment fragment) {
        return fragment.loadingDialog;
    }

    public static LoadingDialog2 setLoadingDialog(WebViewFragment fragment, LoadingDialog2 loadingDialog) {
        // Returns the stored value; passing null marks the ad loading dialog as closed for the
        // next OpenVideoAdTask.
        fragment.loadingDialog = loadingDialog;
        return loadingDialog;
    }

    public static Activity getActivityForLoading(WebViewFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForAd(WebViewFragment fragment) {
        // The three activity accessors all return the same host activity.
        return fragment.activity;
    }

    public static Activity getActivityForInterstitial(WebViewFragment fragment) {
        return fragment.activity;
    }

    public static void notifyVideoType(WebViewFragment fragment, int type) {
        fragment.notifyVideo2(type);
    }
}
