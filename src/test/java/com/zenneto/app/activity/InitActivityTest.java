package com.zenneto.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.fragment.MainFragment;
import com.zenneto.app.fragment.invate.GuideFragment;
import com.zenneto.app.fragment.invate.InitFragment;
import com.zenneto.app.fragment.main.home.HomeRecommendFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdConfigManager;
import app.ads.AppAdConfigHolder;
import app.format.ConfigManager;

/**
 * The start: the launcher activity that the manifest names, the guide with its privacy agreement
 * on the first run, the splash with its ad on later runs, and the main screen after either.
 */
public class InitActivityTest extends AppTestBase {

    public static final String AD_CONFIG = "{\"plugInAdvertisingSwitch\":true,\"bravonorConfig\":{\"splashId\":\"splash-1\"}}";

    @Before
    public void backendAnswers() {
        answerMainScreen();
        server.answer("config/getInsertScreenAdvertConfig", AD_CONFIG);
    }

    private InitActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        return startActivity(launch);
    }

    @Test
    public void firstRunGuideWithPrivacyAgreementThenMainScreen() {
        server.answer("index/area/list", "[{\"id\":1,\"name\":\"Picked for you\",\"type\":1,\"showStyle\":1,"
                + "\"gameInfoDtoList\":[{\"game\":{\"id\":7,\"name\":\"Star Racer\",\"packageName\":\"com.example.star\"}}]}]");
        InitActivity init = launch();
        assertNotNull(findFragment(init, GuideFragment.class));
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.dlg_privace_agreement_agree).performClick();
        settle();
        assertFalse(agreement.isShowing());
        assertTrue("the SDKs start once the agreement is accepted", app.sdksInitialized);
        assertFalse(init.isFinishing());

        init.findViewById(R.id.ce).performClick();
        settle();
        assertTrue(init.isFinishing());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainFragment.speedTab, next.getIntExtra("index_main", -1));

        MainActivity main = startActivity(next);
        assertNotNull(findFragment(main, MainFragment.class));
        main.findViewById(R.id.layout_main_tab_home).performClick();
        settle();
        HomeRecommendFragment home = findFragment(main, HomeRecommendFragment.class);
        assertTrue(texts(home.getView()).contains("Star Racer"));
    }

    @Test
    public void cancellingThePrivacyAgreementLeavesTheApp() {
        InitActivity init = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_privace_agreement_cancel).performClick();
        settle();
        assertTrue(init.isFinishing());
        assertFalse(app.sdksInitialized);
        assertNull(nextStarted());
    }

    @Test
    public void laterRunSplashShowsTheAdThenMainScreen() {
        app.toggleDeviceInfoReported();
        app.initThirdPartySdks();
        // What the last run kept of the backend's ad and app settings.
        AdConfigManager.getInstance().init(app, JSON.parseObject(AD_CONFIG, AppAdConfigHolder.class));
        ConfigManager.getInstance().getBaseConfig().tikTokAdConf.openScreenAd = 1;
        try {
            InitActivity init = launch();
            InitFragment splash = findFragment(init, InitFragment.class);
            assertNotNull(splash);
            assertTrue("the stand-in's ad is shown in the splash", splash.adDisplayed);
            assertTrue(splash.adContainer.getChildCount() > 4);
            assertNull(nextStarted());

            // The ad closes after its countdown, and the splash goes on to the main screen.
            advance(6000);
            Intent next = nextStarted();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(init.isFinishing());
        } finally {
            ConfigManager.getInstance().getBaseConfig().tikTokAdConf.openScreenAd = 0;
        }
    }

    @Test
    public void splashWithoutAdCountsDownToMainScreen() {
        app.toggleDeviceInfoReported();
        InitActivity init = launch();
        InitFragment splash = findFragment(init, InitFragment.class);
        assertFalse(splash.adDisplayed);
        assertNull(nextStarted());
        advance(splash.countdownSeconds * 1000 + 1000);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(init.isFinishing());
    }
}
