package com.zenneto.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.zenneto.app.AppTestBase;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.activity.InitActivityTest;
import com.zenneto.app.fragment.MainFragment;
import com.zenneto.app.fragment.manager.GameDownloadFragment;
import com.zenneto.app.fragment.manager.WebViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import app.ads.AdConfigManager;
import app.ads.AppAdConfigHolder;
import app.ads.BravonorAdProvider;
import app.ads.NoOpAdCallback;
import app.common.service.data.CommonPreferences;
import app.common.service.ui.nav.MainNavigator;
import app.common.service.ui.nav.PageNavigator;
import app.format.ConfigManager;

/**
 * The ads that the app shows through the ad SDK stand-ins (besides the splash, in
 * InitActivityTest): the information-flow ad on the download page, the rewarded video a web page
 * asks for, and the interstitial after the start-up dialogs.
 */
public class AdApplicationTest extends AppTestBase {

    @Before
    public void adsOn() {
        answerMainScreen();
        app.initThirdPartySdks();
        // The backend's ad settings, as a previous run kept them.
        AdConfigManager.getInstance().init(app, JSON.parseObject(InitActivityTest.AD_CONFIG, AppAdConfigHolder.class));
    }

    @Test
    public void downloadPageShowsTheInformationFlowAd() {
        ConfigManager.getInstance().getBaseConfig().downPageShowAdSwitch = true;
        BaseActivity page = openPage(GameDownloadFragment.class, null);
        GameDownloadFragment downloads = findFragment(page, GameDownloadFragment.class);
        assertEquals(1, downloads.adContainer.getChildCount());
    }

    @Test
    public void webPageRewardedVideoTellsThePageWhenWatched() throws Exception {
        PageNavigator.openWebPageSimple(app, server.getBaseUrl() + "files/tasks.html", "Tasks");
        BaseActivity page = startActivity(nextStarted());
        WebViewFragment web = findFragment(page, WebViewFragment.class);
        Object bridge = shadowOf(web.webView).getJavascriptInterface("cc");
        // The page's script asks for the video of its task 2.
        Method openVideoAd = bridge.getClass().getMethod("openVideoAd", int.class);
        openVideoAd.setAccessible(true);
        openVideoAd.invoke(bridge, 2);
        settle();
        assertEquals("javascript:notifyVideo(2)", shadowOf(web.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void interstitialFollowsTheStartUpDialogs() {
        // A later run with nothing to show at start: the interstitial comes once the queue is empty.
        CommonPreferences.getInstance().setHasPanelSpeed();
        CommonPreferences.getInstance().setOpenApp();
        MainNavigator.openMainTab(app, MainFragment.homeTab);
        startActivity(nextStarted());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());
        assertEquals(Dialog.class, ad.getClass());
        ad.dismiss();
        settle();
        assertFalse(ad.isShowing());
    }

    @Test
    public void interstitialAskedForWhileItsPreloadRunsIsShownOnceLoaded() {
        BaseActivity page = openPage(GameDownloadFragment.class, null);
        // a preload, then a request to show before that load has completed
        AdApplication.showSplashAd(page, new NoOpAdCallback());
        AdApplication.showSplashAd(page, new NoOpAdCallback() {
            @Override
            public boolean isReady() {
                return true;
            }
        });
        settle();
        BravonorAdProvider ads = (BravonorAdProvider) AdApplication.INSTANCE.delegate;
        assertNotNull(ads.interstitialAd.dialog);
        assertTrue(ads.interstitialAd.dialog.isShowing());
    }
}
