/*
 * Opens the app's web pages under Robolectric and checks the JavaScript bridge objects the
 * fragment registers on its WebView, by calling them directly from Java. openWeb goes through the
 * navigator and returns the page's fragment, title reads the toolbar text, and web gives the
 * shadow WebView. The shadow records loaded URLs, evaluated scripts and registered interfaces. The
 * tests cover the "cc" bridge's token, title, toast, navigation and close calls, the pay calls
 * that end in a failure toast and a notify script, and the pay page that hands its code back as an
 * activity result.
 */
package com.zenneto.app.fragment.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.common.service.ui.nav.PageNavigator;
import app.qqlogin.UserManager;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.bean.user.UserLoginBean;
import com.zenneto.app.js.CCWebViewJs;
import com.zenneto.app.js.WxPayJs;
import com.zenneto.app.widget.toolbar.TitleBarLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Web pages with the "cc" JS bridge, and the pay pages (which answer unpaid). */
public class WebViewFragmentTest extends AppTestBase {

    /**
     * Takes the next started intent, launches it as an activity and returns that activity's
     * WebViewFragment, so it relies on the navigator having just started exactly that page.
     */
    private WebViewFragment openWeb(String url, String title) {
        PageNavigator.openWebPageSimple(app, url, title);
        return findFragment(startActivity(nextStarted()), WebViewFragment.class);
    }

    /** The title the page's title bar shows. */
    private static String title(WebViewFragment page) {
        // The cast throws if the page's actionToolbar is not a TitleBarLayout.
        return ((TitleBarLayout) page.actionToolbar).titleView.getText().toString();
    }

    private static ShadowWebView web(WebViewFragment page) {
        return shadowOf(page.webView);
    }

    @Test
    public void pageLoadsItsUrlAndAnswersTheBridge() {
        UserLoginBean login = new UserLoginBean();
        login.userToken = "token-7";
        // The user is logged in before the page opens, so the bridge's getToken returns "token-7".
        UserManager.getInstance().onLogin(login);
        String url = server.getBaseUrl() + "h5/faq.html";
        WebViewFragment page = openWeb(url, "常见问题");
        assertEquals(url, web(page).getLastLoadedUrl());
        assertEquals("常见问题", title(page));

        // The bridge object registered under the name "cc" is fetched from the shadow and called
        // as the page's script would call it.
        CCWebViewJs bridge = (CCWebViewJs) web(page).getJavascriptInterface("cc");
        assertEquals("token-7", bridge.getToken());
        bridge.setTitle("新标题");
        bridge.toast("你好", 1);
        settle();
        assertEquals("新标题", title(page));
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        bridge.openUrl(url + "?next", "下一页");
        settle();
        // openUrl starts a new activity whose WebViewFragment loads the given URL.
        WebViewFragment next = findFragment(startActivity(nextStarted()), WebViewFragment.class);
        assertEquals(url + "?next", web(next).getLastLoadedUrl());

        // A pop-up request that isn't JSON shows nothing and leaves the page running.
        bridge.popWindow("not json");
        settle();

        bridge.closeWindow();
        settle();
        // closeWindow finishes the activity that hosts the page.
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void paymentsAnswerUnpaid() {
        WebViewFragment page = openWeb(server.getBaseUrl() + "h5/vip.html", "会员中心");
        CCWebViewJs bridge = (CCWebViewJs) web(page).getJavascriptInterface("cc");

        // Alipay order and contract: the stand-in refuses both, and the page is told.
        bridge.payOrder("alipay_sdk=1&biz_content=vip");
        settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The page is told through the last script evaluated on the WebView, notifyPaymentFail for
        // an order and notifyPaymentSignFail for a contract.
        assertEquals("javascript:notifyPaymentFail()", web(page).getLastEvaluatedJavascript());
        bridge.paySignOrder("alipay_sdk=1&sign=contract");
        settle();
        assertEquals("签约失败", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:notifyPaymentSignFail()", web(page).getLastEvaluatedJavascript());

        // A WeChat pay link without WeChat installed opens nothing.
        bridge.payOrder("https://wx.tenpay.example/pay?prepay_id=1");
        settle();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // No intent is started and the user does not become VIP.
        assertNull(nextStarted());
        assertFalse(UserManager.getInstance().isVip());
    }

    @Test
    public void payPageReportsItsResultToTheWebPage() {
        WebViewFragment page = openWeb(server.getBaseUrl() + "h5/vip.html", "会员中心");
        String payUrl = server.getBaseUrl() + "h5/wxpay.html";
        // The pay page is opened for a result from the first page's activity, so the result comes
        // back to that page.
        PageNavigator.openWebPageForResult(page.activity, payUrl, "微信支付");
        Intent payIntent = shadowOf(page.activity).getNextStartedActivityForResult().intent;
        BaseActivity payActivity = startActivity(payIntent);
        PayWebFragment pay = findFragment(payActivity, PayWebFragment.class);
        assertEquals(payUrl, web(pay).getLastLoadedUrl());

        // The pay page's listener gets a failure code and hands it back as the result.
        ((WxPayJs) web(pay).getJavascriptInterface("weixinPayListener")).onPayResult(201);
        settle();
        assertTrue(payActivity.isFinishing());
        // -1 is Activity.RESULT_OK, so the failure is carried in the "code" extra and not in the
        // result code.
        assertEquals(-1, shadowOf(payActivity).getResultCode());
        Intent result = shadowOf(payActivity).getResultIntent();
        assertEquals(201, result.getIntExtra("code", 0));

        // Hands the same intent and result back to the first page, which answers with the fail
        // toast and the fail script.
        shadowOf(page.activity).receiveResult(payIntent, -1, result);
        settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:notifyPaymentFail()", web(page).getLastEvaluatedJavascript());
    }
}
