/*
 * Drives the app's start from the manifest's launcher intent through both start-up paths and
 * checks what each one shows and starts next. backendAnswers gives every test the same backend:
 * the main screen's requests, the insert-screen ad settings, and a speed-tab banner whose picture
 * is served as PNG bytes. launch resolves the launcher activity, firstRunToMainScreen accepts the
 * privacy dialog, presses the guide's skip and starts the intent that produced, and tap presses
 * and releases on a view and then settles. The later-run tests call app.toggleDeviceInfoReported
 * first, after which launch shows the splash's InitFragment instead of the guide; those that turn
 * on the open-screen ad reset that shared setting in finally.
 */
package com.zenneto.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bravonor.adsdk.Tools.KjSplashAd;
import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.fragment.GameSpeedPagerFragment;
import com.zenneto.app.fragment.MainFragment;
import com.zenneto.app.fragment.invate.GuideFragment;
import com.zenneto.app.fragment.invate.InitFragment;
import com.zenneto.app.fragment.main.home.HomeRecommendFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import app.ads.AdConfigManager;
import app.ads.AppAdConfigHolder;
import app.common.service.AppConfig;
import app.dialog.AppUpdateDialog2;
import app.dialog.LoginGuideDialog;
import app.game.speed.panel.GameSpeedPanelLayout;
import app.format.ConfigManager;

