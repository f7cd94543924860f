package app.screen.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.fragment.app.FragmentActivity;

import app.common.service.ui.nav.GameNavigator;
import app.dialog.NoticeDialog;
import app.floating.FloatingWindowController;
import app.floatwindow.lifecycle.FloatWindowLifecycleCallbacks;
import app.format.ConfigManager;
import app.qqlogin.UserManager;

import com.huawei.hms.mlsdk.text.MLTextAnalyzer;
import com.youdao.ocr.online.ImageOCRecognizer;
import com.zenneto.app.AppTestBase;
import com.zenneto.app.activity.MainActivity;
import com.zenneto.app.fragment.settings.SettingFragment;
import com.zenneto.app.activity.OpenFloatingActivity;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.fragment.game.speed.GameSpeedDetailNormalFragment;
import com.zenneto.ocr.base.OcrApplication;
import com.zenneto.ocr.bean.OCRResultBean;
import com.zenneto.ocr.bean.OcrRequestBean;
import com.zenneto.ocr.service.ScreenShotService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ocr.aidl.LocalizationCallback;
import ocr.callback.ImageCallback;
import stubserver.StubServer;

/** Screen translation from the speed detail page: overlay, capture, OCR, translate, quota, feedback. */
public class ScreenTranslationTest extends AppTestBase {

    /**
     * View id of the notice dialog's confirm button, passed to findViewById.
     */
    private static final int NOTICE_CONFIRM = 2131296908;
    /**
     * View id of the feedback item inside the edge handle's layout.
     */
    private static final int EDGE_FEEDBACK = 2131297736;