/**
 * The start: the launcher activity that the manifest names, the guide with its privacy agreement
 * on the first run, the splash with its ad on later runs, and the main screen after either.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InitActivityTest extends AppTestBase {

    /**
     * Ad settings with the plug-in switch on and a splash id. The backend returns them, and the
     * later-run tests parse the same text into AppAdConfigHolder, so both sources agree.
     */
    public static final String AD_CONFIG = "{\"plugInAdvertisingSwitch\":true,\"bravonorConfig\":{\"splashId\":\"splash-1\"}}";

    @Before
    public void backendAnswers() {
        answerMainScreen();
        server.answer("config/getInsertScreenAdvertConfig", AD_CONFIG);
        // The speed tab's banner, whose picture loads: the first-run panel waits for it and the list.
        Bitmap picture = Bitmap.createBitmap(69, 20, Bitmap.Config.ARGB_8888);
        // PNG is lossless, so the quality argument of 100 has no effect on the served bytes.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.serveFile("banner.png", png.toByteArray());
        // The banner's icon URL is built from the server's own base URL, so the picture loads from
        // the file served just above.
        server.answer("activity/appBanner/getLastActivityBanner", "[{\"id\":1,\"type\":7,\"title\":\"Event\",\"icon\":\""
                + server.getBaseUrl() + "banner.png\"}]");
    }

    /**
     * A versionCode equal to AppConfig.VERSION_CODE offers no update, and VERSION_CODE + 1 makes
     * the update dialog follow the login guide; the two first-run tests use one each. The download
     * URL points back at the server.
     */
    private void answerAppVersion(int versionCode) {
        server.answer("content/release/getLastestVersion", "{\"versionCode\":" + versionCode + ",\"versionName\":\"9.9\","
                + "\"updateLog\":\"Faster start\",\"goDownloadUrl\":\"" + server.getBaseUrl() + "box.apk\"}");
    }

    /** The speed tab's first-run guide panel over the main screen, or null. */
    private static GameSpeedPanelLayout panelOn(MainActivity main) {
        // Searches the whole content view of the activity, so the panel is found wherever it was
        // added over the main screen.
        return first(main.findViewById(android.R.id.content), GameSpeedPanelLayout.class);
    }

    /** A tap on the panel, as a finger gives it. */
    private void tap(View view) {
        // Both events use the same point (10, 10), so there is no movement between them; the
        // release comes 50 ms after the press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Settling lets the panel's removal and the dialog that follows it run before the caller
        // asserts.
        settle();
    }

    /** Through the guide and its privacy agreement to the main screen, which opens on the speed tab. */
    private MainActivity firstRunToMainScreen() {
        InitActivity init = launch();
        // On a first run the newest dialog is the privacy agreement, and the guide's skip is
        // pressed only after it is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_privace_agreement_agree).performClick();
        settle();
        init.findViewById(R.id.ce).performClick();
        settle();
        // nextStarted only returns the intent that InitActivity asked for, so the main screen is
        // built here from that intent.
        return startActivity(nextStarted());
    }

    private InitActivity launch() {
        // Resolves whichever activity the manifest marks as launcher; it is null when there is
        // none, which the assertion catches.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        return startActivity(launch);
    }

    @Test
    public void firstRunGuideWithPrivacyAgreementThenMainScreen() {
        // One area with one game, which the home tab lists at the end of this test.
        server.answer("index/area/list", "[{\"id\":1,\"name\":\"Picked for you\",\"type\":1,\"showStyle\":1,"
                + "\"gameInfoDtoList\":[{\"game\":{\"id\":7,\"name\":\"Star Racer\",\"packageName\":\"com.example.star\"}}]}]");
        // The backend offers the installed version, so no update dialog may appear.
        answerAppVersion(AppConfig.VERSION_CODE);
        InitActivity init = launch();
        assertNotNull(findFragment(init, GuideFragment.class));
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        draw(agreement.getWindow().getDecorView(), "privacy_agreement");

        agreement.findViewById(R.id.dlg_privace_agreement_agree).performClick();
        settle();
        assertFalse(agreement.isShowing());
        // Accepting finishes only the dialog; InitActivity stays open to show the guide.
        assertTrue("the SDKs start once the agreement is accepted", app.sdksInitialized);
        assertFalse(init.isFinishing());

        draw(init, "guide");
        init.findViewById(R.id.ce).performClick();
        settle();
        assertTrue(init.isFinishing());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes the assertion fail when the intent carries no index_main extra.
        assertEquals(MainFragment.speedTab, next.getIntExtra("index_main", -1));

        MainActivity main = startActivity(next);
        assertNotNull(findFragment(main, MainFragment.class));
        // The speed list is empty: the first-run panel points at its empty text, and no dialog
        // of the start-up queue shows before the user has closed it.
        GameSpeedPanelLayout panel = panelOn(main);
        assertNotNull(panel);
        // No my-games answer is given here, so the speed list is empty and the panel's target is
        // the fragment's emptyText view.
        assertSame(findFragment(main, GameSpeedPagerFragment.class).emptyText, panel.loadingView);
        assertTrue(panel.loadingView.isShown());
        // The newest dialog may still be the closed privacy agreement, so the check is only that
        // the login guide has not opened yet.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoginGuideDialog);
        draw(main, "speed_tab_first_run_panel_empty_list");

        tap(panel);
        // A tap anywhere on the panel takes it out of the view tree.
        assertNull(panel.getParent());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue("the login guide follows for a logged-out user", guide instanceof LoginGuideDialog && guide.isShowing());
        guide.findViewById(R.id.dlg_iv_login_guide_close).performClick();
        settle();
        // By the time the guide is closed the version has been asked for exactly once.
        assertEquals(1, server.requests("content/release/getLastestVersion").size());
        // The newest dialog is still the closed guide, which shows that nothing opened after it.
        assertSame("the backend offers this version: no update dialog", guide, ShadowDialog.getLatestDialog());

        main.findViewById(R.id.layout_main_tab_home).performClick();
        settle();
        HomeRecommendFragment home = findFragment(main, HomeRecommendFragment.class);
        assertTrue(texts(home.getView()).contains("Star Racer"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen, on which the first game's row shows below the header
    public void firstRunPanelOverTheFirstGameThenLoginGuideThenUpdateAndNotAgain() {
        // The game is installed so that the my-games answer below matches an app on the device.
        install("com.game.one");
        server.answer("booster/server/getMyGameNew", "[{\"packageName\":\"com.game.one\",\"localGame\":{\"gameId\":7,\"gameName\":\"Sky Race\"},"
                + "\"speedGame\":{\"gameId\":\"7\",\"name\":\"Sky Race\",\"packageName\":\"com.game.one\","
                + "\"regions\":[{\"mappingId\":31,\"belongRegion\":\"Asia\"}]}}]");
        answerAppVersion(AppConfig.VERSION_CODE + 1);

        MainActivity main = firstRunToMainScreen();
        GameSpeedPanelLayout panel = panelOn(main);
        assertNotNull(panel);
        // The row is found through its game name, and itemOf goes from that text up to the list
        // item holding it.
        RecyclerView list = first(findFragment(main, GameSpeedPagerFragment.class).getView(), RecyclerView.class);
        View row = itemOf(withText(list, "Sky Race"));
        assertSame("the panel points at the first game's speed button",
                row.findViewById(R.id.fragment_adapter_layout_game_speed_btn), panel.speedBtn);
        assertTrue(panel.speedBtn.isShown());
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoginGuideDialog);
        draw(main, "speed_tab_first_run_panel");

        tap(panel);
        assertNull(panel.getParent());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof LoginGuideDialog && guide.isShowing());
        guide.findViewById(R.id.dlg_iv_login_guide_close).performClick();
        settle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue("then the update to the backend's newer version", update instanceof AppUpdateDialog2 && update.isShowing());
        // The title carries the versionName that answerAppVersion gives, "9.9".
        assertTrue(((TextView) update.findViewById(R.id.dlg_app_update_title)).getText().toString().contains("9.9"));
        update.dismiss();
        // Finishing the main screen and settling leaves no activity from the first run when the
        // app is launched again.
        main.finish();
        settle();

        // A later start, through the splash: the speed tab shows no panel.
        InitActivity init = launch();
        // Waits one second past the splash's countdown; a countdown of 5 seconds, for example,
        // gives 5 * 1000 + 1000 = 6000 ms.
        advance(findFragment(init, InitFragment.class).countdownSeconds * 1000 + 1000);
        MainActivity later = startActivity(nextStarted());
        assertNotNull(findFragment(later, GameSpeedPagerFragment.class));
        // The panel shows on the first run only, so the second main screen has none.
        assertNull(panelOn(later));
    }

    @Test
    public void cancellingThePrivacyAgreementLeavesTheApp() {
        InitActivity init = launch();
        // Without the agreement the guide's page is never reached.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_privace_agreement_cancel).performClick();
        settle();
        assertTrue(init.isFinishing());
        // The SDKs start only on acceptance, so cancelling leaves them off, and no other activity
        // is asked for.
        assertFalse(app.sdksInitialized);
        assertNull(nextStarted());
    }

    @Test
    public void laterRunSplashShowsTheAdThenMainScreen() {
        // With the flag toggled, launch goes to the splash; no agreement is accepted on this path,
        // so the SDKs are started here by hand.
        app.toggleDeviceInfoReported();
        app.initThirdPartySdks();
        // What the last run kept of the backend's ad and app settings.
        AdConfigManager.getInstance().init(app, JSON.parseObject(AD_CONFIG, AppAdConfigHolder.class));
        // The open-screen ad setting sits in a shared singleton, so it is set back to 0 in finally
        // to keep it from leaking into other tests.
        ConfigManager.getInstance().getBaseConfig().tikTokAdConf.openScreenAd = 1;
        try {
            InitActivity init = launch();
            InitFragment splash = findFragment(init, InitFragment.class);
            assertNotNull(splash);
            assertTrue("the stand-in's ad is shown in the splash", splash.adDisplayed);
            assertTrue(splash.adContainer.getChildCount() > 4);
            // While the ad is on screen, the splash asks for no other activity.
            assertNull(nextStarted());

            // The ad closes after its countdown, and the splash goes on to the main screen.
            advance(6000);
            Intent next = nextStarted();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // The splash finishes InitActivity as it hands over to the main screen.
            assertTrue(init.isFinishing());
        } finally {
            ConfigManager.getInstance().getBaseConfig().tikTokAdConf.openScreenAd = 0;
        }
    }

    @Test
    public void aSplashAdThatFailsStillCountsDownOncePerSecond() {
        app.toggleDeviceInfoReported();
        app.initThirdPartySdks();
        AdConfigManager.getInstance().init(app, JSON.parseObject(AD_CONFIG, AppAdConfigHolder.class));
        ConfigManager.getInstance().getBaseConfig().tikTokAdConf.openScreenAd = 1;
        // A network whose SDK isn't in the app: the ad fails while the splash counts down.
        KjSplashAd.network = "jd";
        try {
            InitActivity init = launch();
            InitFragment splash = findFragment(init, InitFragment.class);
            // The failed ad never counts as displayed.
            assertFalse(splash.adDisplayed);
            // After 3 s nothing has started and after 5 s the main screen has, so the countdown
            // keeps to one step a second while the ad fails; a countdown that ran faster would
            // already have started the main screen at 3 s.
            advance(3000);
            assertNull(nextStarted());
            advance(2000);
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            // Both shared values are set back for the following tests whatever the assertions did.
            KjSplashAd.network = "kj";
            ConfigManager.getInstance().getBaseConfig().tikTokAdConf.openScreenAd = 0;
        }
    }

    @Test
    public void splashWithoutAdCountsDownToMainScreen() {
        app.toggleDeviceInfoReported();
        InitActivity init = launch();
        InitFragment splash = findFragment(init, InitFragment.class);
        // No open-screen ad is turned on, so the splash displays none and only counts down.
        assertFalse(splash.adDisplayed);
        assertNull(nextStarted());
        // The same wait as the later start in the first-run test: one second past the countdown.
        advance(splash.countdownSeconds * 1000 + 1000);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(init.isFinishing());
    }
}