    /**
     * Grants overlay and storage access so the flow never stops at a settings page, and clears the
     * statics an earlier test left, so every test starts from the same state.
     */
    @Before
    public void freshOverlay() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // The frame capturer replaces the screen capture, so no MediaProjection is needed.
        ScreenCapturer.instance = new FrameCapturer();
        TranslateDispatcher.instance = null;
        LocalizationManager.instance = null;
        LocalizationCallback.instance = null;
        OcrApplication.sdkReady = false;
        FloatWindowLifecycleCallbacks.getInstance().floatWindow = null;
        FloatWindowLifecycleCallbacks.getInstance().activities.clear();
        // Both OCR stand-ins read these two lines from any frame.
        List<String> lines = Arrays.asList("hello", "world");
        // Both boxes lie inside the 1080x1920 frame the capturer makes: x 100 to 400 and y 200 to
        // 260 for "hello", x 100 to 500 and y 600 to 660 for "world".
        List<Rect> borders = Arrays.asList(new Rect(100, 200, 400, 260), new Rect(100, 600, 500, 660));
        MLTextAnalyzer.setFrameLines(lines, borders);
        ImageOCRecognizer.setFrameLines(lines, borders);
    }

    @After
    public void dropOverlay() {
        // Clears the controller and tracked activities so the next test's lifecycle callbacks do
        // not find this test's windows.
        FloatWindowLifecycleCallbacks.getInstance().floatWindow = null;
        FloatWindowLifecycleCallbacks.getInstance().activities.clear();
        ScreenCapturer.instance = null;
    }

    /** Opens a translatable game's speed page and taps its translation count. */
    private ActivityController<Activity> speedPage(int freeTranslations) {
        // Set before the page opens, since the count tap either starts the translation or, at 0,
        // shows the member centre offer.
        UserManager.getInstance().userInfo.freeRemainingTranslateTimes = freeTranslations;
        startActivity(new Intent(app, MainActivity.class));
        GameSpeedCCBean game = new GameSpeedCCBean();
        game.gameId = "7";
        game.name = "Game";
        game.packageName = "com.example.game";
        game.sinicizationFlag = 2;
        // Robolectric only records a started activity, so the page is built here from the recorded
        // intent.
        GameNavigator.openSpeedDetail(app, game, 0);
        ActivityController<Activity> page = buildActivity(nextStarted()).setup();
        settle();
        findFragment((FragmentActivity) page.get(), GameSpeedDetailNormalFragment.class).views.countText.performClick();
        settle();
        return page;
    }

    /**
     * Unlike AppTestBase.startActivity, this returns the controller without settling, so the
     * caller can pause and resume the page later.
     */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> buildActivity(Intent intent) {
        try {
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Polls for up to 50 rounds of 100 ms of looper time, each followed by a settle; it returns
     * quietly when time runs out, so the next assertion reports the failure.
     */
    private void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            advance(100);
        }
    }

    /**
     * From the speed page through the overlay permission, the permission pages and the capture
     * prompt to the running capture service; returns the floating windows showing their edge handle.
     */
    private FloatingWindowController startTranslation(int freeTranslations) {
        ActivityController<Activity> page = speedPage(freeTranslations);
        // The count tap's first started activity must be the overlay page.
        Intent overlay = nextStarted();
        assertEquals(OpenFloatingActivity.class.getName(), overlay.getComponent().getClassName());
        startActivity(overlay);
        // Lets the overlay page run its delayed step and start the next page.
        advance(500);
        startActivity(nextStarted());
        // The second of these two pages asks for the capture prompt for a result; RESULT_OK
        // answers it as a user accepting.
        Activity capture = startActivity(nextStarted());
        Intent prompt = shadowOf(capture).getNextStartedActivityForResult().intent;
        shadowOf(capture).receiveResult(prompt, Activity.RESULT_OK, new Intent());
        settle();

        // Accepting makes the app start the capture service, which the test builds and starts
        // itself because Robolectric only records service starts.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ScreenShotService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ScreenShotService.class, service).create().startCommand(0, 1);
        // Pausing and resuming the page makes the lifecycle callbacks attach the floating windows
        // to it, after which the edge handle must be active and added to a parent.
        page.pause().resume();
        settle();
        FloatingWindowController controller = FloatWindowLifecycleCallbacks.getInstance().floatWindow;
        assertSame(controller.edgeHandle, controller.activeOverlay);
        assertNotNull(controller.edgeHandle.getLayout().getParent());
        return controller;
    }

    @Test
    public void translatesACapturedFrameThenOffersTheMemberCentreWhenQuotaRunsOut() {
        // Points the member centre link at the stub server so the opened page can be matched.
        ConfigManager.getInstance().getBaseConfig().sinicizationPageLink = server.getBaseUrl() + "sinicization";
        // Each answer's textId (1 and 2) matches one recognised line, in order.
        server.answer("account/sinicization/translate",
                "[{\"textId\":\"1\",\"translate\":\"你好\"},{\"textId\":\"2\",\"translate\":\"世界\"}]");
        FloatingWindowController controller = startTranslation(1);

        controller.edgeHandle.handleView.performClick();
        // The overlay exists before its results arrive, so the wait checks both.
        waitFor(() -> controller.translateOverlay != null
                && !controller.translateOverlay.translateView.translateBeans.isEmpty());
        assertSame(controller.translateOverlay, controller.activeOverlay);
        assertNotNull(controller.translateOverlay.getLayout().getParent());
        List<String> shown = new ArrayList<>();
        for (OCRResultBean bean : controller.translateOverlay.translateView.translateBeans) {
            shown.add(bean.layout.getText().toString());
        }
        assertEquals(Arrays.asList("你好", "世界"), shown);
        StubServer.Recorded sent = server.requests("account/sinicization/translate").get(0);
        assertEquals("7", sent.fields.get("gameId"));
        assertTrue(sent.fields.get("text").contains("hello") && sent.fields.get("text").contains("world"));
        // One translation from a quota of 1 leaves 0.
        assertEquals(0, UserManager.getInstance().getTotalTranslateTimes());

        // The quota is spent: the next tap offers the member centre instead of translating.
        controller.translateOverlay.translateView.performClick();
        advance(100);
        controller.edgeHandle.handleView.performClick();
        advance(100);
        assertSame(controller.ocrOverlay, controller.activeOverlay);
        // With no quota left, the handle opens the OCR overlay in mode 11, whose confirm opens the
        // member centre instead of translating.
        assertEquals(11, controller.ocrOverlay.mode);
        controller.ocrOverlay.confirmButton.performClick();
        settle();
        assertEquals(server.getBaseUrl() + "sinicization", webLink(nextStarted()));
        // Still one translate request, so the second tap sent nothing.
        assertEquals(1, server.requests("account/sinicization/translate").size());
    }

    @Test
    public void overlaysSwitchedOnBeforeTheMainScreenAttachToItWhenItResumes() {
        // The switch is turned on before the main screen exists; finally turns it off again
        // because the application outlives the test.
        OcrApplication.getInstance().setEnabled(true);
        try {
            openPage(SettingFragment.class, null);
            MainActivity main = startActivity(new Intent(app, MainActivity.class));
            assertSame(main, FloatWindowLifecycleCallbacks.getInstance().floatWindow.activity);
        } finally {
            OcrApplication.getInstance().setEnabled(false);
        }
    }

    @Test
    public void withoutQuotaTheSpeedPageOffersTheMemberCentre() {
        ConfigManager.getInstance().getBaseConfig().sinicizationPageLink = server.getBaseUrl() + "sinicization";
        speedPage(0);
        Dialog offer = ShadowDialog.getLatestDialog();
        // At zero quota the offer is a notice dialog, and no overlay page starts.
        assertTrue(offer instanceof NoticeDialog && offer.isShowing());
        assertNull(nextStarted());

        offer.findViewById(NOTICE_CONFIRM).performClick();
        settle();
        assertEquals(server.getBaseUrl() + "sinicization", webLink(nextStarted()));
        // Confirming opens only the link; the capture service never starts.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void feedbackUploadsTheScreenshotAndSubmitsIt() throws Exception {
        String token = answerUploads();
        FloatingWindowController controller = startTranslation(3);

        // The long click opens the handle's menu, which holds the feedback item.
        controller.edgeHandle.handleView.performLongClick();
        controller.edgeHandle.getLayout().findViewById(EDGE_FEEDBACK).performClick();
        waitFor(() -> controller.ocrOverlay != null && controller.activeOverlay == controller.ocrOverlay);
        // Feedback opens the OCR overlay in mode 10, with a text field for the description.
        assertEquals(10, controller.ocrOverlay.mode);
        controller.ocrOverlay.inputText.setText("wrong words");
        controller.ocrOverlay.confirmButton.performClick();
        settle();

        // The upload service the app started is run here, then the test waits for the submit
        // request.
        runStartedUpload();
        waitFor(() -> !server.requests("sinicization/feedback/submit").isEmpty());
        String names = server.requests("upload/getManyUploadImageTokensByQiNiu").get(0).fields.get("fileNames");
        // The uploaded file is named by 32 lowercase hex digits plus .png, sent as a one-item JSON
        // array.
        assertTrue(names, names.matches("\\[\"[0-9a-f]{32}\\.png\"\\]"));
        // The storage host's form post arrives at the server root, carrying the token and the key
        // the token request returned.
        String body = server.requests("").get(0).body;
        assertTrue(body.contains(token) && body.contains("shots/a.png"));
        Map<String, String> feedback = server.requests("sinicization/feedback/submit").get(0).fields;
        assertEquals("wrong words", feedback.get("questionDesc"));
        assertEquals("[\"shots/a.png\"]", feedback.get("screenshots"));
        assertEquals("7", feedback.get("gameId"));

        advance(100);
        // The toast and the return to the edge handle come only after the looper moves on.
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertSame(controller.edgeHandle, controller.activeOverlay);
        // Feedback spends no translation.
        assertEquals(3, UserManager.getInstance().getTotalTranslateTimes());
    }

    /** The first http(s) address among a page intent's extras. */
    private static String webLink(Intent page) {
        // Returns the first String extra starting with "http", in the bundle's key order, or null
        // when none does.
        for (String key : page.getExtras().keySet()) {
            Object value = page.getExtras().get(key);
            if (value instanceof String && ((String) value).startsWith("http")) {
                return (String) value;
            }
        }
        return null;
    }

    /** Hands the OCR a blank 1080x1920 frame instead of a MediaProjection capture. */
    static class FrameCapturer extends ScreenCapturer {
        @Override
        public void captureScreen(String requestId, OcrRequestBean request, ImageCallback callback) {
            executor.execute(() -> {
                Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
                callback.onImageReady(requestId, frame, OcrTranslator.getInstance().saveBitmapToFile(frame), screenDensity);
            });
        }
    }
}
